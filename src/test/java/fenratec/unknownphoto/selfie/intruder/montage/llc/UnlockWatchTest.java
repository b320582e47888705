/*
 * Robolectric tests that drive the device-admin receiver's password callbacks as the system would
 * and check what follows. They check the flags and counters in the "ShowIntruder" preferences, the
 * services started or stopped, notifications, the activity opened and the toasts shown.
 * Robolectric queues service starts without running them, so a test that needs a service's effects
 * builds it from the queued intent. Each test begins by presetting the switches it depends on.
 */
package fenratec.unknownphoto.selfie.intruder.montage.llc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import app.intruder.config.StorageConfig;
import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.Montage_Display_ImageActivity;
import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.MyDevicePolicyReceiver;
import fenratec.unknownphoto.selfie.intruder.montage.llc.service.AlarmService;
import fenratec.unknownphoto.selfie.intruder.montage.llc.service.CaptureIntruderService;
import fenratec.unknownphoto.selfie.intruder.montage.llc.service.ShowIntruderService;

@RunWith(RobolectricTestRunner.class)
public class UnlockWatchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Same preferences file the code under test writes: the assertions read count, isFail and
     * lastfile back from it.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("ShowIntruder", 0);
    private final MyDevicePolicyReceiver receiver = new MyDevicePolicyReceiver();

    @Before
    public void cameras() {
        // Sends photos into this test's temporary folder. The trailing slash is needed for the
        // parent-directory comparison in the first test.
        StorageConfig.imageDir = folder.getRoot().getPath() + "/photos/";
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The back camera takes index 0 and the front index 1, so an opened id of 1 proves the
        // front camera was chosen rather than the first one.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    /** A failed unlock as the system reports it, and the service it starts. */
    private CaptureIntruderService failedUnlock() {
        // The receiver only queues a start request, so the service is built from that exact
        // intent; startCommand(0, 1) passes flags 0 and start id 1.
        receiver.onPasswordFailed(app, new Intent());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CaptureIntruderService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(CaptureIntruderService.class, started).create().startCommand(0, 1).get();
    }

    @Test
    public void failedUnlockPhotographsTheIntruderWithTheFrontCamera() {
        prefs.edit().putBoolean("isSoundAleretActivate", true).putBoolean("isNotificationActivate", true).putInt("count", 2).commit();
        CaptureIntruderService capture = failedUnlock();

        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(prefs.getBoolean("isFail", false));
        File photo = new File(prefs.getString("lastfile", ""));
        assertTrue(photo.isFile());
        assertEquals(StorageConfig.imageDir, photo.getParent() + "/");
        // The preset count of 2 goes up by one per capture.
        assertEquals(3, prefs.getInt("count", 0));
        // The alarm starts only because the sound alert was switched on above.
        assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).size());
        assertTrue(shadowOf(capture).isStoppedBySelf());
    }

    @Test
    public void withAlertsOffACaptureOnlyCounts() {
        prefs.edit().putBoolean("isSoundAleretActivate", false).putBoolean("isNotificationActivate", false).commit();
        failedUnlock();
        // No count was preset, so counting starts from the default 0 and one capture leaves 1.
        assertEquals(1, prefs.getInt("count", 0));
        // The capture service start was already taken by failedUnlock, so null here means no alarm
        // followed it.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void correctUnlockAfterAFailureShowsTheIntruderAndStopsTheAlarm() {
        prefs.edit().putBoolean("isFail", true).putBoolean("isSoundAleretActivate", true).putInt("count", 3)
                .putString("lastfile", "/photos/intruder.jpg").commit();
        // With direct display off, the failure stays pending.
        receiver.onPasswordSucceeded(app, new Intent());
        // Even with the failure left pending, the alarm is stopped and count is reset; the default
        // of -1 tells a stored 0 apart from an absent key.
        assertTrue(prefs.getBoolean("isFail", false));
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(0, prefs.getInt("count", -1));

        prefs.edit().putBoolean("isIntrudershowDerectActivate", true).commit();
        receiver.onPasswordSucceeded(app, new Intent());
        // Once direct display is on, the pending failure is cleared and the display service is
        // started instead.
        assertFalse(prefs.getBoolean("isFail", true));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ShowIntruderService.class.getName(), started.getComponent().getClassName());

        ShowIntruderService show = Robolectric.buildService(ShowIntruderService.class, started).create().startCommand(0, 1).get();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Montage_Display_ImageActivity.class.getName(), opened.getComponent().getClassName());
        // The stored lastfile path reaches the activity unchanged as its imagePath extra.
        assertEquals("/photos/intruder.jpg", opened.getStringExtra("imagePath"));
        // NEW_TASK is needed for the activity to start from a service context.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(shadowOf(show).isStoppedBySelf());
    }

    @Test
    public void enablingAndDisablingTheAdminIsConfirmed() {
        receiver.onEnabled(app, new Intent());
        assertEquals("Secret Eye Device Admin is now enabled", ShadowToast.getTextOfLatestToast());
        receiver.onDisabled(app, new Intent());
        assertEquals("Secret Eye's Device Admin Disabled", ShadowToast.getTextOfLatestToast());
    }
}
