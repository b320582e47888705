/*
 * Static values shared across the app: the folder loadFiles lists images from, and two integer
 * counts.
 */
package app.intruder.config;

import android.os.Environment;

public class StorageConfig {
    public static String imageDir = Environment.getExternalStorageDirectory().getPath() + "/.showintruderphotoable/";
    public static int pendingCount;
    public static int totalCount;

}
