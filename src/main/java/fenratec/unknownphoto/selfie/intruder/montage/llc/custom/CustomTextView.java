package fenratec.unknownphoto.selfie.intruder.montage.llc.custom;

import a.b.p.z;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import c.a.a.a.a.a.a_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Text view that reads three pixel dimensions and an "underlined" flag from the CustomTextView
 * styleable.
 */
public class CustomTextView extends z {

    public int dimensionOne = 1;
    public int dimensionTwo = 1;
    public int dimensionThree = 1;
    public boolean underlined;

    public static Map<String, Typeface> typefaceCache;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The cache is shared by all instances and created lazily by the first one built.
        if (typefaceCache == null)
            typefaceCache = new HashMap<>();
        TypedArray a = context.obtainStyledAttributes(attrs, a_2.CustomTextView);
        // indices into the CustomTextView styleable attributes
        dimensionOne = a.getDimensionPixelSize(1, dimensionOne);
        dimensionTwo = a.getDimensionPixelSize(2, dimensionTwo);
        dimensionThree = a.getDimensionPixelSize(3, dimensionThree);
        underlined = a.getBoolean(4, false);
        if (!isInEditMode()) {
            if (underlined) {
                this.setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }
        a.recycle();
    }

    /**
     * Underlines the whole string with a span covering 0 to text.length(). An empty string gets an
     * empty span.
     */
    public void setEntireTextUnderlined(String text) {
        SpannableString content = new SpannableString(text);
        content.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        this.setText(content);
    }
}
