package themes;

/**
 * What is told of theme changes.
 */
public final class ThemeNotifier {

    private ThemeNotifier() {
    }

    /** Told when the applied theme or the theme lists change. */
    public interface Listener {
        void onThemeChanged();
    }
}
