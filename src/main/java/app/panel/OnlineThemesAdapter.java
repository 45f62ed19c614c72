package app.panel;

import com.android.inputmethod.latin.LatinIME;

import java.util.ArrayList;

import adapters.ThemeItemsAdapter;

/**
 * The theme panel's row of online themes; its taps are reported as theme_recom.
 */
public final class OnlineThemesAdapter extends ThemeItemsAdapter {

    public OnlineThemesAdapter(ThemePanel panel, ArrayList<?> items, LatinIME latinIME) {
        super(panel, items, latinIME, "theme_recom");
    }
}
