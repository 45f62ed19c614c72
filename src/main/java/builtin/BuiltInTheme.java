package builtin;

import themes.ThemeItem;

/**
 * A theme that comes with the keyboard.
 */
public final class BuiltInTheme extends ThemeItem {

    public BuiltInTheme(String title, String packageName) {
        super(title, packageName);
    }
}
