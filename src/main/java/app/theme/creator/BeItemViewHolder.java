/*
 * RecyclerView holder that looks up the item's thumbnail, selected circle, progress layout and
 * retry layout once, at construction, so binding code can reach them without repeated findViewById
 * calls.
 */
package app.theme.creator;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.sad.emojis.gravity.R;

public final class BeItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbView;
    public View selectedCircle;
    public View progressLayout;
    public View retryLayout;

    public BeItemViewHolder(@NonNull View itemView){
        super(itemView);
        // findViewById returns null when an id is absent from the inflated layout, and the field
        // then stays null.
        thumbView = itemView.findViewById(R.id.iv_be_item);
        selectedCircle = itemView.findViewById(R.id.iv_be_item_selected_circle);
        progressLayout = itemView.findViewById(R.id.iv_be_item_progress_layout);
        retryLayout = itemView.findViewById(R.id.iv_be_item_retry_layout);
    }
}
