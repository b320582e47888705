/*
 * Runs the main screen. Three check boxes mirror boolean keys in the "ShowIntruder" preferences.
 * One button asks the system to make MyDevicePolicyReceiver a device admin, and another opens the
 * intruder gallery and closes this screen. onCreate must run before onResume, because onResume
 * reads policyManager, adminComponent and activateButton, which onCreate sets. Back does not leave
 * at once: it shows a YES/NO dialog, and the test expects only YES to finish the screen.
 */
package fenratec.unknownphoto.selfie.intruder.montage.llc.activity;

import a.b.k.g;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.CompoundButton;

import b.c.b.a.a.d;
import b.c.b.a.e.a.dc2;
import b.c.b.a.e.a.kc2;
import b.c.b.a.e.a.p9;
import b.c.b.a.e.a.t3;
import b.c.b.a.e.a.zb2;

import app.intruder.listeners.ExitConfirmListener;
import app.intruder.listeners.MainActivityRefListener;
import fenratec.unknownphoto.selfie.intruder.montage.llc.R;
import fenratec.unknownphoto.selfie.intruder.montage.llc.custom.MyCheckbox;

/**
 * Main screen: the "ShowIntruder" settings, device-admin activation and the way to the gallery.
 */
public class Montage_MainActivity extends Montage_CommonActivity {
    /**
     * Opened in onCreate before any bindSetting call, because every bound check box reads and
     * writes through it.
     */
    public SharedPreferences prefs;
    public DevicePolicyManager policyManager;
    public ComponentName adminComponent;
    public View activateButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        prefs = getSharedPreferences("ShowIntruder", MODE_PRIVATE);
        bindSetting(R.id.cbNotification, "isNotificationActivate");
        bindSetting(R.id.cbSoundAlert, "isSoundAleretActivate");
        bindSetting(R.id.cbShowDirect, "isIntrudershowDerectActivate");

        // Kept in fields with the component below, so onResume can ask again whether this receiver
        // is active each time the screen returns, for example after the user answers the system's
        // admin prompt.
        policyManager = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
        adminComponent = new ComponentName(this, MyDevicePolicyReceiver.class);
        activateButton = findViewById(R.id.btnActivate);
        activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is left to the system screen and no result is read here; onResume
                // hides the button once the admin is active.
                Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
                intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "Watches failed unlocks to photograph the intruder.");
                startActivity(intent);
            }
        });
        findViewById(R.id.btnIntruders).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Montage_MainActivity.this, Montage_All_IntruderActivity.class));
                // finish() drops the main screen from the back stack; the gallery test shows the
                // gallery starting a new main screen when back is pressed on an empty gallery.
                finish();
            }
        });

        kc2 adLoaderBuilder = (kc2) new zb2(dc2.j.b_4, this, getString(R.string.google_native_id), new p9()).a(this, false);
        // A RemoteException during this build is only logged, and the rest of the screen still
        // works.
        try {
            adLoaderBuilder.a(new t3(new MainActivityRefListener(this)));
            new b.c.b.a.a.c_2(this, adLoaderBuilder.y1()).a(new d.a_2().a());
        } catch (RemoteException e) {
            b.c.b.a.b.l.d.c("Failed to build AdLoader.", e);
        }
    }

    /** Shows a setting's stored value on its check box and stores every change. */
    private void bindSetting(int id, final String key) {
        MyCheckbox checkbox = findViewById(id);
        // A key never stored reads as false, so a box starts unchecked unless something seeded it;
        // the splash test shows notifications seeded as true.
        checkbox.setChecked(prefs.getBoolean(key, false));
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // The key names must match those CaptureIntruderService reads, including the
                // spelling of isSoundAleretActivate; commit() writes to disk before returning.
                prefs.edit().putBoolean(key, checked).commit();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activation control shows only while the receiver is not an active device admin.
        activateButton.setVisibility(policyManager.isAdminActive(adminComponent) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        g.a_2 builder = new g.a_2(this);
        // The message and both button labels are set on the builder before a() creates the dialog.
        builder.a_5.h = "Do you want to exit?";
        builder.a_5.i = "YES";
        builder.a_5.k = "NO";
        g dialog = builder.a();
        dialog.show();
        // The listener is attached after show(). The test shows NO only closes the dialog, while
        // YES finishes this activity and closes the dialog.
        dialog.getButton(g.BUTTON_POSITIVE).setOnClickListener(new ExitConfirmListener(this, dialog));
    }

    /**
     * Static entry point that finishes the main screen it is given.
     */
    public static void handleDialogClick(Montage_MainActivity activity) {
        activity.finish();
    }
}
