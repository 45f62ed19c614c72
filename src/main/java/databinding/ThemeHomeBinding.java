/*
 * Holds the views of a theme home tab: a FrameLayout root with the card list and a status page.
 * ProgressStateObserver casts ThemeHomeFragment's binding to this class and shows the status
 * page's loading while a page loads.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

/**
 * View binding of fragment_theme_home.
 */
public final class ThemeHomeBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerList;
    public final StatusPageView statusPage;

    /**
     * Stored as given, root first, then the list and the status page.
     */
    public ThemeHomeBinding(FrameLayout rootView, RecyclerView recyclerList, StatusPageView statusPage) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.statusPage = statusPage;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
