// Stand-in for AppCompat's check box (not the library): the platform CheckBox.
package a.b.p;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class g extends CheckBox {
    public g(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
