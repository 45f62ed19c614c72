package com.bralerix.menu.model;

import android.view.View;

/**
 * An action entry of a keyboard menu row: its background (a colour when isColor, else a drawable), its icon and
 * what a tap does.
 */
public final class ActionItem extends Item {
    public final int background;
    public final boolean isColor;
    public final int icon;
    public final View.OnClickListener listener;

    public ActionItem(int background, boolean isColor, int icon, View.OnClickListener listener) {
        this.background = background;
        this.isColor = isColor;
        this.icon = icon;
        this.listener = listener;
    }
}
