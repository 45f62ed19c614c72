package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button (its ripple is the background its layout gives it).
 */
public class RippleTextView extends AppCompatTextView {

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
