package com.bralerix.zallerio.model;

import com.bralerix.menu.model.Item;

/**
 * An action tile of the cool font menu's row of that type ("popular" or "nomal"): its icon on a background, a
 * colour when backgroundIsColor, else a drawable.
 */
public final class ZalleRioActionItem extends Item {
    public final int background;
    public final boolean backgroundIsColor;
    public final int icon;
    public final String type;

    public ZalleRioActionItem(int background, boolean backgroundIsColor, int icon, String type) {
        this.background = background;
        this.backgroundIsColor = backgroundIsColor;
        this.icon = icon;
        this.type = type;
    }
}
