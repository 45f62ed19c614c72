/*
 * Binds the opacity seek bar panel. The bar's progress is passed unchanged to the preview callback
 * as the opacity on every progress change. Taps on the hide-keyboard button are forwarded to the
 * same callback. A clickable cover view stays visible until applyTintAndHideCover tints the thumb
 * and hides it.
 */
package app.theme.creator;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ikeyboard.theme.sad.emojis.gravity.R;

public final class OpacitySeekBarController implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public View view;
    public SeekBar seekBar;
    public PreviewPanel.PreviewCallback listener;

    public View coverView;
    public View hideKeyboardView;

    public OpacitySeekBarController(View view, PreviewPanel.PreviewCallback listener) {
        this.view = view;
        this.listener = listener;
        seekBar = view.findViewById(R.id.seek_bar_opacity);
        ImageView opacityIconImageView = view.findViewById(R.id.seek_bar_opacity_icon);
        opacityIconImageView.setOnClickListener(this);
        hideKeyboardView = view.findViewById(R.id.seek_bar_opacity_hide_keyboard);
        // A max of 255 limits progress, and therefore getOpacity, to 0..255.
        seekBar.setMax(255);
        hideKeyboardView.setOnClickListener(this);
        coverView = view.findViewById(R.id.seek_bar_opacity_cover);
        // Clicks on the icon and the cover reach onClick too, but only the hide-keyboard id
        // triggers an action.
        coverView.setOnClickListener(this);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public void applyTintAndHideCover() {
        int color = view.getResources().getColor(R.color.opacity_seek_bar_color_enable);
        Drawable thumb = seekBar.getThumb();
        if (thumb != null) {
            // SRC_ATOP paints the enable color over the thumb's opaque pixels and keeps its shape;
            // without a thumb the tint is skipped, but the cover is still hidden.
            thumb.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        coverView.setVisibility(View.GONE);
    }

    public int getOpacity() {
        return seekBar.getProgress();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.seek_bar_opacity_hide_keyboard) {
            PreviewPanel.PreviewCallback listener = this.listener;
            if (listener == null) {
                return;
            }
            listener.hideKeyboard();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so programmatic changes report as well; for example,
        // setProgress(128) sends 128.
        if (listener != null) {
            listener.onOpacityChanged(getOpacity());
        }
    }

    /**
     * Start and stop are empty because every change is already reported from onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
