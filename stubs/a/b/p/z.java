// Stand-in for AppCompat's text view (not the library): the platform TextView.
package a.b.p;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class z extends TextView {
    public z(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
