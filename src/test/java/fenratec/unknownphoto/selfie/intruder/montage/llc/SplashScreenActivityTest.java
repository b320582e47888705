/*
 * Drives SplashScreenActivity by the clock. On first run it seeds default preferences, waits 3
 * seconds, asks for the camera and then the storage permission one at a time, and opens the main
 * screen once both are answered. With both permissions already held it opens the main screen at
 * exactly 3 seconds. Neither a late ad answer nor the countdown opens a second one, and a denial
 * after the countdown still leads to the main screen. grantRequested is shared with AppStart.
 */
package fenratec.unknownphoto.selfie.intruder.montage.llc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;

import b.c.b.a.a.d;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.Montage_MainActivity;
import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.SplashScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void firstRunSeedsDefaultsAsksCameraThenStorageAndOpensMain() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        SharedPreferences prefs = splash.getSharedPreferences("ShowIntruder", 0);
        // Seeded defaults: notifications on, count 0 and an empty lastfile. The lookup defaults of
        // -1 and null tell a missing key from a seeded one.
        assertTrue(prefs.getBoolean("isNotificationActivate", false));
        assertEquals(0, prefs.getInt("count", -1));
        assertEquals("", prefs.getString("lastfile", null));

        // The ad stand-in fails at once; the splash asks for permissions after its 3 s delay.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Camera must be asked first and alone; grantRequested fails if the last request holds any
        // other permission list.
        grantRequested(splash, Manifest.permission.CAMERA);
        grantRequested(splash, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        assertEquals(Montage_MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Opening the main screen also finishes the splash.
        assertTrue(splash.isFinishing());
        shadowOf(splash).clearNextStartedActivities();
        // The countdown was cancelled, so it opens no second main screen.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withBothPermissionsTheMainScreenOpensAfterTheDelay() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // At 2.9 seconds nothing has started, and 0.1 seconds later the main screen has, which
        // pins the delay to 3 seconds.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(Montage_MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // An ad answer that arrives after the splash has finished opens no second main screen.
        shadowOf(splash).clearNextStartedActivities();
        splash.interstitialAd.a(new d.a_2().a());
        // Three more seconds let anything scheduled by that answer run before checking that
        // nothing started.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aDenialAfterTheCountdownOpensTheMainScreen() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Fifteen seconds let the countdown run out while the permission prompt is still
        // unanswered.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Activities started so far are cleared, so only one started by the denial can be seen.
        shadowOf(splash).clearNextStartedActivities();
        // A result of -1 (PERMISSION_DENIED) still leads to the main screen.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        assertEquals(Montage_MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Answers the last permission prompt as a user who allows it. */
    static void grantRequested(SplashScreenActivity splash, String permission) {
        // Checks that the last request holds exactly this permission and records it as granted, so
        // later checks see it held. It then delivers a result of 0 for that request code.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[] {permission}, request.requestedPermissions);
        shadowOf(splash.getApplication()).grantPermissions(permission);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
    }
}
