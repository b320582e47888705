// Stand-in for the ads SDK (not the SDK): an ad service that loads nothing; every request fails with no fill.
package b.c.b.a.a;

import android.content.Context;

/** Interstitial ad. */
public class h {
    private b_2 listener;

    public h(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Loads: no ad is served, so the listener is told of a failure. */
    public void a(d request) {
        if (listener != null) {
            listener.a(b_2.NO_FILL);
        }
    }

    public boolean a() {
        return false;
    }

    /** Shows the loaded ad; none ever is. */
    public void b() {
    }
}
