/*
 * Checks the main screen. The check boxes load and store their preference keys, and the activation
 * button asks to make MyDevicePolicyReceiver a device admin, then hides once it is active. The
 * gallery button opens the gallery, and back asks before exiting.
 */
package fenratec.unknownphoto.selfie.intruder.montage.llc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.Montage_All_IntruderActivity;
import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.Montage_MainActivity;
import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.MyDevicePolicyReceiver;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Montage_MainActivity main() {
        return Robolectric.buildActivity(Montage_MainActivity.class).setup().get();
    }

    @Test
    public void settingsShowAndStoreTheirKeys() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ShowIntruder", 0);
        // Only the notification key is seeded, so its box starts checked and the others unchecked.
        prefs.edit().putBoolean("isNotificationActivate", true).commit();
        Montage_MainActivity main = main();
        assertTrue(((CheckBox) main.findViewById(R.id.cbNotification)).isChecked());

        // Each click toggles its box, so sound turns on and notifications turn off.
        main.findViewById(R.id.cbSoundAlert).performClick();
        main.findViewById(R.id.cbNotification).performClick();
        // The listeners write through at once, so the preferences are read right after the clicks
        // with no looper idling.
        assertTrue(prefs.getBoolean("isSoundAleretActivate", false));
        assertFalse(prefs.getBoolean("isNotificationActivate", true));
    }

    @Test
    public void activationAsksForDeviceAdminUntilItIsActive() {
        Montage_MainActivity main = main();
        main.findViewById(R.id.btnActivate).performClick();
        Intent asked = shadowOf(main).getNextStartedActivity();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, asked.getAction());
        ComponentName admin = asked.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
        // The requested component must name the receiver class, because onResume checks that same
        // component.
        assertEquals(MyDevicePolicyReceiver.class.getName(), admin.getClassName());

        // Marking that component active and building a new screen makes onResume hide the button.
        shadowOf(main.getSystemService(DevicePolicyManager.class)).setActiveAdmin(admin);
        Montage_MainActivity again = main();
        assertEquals(View.GONE, again.findViewById(R.id.btnActivate).getVisibility());

        // The gallery button on the second screen starts the gallery.
        again.findViewById(R.id.btnIntruders).performClick();
        assertEquals(Montage_All_IntruderActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeExitingAndYesFinishes() {
        Montage_MainActivity main = main();
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // NO is clicked and the looper drained, so the dismissal has run before the test checks
        // that the activity is still alive.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // A single YES click must both finish the activity and close the dialog, with no idling
        // needed for either.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(main.isFinishing());
        assertFalse(dialog.isShowing());
    }
}
