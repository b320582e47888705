// Stand-in for AndroidX core's ActivityCompat (not the library): asks the platform.
package a.h.d;

import android.app.Activity;

public class a_2 {
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
