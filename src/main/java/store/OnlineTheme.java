package store;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import themes.ThemeItem;

/**
 * A theme of the store's server list that is not downloaded here; its key opens its detail screen.
 */
public final class OnlineTheme extends ThemeItem {
    public final String key;

    public OnlineTheme(Theme theme) {
        super(theme.name, theme.pkg_name);
        key = theme.key;
    }
}
