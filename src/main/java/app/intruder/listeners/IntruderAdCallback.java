/*
 * Keeps a reference to the gallery activity and overrides the inherited callback a() with an empty
 * body, so the callback does nothing.
 */
package app.intruder.listeners;

import b.c.b.a.a.n;

import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.Montage_All_IntruderActivity;

public class IntruderAdCallback extends n.a_2 {

    public final Montage_All_IntruderActivity activity;

    public IntruderAdCallback(Montage_All_IntruderActivity activity) {
        this.activity = activity;
    }

    @Override // b.c.b.a.a.n.a_2
    public void a() {
    }
}
