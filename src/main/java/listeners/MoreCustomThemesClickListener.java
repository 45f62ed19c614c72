package listeners;

/**
 * The theme panel's more entry after ten custom themes: opens the theme creator, as the add entry does.
 */
public final class MoreCustomThemesClickListener extends AddThemeClickListener {

    public MoreCustomThemesClickListener(Object target, int kind) {
        super(target, kind);
    }
}
