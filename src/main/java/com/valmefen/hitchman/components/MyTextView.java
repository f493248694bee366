/*
 * Applies a font file, named by the customFont XML attribute, to a text view inflated from a
 * layout. The attribute is read once, and the typeface is created from that path and cached in the
 * instance. Any failure leaves the view's default typeface in place.
 */
package com.valmefen.hitchman.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.valmefen.hitchman.R;

/**
 * Use for give the custom font to the view.
 *
 *
 */
public class MyTextView extends AppCompatTextView {
    private static final String TAG = MyTextView.class.getSimpleName();
    private Typeface typeface;

    /**
     * Built from code only, so no attribute is read and no custom font is applied.
     */
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context ctx, AttributeSet attrs) {
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.app);
        String customFont = a.getString(R.styleable.app_customFont);
        setCustomFont(customFont);
        // Recycled once the string has been read; the typed array is not used after this.
        a.recycle();
    }

    /**
     * Returns false when creating the typeface throws, for instance when the file is missing. The
     * typeface is created at most once per view and reused after that.
     */
    private boolean setCustomFont(String asset) {
        try {
            if (typeface == null) {
                typeface = Typeface.createFromFile(asset);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        setTypeface(typeface);
        return true;
    }
}
