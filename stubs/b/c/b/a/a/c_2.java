// Stand-in for the ads SDK (not the SDK): an ad service that loads nothing; every request fails with no fill.
package b.c.b.a.a;

import android.content.Context;

import b.c.b.a.e.a.kc2;

/** Native ad loader. */
public class c_2 {
    private final kc2 loader;

    public c_2(Context context, kc2 loader) {
        this.loader = loader;
    }

    public void a(d request) {
        if (loader.listener != null) {
            loader.listener.a.a(b_2.NO_FILL);
        }
    }
}
