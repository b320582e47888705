package c.a.a.a.a.a;

import fenratec.unknownphoto.selfie.intruder.montage.llc.R;

/**
 * The styleables that the custom views read, under the name they use.
 */
public final class a_2 {
    public static final int[] CustomTextView = R.styleable.CustomTextView;
}
