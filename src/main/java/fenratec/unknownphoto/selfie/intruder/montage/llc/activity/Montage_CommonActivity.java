/*
 * Base screen that inflates activity_base. When the delegate's host is an Activity, it replaces
 * the delegate's i_2 with an s built from the toolbar, the title and g_3, or sets i_2 to null when
 * no toolbar view is found. An existing i_2 of type v throws IllegalStateException; any other
 * existing one gets f() before it is replaced, and b() runs last.
 */
package fenratec.unknownphoto.selfie.intruder.montage.llc.activity;

import a.b.k.h;
import a.b.k.k;
import a.b.k.s;
import a.b.k.v;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import fenratec.unknownphoto.selfie.intruder.montage.llc.R;

public class Montage_CommonActivity extends h {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base);
        Toolbar toolbar = findViewById(R.id.toolbar);

        k delegate = (k) h();
        Object host = delegate.d_3;
        if (host instanceof Activity) {
            delegate.j();
            a.b.k.a_2 actionBar = delegate.i_2;
            if (actionBar instanceof v) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.j_2 = null;
            if (actionBar != null) {
                actionBar.f();
            }
            if (toolbar != null) {
                // Inside this branch host is always an Activity, so the title always comes from
                // getTitle().
                s toolbarDecorView = new s(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.k, delegate.g_3);
                delegate.i_2 = toolbarDecorView;
                delegate.f_2.setCallback(toolbarDecorView.c);
            } else {
                delegate.i_2 = null;
                delegate.f_2.setCallback(delegate.g_3);
            }
            delegate.b();
        }
    }
}
