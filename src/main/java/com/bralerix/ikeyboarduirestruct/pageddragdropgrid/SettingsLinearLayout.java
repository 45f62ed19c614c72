package com.bralerix.ikeyboarduirestruct.pageddragdropgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The root of a keyboard settings menu: a LinearLayout that keeps touches on its empty parts from the keyboard
 * under it.
 */
public class SettingsLinearLayout extends LinearLayout {

    public SettingsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
