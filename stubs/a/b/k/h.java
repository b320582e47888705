// Stand-in for AppCompat's activity base (not the library): a platform Activity with its delegate.
package a.b.k;

import android.app.Activity;

public class h extends Activity {
    private k delegate;

    public k h() {
        if (delegate == null) {
            delegate = new k(this);
        }
        return delegate;
    }
}
