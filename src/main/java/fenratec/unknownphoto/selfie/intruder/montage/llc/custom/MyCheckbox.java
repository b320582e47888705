package fenratec.unknownphoto.selfie.intruder.montage.llc.custom;

import a.b.p.g;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

/**
 * Checkbox that shares a static typeface cache, which is created lazily by the first instance.
 */
public class MyCheckbox extends g{
    public static Map<String, Typeface> typefaceCache;

    public MyCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (typefaceCache == null)
            typefaceCache = new HashMap<>();

    }


}
