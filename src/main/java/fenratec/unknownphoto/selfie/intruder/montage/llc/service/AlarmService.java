package fenratec.unknownphoto.selfie.intruder.montage.llc.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

/**
 * Started, unbound service that plays a bundled alarm on the ring stream in a loop and stops
 * itself after 45 seconds.
 */
public class AlarmService extends Service {
    public MediaPlayer player;
    public CountDownTimer countdown;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once per service instance. Every start command resets it and sets its data
        // source again.
        player = new MediaPlayer();
        Log.i("Music", "Create");
    }

    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        AudioManager am = (AudioManager) getSystemService(Service.AUDIO_SERVICE);

        try {
            AssetManager assetManager = getAssets();
            // The asset is read through its offset and length inside the package, so only that
            // file's bytes are played, not the whole package file.
            AssetFileDescriptor descriptor = assetManager.openFd("Alarm2.mp3");
            long start = descriptor.getStartOffset();
            long end = descriptor.getLength();
            player.reset();
            player.setDataSource(descriptor.getFileDescriptor(), start, end);

            player.setAudioStreamType(AudioManager.STREAM_RING);
            // Ring volume is raised to the maximum before playback starts.
            am.setStreamVolume(AudioManager.STREAM_RING, am.getStreamMaxVolume(AudioManager.STREAM_RING), AudioManager.FLAG_PLAY_SOUND);
            descriptor.close();

            if (player != null) {
                player.prepare();
                player.start();

                // Looping keeps the sound going until the countdown stops the service and
                // onDestroy releases the player.
                player.setLooping(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("Music", "Create");
        // stop the alarm 45 seconds after the latest start
        if (countdown != null) {
            countdown.cancel();
        }
        countdown = new AlarmCountdown(45 * 1000, 45 * 1000).start();
        // The service is not restarted if the process is killed, so the alarm never resumes on its
        // own.
        return START_NOT_STICKY;
    }

    public class AlarmCountdown extends CountDownTimer {
        public AlarmCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            stopAlarm(AlarmService.this);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    public static void stopAlarm(AlarmService service) {
        service.stopSelf();
    }
}
