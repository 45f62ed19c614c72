package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A card whose height follows its width: height = width / ratio. A ratio of zero or less leaves the size as measured.
 */
public class RatioCardView extends CardView {
    private float ratio;

    public RatioCardView(Context context) {
        super(context);
    }

    public RatioCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, RatioImageView.heightSpec(ratio, widthMeasureSpec, heightMeasureSpec));
    }
}
