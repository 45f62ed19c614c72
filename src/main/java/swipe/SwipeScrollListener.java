/*
 * Ties list scrolling to the swipe helper's close.
 */
package swipe;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Closes the open row when the list scrolls.
 */
public final class SwipeScrollListener extends RecyclerView.OnScrollListener {
    private final SwipeHelper helper;

    public SwipeScrollListener(SwipeHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Each scroll step calls close, which does nothing when no row is open.
        helper.close();
    }
}
