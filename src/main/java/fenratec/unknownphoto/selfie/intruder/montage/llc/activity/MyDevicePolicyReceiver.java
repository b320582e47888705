package fenratec.unknownphoto.selfie.intruder.montage.llc.activity;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import fenratec.unknownphoto.selfie.intruder.montage.llc.service.AlarmService;
import fenratec.unknownphoto.selfie.intruder.montage.llc.service.CaptureIntruderService;
import fenratec.unknownphoto.selfie.intruder.montage.llc.service.ShowIntruderService;

/**
 * Device-admin receiver that reacts to lock-screen password attempts, sharing state with the rest
 * of the app through the "ShowIntruder" preferences.
 */
public class MyDevicePolicyReceiver extends DeviceAdminReceiver {

    @Override
    public void onEnabled(Context context, Intent intent) {
        Toast.makeText(context, "Secret Eye Device Admin is now enabled", Toast.LENGTH_SHORT).show();
    }

    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        return "Requesting to disable Device Admin";
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        Toast.makeText(context, "Secret Eye's Device Admin Disabled", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPasswordFailed(Context context, Intent intent) {
        // A failed attempt sets "isFail" before starting the capture service, so the next
        // successful unlock can tell that a failure happened.
        Log.e("passwordfail", "passwordfail");
        SharedPreferences prefs;
        SharedPreferences.Editor editor;
        prefs = context.getSharedPreferences("ShowIntruder", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean("isFail", true);
        editor.commit();
        // Every failed attempt starts the capture service again; one that is already running gets
        // another start command instead of a second instance.
        Intent i = new Intent(context, CaptureIntruderService.class);
        context.startService(i);
    }

    @Override
    public void onPasswordSucceeded(Context context, Intent intent) {
        Log.e("passwordsuccess", "passwordsuccess");
        SharedPreferences prefs;
        SharedPreferences.Editor editor;
        prefs = context.getSharedPreferences("ShowIntruder", Context.MODE_PRIVATE);
        // The intruder screen is shown only when a failure is pending and direct display is
        // switched on. With display off, "isFail" stays true until a later unlock with display on.
        if (prefs.getBoolean("isFail", false)) {
            if (prefs.getBoolean("isIntrudershowDerectActivate", false)) {
                // Clearing the flag first means a single failure shows the intruder screen at most
                // once.
                editor = prefs.edit();
                editor.putBoolean("isFail", false);
                editor.commit();
                Log.e("1", "1");

                Intent it = new Intent(context, ShowIntruderService.class);
                context.startService(it);
            }

        }
        // After a correct unlock, the counter is reset and the alarm stopped, but only if the
        // sound alert is on. Stopping a service that isn't running does nothing.
        if (prefs.getBoolean("isSoundAleretActivate", false)) {
            editor = prefs.edit();
            editor.putInt("count", 0);
            editor.commit();

            Intent i = new Intent(context, AlarmService.class);
            context.stopService(i);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }
}
