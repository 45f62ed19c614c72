/*
 * Holds a theme list row: it keeps its root view, reads two margins once through
 * DisplayUtils.dpToPx, and caches seven child views by id.
 */
package app.theme.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import base.BaseViewHolder;
import utils.DisplayUtils;

public final class ThemeItemHolderFactory extends BaseViewHolder {

    public int largeMargin;
    public int smallMargin;

    public View cardViewRef;
    public ImageView imageViewRef;
    public AppCompatImageView soundThemeIconRef;
    public AppCompatImageButton deleteButtonRef;
    public View selectedViewRef;
    public ImageView imagePreviewHintRef;
    public View vipImageRef;
    public View rootView;

    public ThemeItemHolderFactory(View view) {
        super(view);
        
        rootView = view;

        // Computed once per holder rather than on every bind.
        largeMargin = DisplayUtils.dpToPx(14.0f);
        smallMargin = DisplayUtils.dpToPx(6.0f);

        // findViewById returns null for an id absent from the row layout, so each of these fields
        // may be null and callers must check them.
        cardViewRef = view.findViewById(R.id.card_view);
        imageViewRef = view.findViewById(com.applovin.mediation.adapters.google.R.id.image_view);
        soundThemeIconRef = view.findViewById(R.id.sound_super_theme_icon);
        deleteButtonRef = view.findViewById(R.id.delete_button_action);
        selectedViewRef = view.findViewById(R.id.selected);
        imagePreviewHintRef = view.findViewById(R.id.image_preview_hint);
        vipImageRef = view.findViewById(R.id.image_vip);
    }
}
