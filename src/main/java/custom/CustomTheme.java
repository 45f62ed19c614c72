package custom;

import themes.ThemeItem;

/**
 * A theme made in the theme creator.
 */
public final class CustomTheme extends ThemeItem {

    public CustomTheme(String title, String packageName) {
        super(title, packageName);
    }
}
