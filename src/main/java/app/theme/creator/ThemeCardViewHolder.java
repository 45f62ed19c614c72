/*
 * Holder whose root view must itself be a RatioCardView, otherwise the cast throws
 * ClassCastException. It caches the content and icon images and sets the card ratio to 1.35.
 */
package app.theme.creator;

import android.view.View;
import android.widget.ImageView;

import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.widget.RatioCardView;

import base.BaseViewHolder;

public final class ThemeCardViewHolder extends BaseViewHolder {
    public RatioCardView cardView;
    public ImageView contentImage;
    public ImageView iconImage;

    public ThemeCardViewHolder(View view) {
        super(view);
        this.cardView = (RatioCardView) view;
        this.contentImage = view.findViewById(R.id.iv_content);
        this.iconImage = view.findViewById(R.id.iv_icon);
        this.cardView.setRatio(1.35f);
    }
}
