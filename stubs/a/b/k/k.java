// Stand-in for AppCompat's activity delegate (not the library): holds the host, its window and action bar.
package a.b.k;

import android.app.Activity;
import android.view.Window;

public class k {
    public final Object d_3;
    public final Window f_2;
    public final Window.Callback g_3;
    public a_2 i_2;
    public Object j_2;
    public CharSequence k;

    public k(Activity host) {
        d_3 = host;
        f_2 = host.getWindow();
        g_3 = f_2.getCallback();
        k = host.getTitle();
    }

    /** Sets up the window's own action bar; a platform theme brings none of AppCompat's. */
    public void j() {
    }

    /** Invalidates the options menu once the action bar has changed. */
    public void b() {
        ((Activity) d_3).invalidateOptionsMenu();
    }
}
