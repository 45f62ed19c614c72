package app.panel;

import com.android.inputmethod.latin.LatinIME;

import java.util.ArrayList;

import adapters.ThemeItemsAdapter;

/**
 * The theme panel's row of my themes (mine, downloaded, online); its taps are reported as theme_mine.
 */
public final class MyThemesAdapter extends ThemeItemsAdapter {

    public MyThemesAdapter(ThemePanel panel, ArrayList<?> items, LatinIME latinIME) {
        super(panel, items, latinIME, "theme_mine");
    }
}
