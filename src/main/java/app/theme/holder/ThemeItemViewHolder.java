/*
 * Caches eight child views of a theme list row, including a progress bar, so binding code does not
 * repeat the lookups.
 */
package app.theme.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import base.BaseViewHolder;

public final class ThemeItemViewHolder extends BaseViewHolder {

    public View cardView;
    public ImageView imageView;
    public AppCompatImageView soundThemeIcon;
    public AppCompatImageButton deleteButton;
    public View selectedView;
    public ImageView imagePreviewHint;
    public View vipImage;
    public ProgressBar progressBar;

    public ThemeItemViewHolder(View view) {
        super(view);

        // findViewById returns null instead of throwing when an id is missing, so any of these
        // fields can be null for a layout that lacks that view.
        cardView = view.findViewById(R.id.card_view);
        imageView = view.findViewById(com.applovin.mediation.adapters.google.R.id.image_view);
        soundThemeIcon = view.findViewById(R.id.sound_super_theme_icon);
        deleteButton = view.findViewById(R.id.delete_button_action);
        selectedView = view.findViewById(R.id.selected);
        imagePreviewHint = view.findViewById(R.id.image_preview_hint);
        vipImage = view.findViewById(R.id.image_vip);
        progressBar = view.findViewById(R.id.progress);
    }
}
