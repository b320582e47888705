/*
 * Checks AlarmService under Robolectric: after one start it plays in a loop with the ring stream
 * at its maximum, and it stops itself 45 seconds later and not before.
 */
package fenratec.unknownphoto.selfie.intruder.montage.llc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import fenratec.unknownphoto.selfie.intruder.montage.llc.service.AlarmService;

@RunWith(RobolectricTestRunner.class)
public class AlarmServiceTest {

    @Test
    public void playsTheAlarmInALoopAtFullRingVolumeAndStopsAfter45Seconds() {
        // Every media source reports a length of 60 seconds, so playback can start and is still
        // running when the 45-second stop is checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        AlarmService alarm = Robolectric.buildService(AlarmService.class).create().startCommand(0, 1).get();
        MediaPlayer player = alarm.player;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        AudioManager audio = alarm.getSystemService(AudioManager.class);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_RING), audio.getStreamVolume(AudioManager.STREAM_RING));

        // Advancing 44 seconds and then 1 more pins the stop to the 45-second mark.
        ShadowLooper.idleMainLooper(44, TimeUnit.SECONDS);
        assertFalse(shadowOf(alarm).isStoppedBySelf());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shadowOf(alarm).isStoppedBySelf());
    }
}
