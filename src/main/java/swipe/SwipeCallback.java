package swipe;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a swipe does to a row: clearView puts its content back in place.
 */
public class SwipeCallback {

    public void clearView(RecyclerView.ViewHolder viewHolder) {
        ((SwipeHelper.SwipeableViewHolder) viewHolder).getContentView().setTranslationX(0);
    }
}
