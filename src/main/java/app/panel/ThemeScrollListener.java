package app.panel;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.event.app.EventLogger;

/**
 * Reports a row of the theme panel scrolled by the user.
 */
public final class ThemeScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            EventLogger.logAction("keyboard_theme", "row", "scroll", null);
        }
    }
}
