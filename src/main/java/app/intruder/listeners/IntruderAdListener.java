/*
 * Keeps the gallery activity, which wraps this in db2 for the loader builder, and overrides a(int)
 * with an empty body.
 */
package app.intruder.listeners;

import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.Montage_All_IntruderActivity;

public class IntruderAdListener extends b.c.b.a.a.b_2 {

    public final Montage_All_IntruderActivity activity;

    public IntruderAdListener(Montage_All_IntruderActivity activity) {
        this.activity = activity;
    }

    @Override // b.c.b.a.a.b_2
    public void a(int i) {
    }
}
