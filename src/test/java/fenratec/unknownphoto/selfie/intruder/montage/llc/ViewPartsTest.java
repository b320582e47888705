/*
 * Checks two view behaviours. A custom text view reads its attributes into underline paint flags
 * and two dimension fields. A Material transformation listener resets a reveal's radius when its
 * animation ends.
 */
package fenratec.unknownphoto.selfie.intruder.montage.llc;

import static org.junit.Assert.assertEquals;

import android.graphics.Paint;
import android.util.AttributeSet;

import com.google.android.material.transformation.FabTransformationBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import b.c.b.b.n.d;
import b.c.b.b.v.c_2;
import fenratec.unknownphoto.selfie.intruder.montage.llc.custom.CustomTextView;

@RunWith(RobolectricTestRunner.class)
public class ViewPartsTest {

    @Test
    public void underlinedTextIsUnderlinedNotStruckAndDimensionsKeepTheirOrder() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.underlined, "true")
                .addAttribute(R.attr.dimensionTwo, "5px")
                .build();
        CustomTextView view = new CustomTextView(RuntimeEnvironment.getApplication(), attrs);
        // Masking leaves only the two flags under test, so other paint flags such as anti-alias
        // don't affect the result; equality means underline is on and strike-through is off.
        int flags = view.getPaintFlags() & (Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals(Paint.UNDERLINE_TEXT_FLAG, flags);
        // Only dimensionTwo was given, so 1 for dimensionOne and 5 for dimensionTwo show that the
        // default and the attribute were not swapped.
        assertEquals(1, view.dimensionOne);
        assertEquals(5, view.dimensionTwo);
    }

    @Test
    public void theRevealIsResetWhenTheAnimationEnds() {
        d.e[] set = new d.e[1];
        // getRevealInfo returns a fresh object each call, so only the object passed to the setter
        // is checked.
        d view = new d() {
            @Override
            public e getRevealInfo() {
                return new e();
            }

            @Override
            public void setRevealInfo(e revealInfo) {
                set[0] = revealInfo;
            }
        };
        // The listener is called with a null animator and must still reset the reveal.
        new c_2(new FabTransformationBehavior(), view).onAnimationEnd(null);
        assertEquals(Float.MAX_VALUE, set[0].c, 0f);
    }
}
