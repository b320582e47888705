package fenratec.unknownphoto.selfie.intruder.montage.llc.custom;

import a.b.p.z;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import fenratec.unknownphoto.selfie.intruder.montage.llc.R;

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
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        dimensionOne = a.getDimensionPixelSize(R.styleable.CustomTextView_dimensionOne, dimensionOne);
        dimensionTwo = a.getDimensionPixelSize(R.styleable.CustomTextView_dimensionTwo, dimensionTwo);
        dimensionThree = a.getDimensionPixelSize(R.styleable.CustomTextView_dimensionThree, dimensionThree);
        underlined = a.getBoolean(R.styleable.CustomTextView_underlined, false);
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
