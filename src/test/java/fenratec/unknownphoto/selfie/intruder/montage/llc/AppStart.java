/*
 * Walks the first launch as a user would and prints the resulting screen as text. It asserts
 * nothing itself, so it fails only when a step throws. SplashScreenActivityTest.grantRequested
 * checks that camera is asked before storage.
 */
package fenratec.unknownphoto.selfie.intruder.montage.llc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.SplashScreenActivity;

/**
 * The app's start under Robolectric, its host here (see README): launches the launcher activity,
 * allows the permission prompts, runs the clock until the splash moves on and prints that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The splash asks for permissions only after its 3 second delay, so the clock runs first.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        SplashScreenActivityTest.grantRequested(splash, Manifest.permission.CAMERA);
        SplashScreenActivityTest.grantRequested(splash, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The started intent only names the next screen. That class is built and set up with the
        // same intent, so any extras reach it.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * Depth-first print of each shown text view. Compound buttons get a mark for their state, so a
     * checked box prints as "[x] " before its label and an unchecked one as "[ ] ".
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            String box = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") : "";
            System.out.println("  " + box + ((TextView) view).getText());
        }
        // Children are visited in index order, so lines follow layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
