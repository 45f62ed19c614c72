/*
 * Holder for a grid item with an image, a selection mark and background, a circular progress bar
 * with its background, and a new tag. It caches these views once and fixes the image ratio in the
 * constructor.
 */
package app.theme.creator;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.bralerix.widget.RatioImageView;

import base.BaseViewHolder;

public final class ProgressItemViewHolder extends BaseViewHolder {
    public RatioImageView ratioImage;
    public AppCompatImageView selectedImage;
    public View selectedBackground;
    public CircularProgressBar progressBar;
    public View progressBackground;
    public View newTagView;

    public ProgressItemViewHolder(View view) {
        super(view);
        this.ratioImage = (RatioImageView) view.findViewById(R.id.iv_content);
        this.progressBar = view.findViewById(R.id.pb_Loading);
        this.progressBackground = view.findViewById(R.id.v_pb_background);
        // Same 1.35 ratio that ThemeCardViewHolder sets on its card, set once here.
        this.ratioImage.setRatio(1.35f);
        this.newTagView = view.findViewById(R.id.v_tag_new);
        this.selectedImage = view.findViewById(R.id.selected);
        this.selectedBackground = view.findViewById(R.id.view_selected_background);
    }
}
