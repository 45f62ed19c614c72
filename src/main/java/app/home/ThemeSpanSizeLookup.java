package app.home;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.data.model.ThemePageItem;

/**
 * In a theme tab's two-column grid, theme cards take half a row and every other row a full one.
 */
public final class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final ThemeHomeFragment fragment;

    public ThemeSpanSizeLookup(ThemeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.themeAdapter.items.get(position) instanceof ThemePageItem ? 1 : 2;
    }
}
