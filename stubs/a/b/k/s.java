// Stand-in for AppCompat's toolbar action bar (not the library): shows the title on the toolbar.
package a.b.k;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class s extends a_2 {
    public final Window.Callback c;

    public s(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        toolbar.setTitle(title);
        c = callback;
    }
}
