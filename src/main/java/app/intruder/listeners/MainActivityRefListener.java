/*
 * Implements the c_2 interface and only keeps the main activity passed to its constructor in a
 * final field.
 */
package app.intruder.listeners;

import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.Montage_MainActivity;

public class MainActivityRefListener implements b.c.b.a.a.t.c_2 {
    public final Montage_MainActivity activity;


    public MainActivityRefListener(Montage_MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
