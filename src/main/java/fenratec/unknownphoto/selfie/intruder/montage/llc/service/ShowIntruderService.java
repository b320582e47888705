/*
 * Reads "lastfile" from the "ShowIntruder" preferences, opens the photo display on it in a new
 * task (needed when starting an activity from a service) and stops at once.
 */
package fenratec.unknownphoto.selfie.intruder.montage.llc.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.Montage_Display_ImageActivity;

/**
 * Started on the correct unlock after a failed one: shows the last intruder photo.
 */
public class ShowIntruderService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Before any capture, the empty default is passed on as the image path.
        String lastFile = getSharedPreferences("ShowIntruder", MODE_PRIVATE).getString("lastfile", "");
        startActivity(new Intent(this, Montage_Display_ImageActivity.class)
                .putExtra("imagePath", lastFile)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        stopSelf();
        return START_NOT_STICKY;
    }
}
