/*
 * Click listener for a dialog button: it calls Montage_MainActivity.handleDialogClick with the
 * stored activity, and only then dismisses the dialog it was given.
 */
package app.intruder.listeners;

import android.app.Dialog;
import android.view.View;

import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.Montage_MainActivity;

public class ExitConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Montage_MainActivity activity;

    public ExitConfirmListener(Montage_MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Montage_MainActivity.handleDialogClick(this.activity);
        this.dialog.dismiss();
    }
}
