package com.bralerix.menu.model;

import themes.Theme;
import themes.ThemeItem;

/**
 * A theme entry of a keyboard menu row.
 */
public final class KeyboardThemeItem extends Item {
    public final ThemeItem theme;

    public KeyboardThemeItem(Theme theme) {
        this.theme = (ThemeItem) theme;
    }
}
