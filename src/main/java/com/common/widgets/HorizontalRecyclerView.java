package com.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal list of a row in a vertical list (its layout manager sets the direction).
 */
public class HorizontalRecyclerView extends RecyclerView {

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
