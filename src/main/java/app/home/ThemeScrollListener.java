package app.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads a theme tab's next page once its list is scrolled to the end.
 */
public final class ThemeScrollListener extends RecyclerView.OnScrollListener {
    private final ThemeHomeFragment fragment;

    public ThemeScrollListener(ThemeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            fragment.getViewModel().loadThemes();
        }
    }
}
