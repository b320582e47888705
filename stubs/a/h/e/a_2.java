// Stand-in for AndroidX core's ContextCompat (not the library): asks the platform.
package a.h.e;

import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
