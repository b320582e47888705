// Stand-in for the ads SDK (not the SDK): an ad service that loads nothing; its logging goes to the platform log.
package b.c.b.a.b.l;

import android.util.Log;

public class d {
    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
