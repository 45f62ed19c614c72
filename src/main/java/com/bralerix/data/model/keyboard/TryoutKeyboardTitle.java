/*
 * A row holding a time text, whose row type is whatever number the constructor got, returned as is
 * by getItemType.
 */
package com.bralerix.data.model.keyboard;

import com.bralerix.data.model.Multiple;

/**
 * A time row of the tryout conversation.
 */
public final class TryoutKeyboardTitle implements Multiple {
    public final int type;
    public final String time;

    public TryoutKeyboardTitle(int type, String time) {
        this.type = type;
        this.time = time;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
