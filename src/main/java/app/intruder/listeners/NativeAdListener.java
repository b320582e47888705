package app.intruder.listeners;

import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.Montage_All_IntruderActivity;

/**
 * Native ad listener holding the intruder gallery activity. No callbacks are overridden here.
 */
public class NativeAdListener implements b.c.b.a.a.t.c_2 {
    public final Montage_All_IntruderActivity activity;

    public NativeAdListener(Montage_All_IntruderActivity activity) {
        this.activity = activity;
    }
}
