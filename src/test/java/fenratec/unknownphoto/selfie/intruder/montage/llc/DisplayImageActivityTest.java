/*
 * Checks that the display activity shows the file named by the "imagePath" extra, and that back
 * chooses its target from the "flow" preference.
 */
package fenratec.unknownphoto.selfie.intruder.montage.llc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.Montage_All_IntruderActivity;
import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.Montage_Display_ImageActivity;
import fenratec.unknownphoto.selfie.intruder.montage.llc.activity.Montage_MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DisplayImageActivityTest {

    /**
     * Stores the flow, opens the display on a fixed path, checks that the shown bitmap came from
     * that path, presses back and returns the class name of the activity it started.
     */
    private static String backTo(String flow) {
        RuntimeEnvironment.getApplication().getSharedPreferences("ShowIntruder", 0).edit().putString("flow", flow).commit();
        Intent intent = new Intent().putExtra("imagePath", "/photos/intruder.jpg");
        Montage_Display_ImageActivity display = Robolectric.buildActivity(Montage_Display_ImageActivity.class, intent).setup().get();
        ViewGroup content = display.findViewById(android.R.id.content);
        // The activity sets a bare ImageView as its content, so that view is the first child of
        // android.R.id.content.
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable();
        // Robolectric records the path a bitmap was decoded from, so no real file is needed.
        assertEquals("/photos/intruder.jpg", shadowOf(shown.getBitmap()).getCreatedFromPath());
        display.onBackPressed();
        return shadowOf(display).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsThePhotoAndBackFollowsTheFlow() {
        assertEquals(Montage_All_IntruderActivity.class.getName(), backTo("Intruder"));
        // Any flow other than "Intruder", here an empty one, sends back to the main screen.
        assertEquals(Montage_MainActivity.class.getName(), backTo(""));
    }
}
