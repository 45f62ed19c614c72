package themes;

/**
 * A theme of the keyboard's theme lists; every theme is a ThemeItem.
 */
public abstract class Theme {
}
