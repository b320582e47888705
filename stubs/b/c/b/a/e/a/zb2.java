// Stand-in for the ads SDK (not the SDK): an ad service that loads nothing.
package b.c.b.a.e.a;

import android.content.Context;

/** Creates an ad loader builder. */
public class zb2 {
    public zb2(rb2 service, Context context, String adUnitId, p9 adapterCreator) {
    }

    public Object a(Context context, boolean unused) {
        return new kc2();
    }
}
