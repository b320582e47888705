/*
 * Handles one start request. It opens the front camera, takes a single picture with no visible
 * preview and, once the JPEG bytes arrive, writes them to a time-named file under
 * StorageConfig.imageDir. After a successful write it records that file as "lastfile" and
 * increments "count" in the "ShowIntruder" preferences; ShowIntruderService reads "lastfile". It
 * then starts AlarmService and posts a notification, each only if its setting is on. The service
 * stops itself after the picture callback or after any exception while opening or shooting.
 */
package fenratec.unknownphoto.selfie.intruder.montage.llc.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.intruder.config.StorageConfig;
import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.Montage_All_IntruderActivity;

/**
 * Started after a failed unlock: takes one photo with the front camera, saves it in
 * StorageConfig.imageDir, then raises the alarm and the notification as the settings say.
 */
public class CaptureIntruderService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding returns no interface.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // frontCameraId throws when no camera faces front, so that case lands in the catch
            // below, which logs and stops the service.
            Camera camera = Camera.open(frontCameraId());
            // A throwaway SurfaceTexture gives the preview a target. The camera needs a running
            // preview before takePicture, yet nothing appears on screen.
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    // The camera is released before saving, so it is freed even if the save fails.
                    // The callback then saves and stops the service.
                    cam.release();
                    savePhoto(data);
                    stopSelf();
                }
            });
        } catch (Exception e) {
            Log.e("CaptureIntruder", "No photo taken", e);
            stopSelf();
        }
        // START_NOT_STICKY: if the process dies, the capture is not retried without a new start
        // intent.
        return START_NOT_STICKY;
    }

    /**
     * Returns the index of the first camera that reports front facing, reusing one CameraInfo for
     * each probe.
     */
    private static int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        throw new IllegalStateException("No front camera");
    }

    private void savePhoto(byte[] data) {
        File dir = new File(StorageConfig.imageDir);
        // The result of mkdirs is ignored. If the folder cannot be made, the write below fails and
        // is logged.
        dir.mkdirs();
        // Named by time, so the names sort oldest to newest.
        File file = new File(dir, new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg");
        // On a write error the method returns early, so that photo gets no preference change,
        // alarm or notification.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (Exception e) {
            Log.e("CaptureIntruder", "Photo not saved", e);
            return;
        }
        SharedPreferences prefs = getSharedPreferences("ShowIntruder", MODE_PRIVATE);
        // Both values change in one commit. With no stored count the increment starts from 0, so
        // the first saved photo makes count 1.
        prefs.edit().putString("lastfile", file.getPath()).putInt("count", prefs.getInt("count", 0) + 1).commit();
        if (prefs.getBoolean("isSoundAleretActivate", false)) {
            startService(new Intent(this, AlarmService.class));
        }
        if (prefs.getBoolean("isNotificationActivate", false)) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not add a second one, so it is done
            // before every notification.
            manager.createNotificationChannel(new NotificationChannel("intruder", "Intruder alerts", NotificationManager.IMPORTANCE_HIGH));
            Intent gallery = new Intent(this, Montage_All_IntruderActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The fixed id 1 makes a later capture replace the earlier notification rather than
            // add another. Tapping it opens the gallery in a new task, and auto-cancel then
            // removes it.
            manager.notify(1, new Notification.Builder(this, "intruder")
                    .setSmallIcon(android.R.drawable.ic_menu_camera)
                    .setContentTitle("Intruder caught")
                    .setContentText("Someone tried to unlock your phone.")
                    .setContentIntent(PendingIntent.getActivity(this, 0, gallery, PendingIntent.FLAG_IMMUTABLE))
                    .setAutoCancel(true)
                    .build());
        }
    }
}
