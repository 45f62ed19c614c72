package app.panel;

import com.android.inputmethod.latin.LatinIME;

import java.util.ArrayList;

import adapters.ThemeItemsAdapter;

/**
 * The theme panel's row of custom themes; its taps are reported as theme_custom.
 */
public final class CustomThemesAdapter extends ThemeItemsAdapter {

    public CustomThemesAdapter(ThemePanel panel, ArrayList<?> items, LatinIME latinIME) {
        super(panel, items, latinIME, "theme_custom");
    }
}
