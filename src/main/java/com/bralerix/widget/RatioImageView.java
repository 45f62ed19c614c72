package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose height follows its width: height = width / ratio. A ratio of zero or less leaves the size as
 * measured.
 */
public class RatioImageView extends AppCompatImageView {
    private float ratio;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightSpec(ratio, widthMeasureSpec, heightMeasureSpec));
    }

    /** The height spec that keeps the ratio to the width spec's size; for a ratio of zero or less, the one given. */
    static int heightSpec(float ratio, int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio <= 0) {
            return heightMeasureSpec;
        }
        return MeasureSpec.makeMeasureSpec(Math.round(MeasureSpec.getSize(widthMeasureSpec) / ratio), MeasureSpec.EXACTLY);
    }
}
