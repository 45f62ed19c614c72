/*
 * Binds the blur seek bar panel. It maps the bar's progress to a blur level and reports it to a
 * PreviewPanel.PreviewCallback, and it forwards taps on the hide-keyboard button. blurLevel holds
 * the baseline, so a drag reports only after a jump of more than 2. Releasing the bar reports the
 * exact final level.
 */
package app.theme.creator;

import android.view.View;
import android.widget.SeekBar;

import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.event.app.EventLogger;

public final class BlurSeekBarController implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public View view;
    public SeekBar seekBar;
    public PreviewPanel.PreviewCallback listener;
    public View blurIconView;
    public View hideKeyboardView;
    /**
     * Last level sent to the listener, or the level captured when a drag began; onProgressChanged
     * measures changes from it.
     */
    public float blurLevel;

    public BlurSeekBarController(View view, PreviewPanel.PreviewCallback listener) {
        this.view = view;
        this.listener = listener;
        seekBar = view.findViewById(R.id.seek_bar_blur);
        blurIconView = view.findViewById(R.id.seek_bar_blur_icon);
        blurIconView.setOnClickListener(this);
        hideKeyboardView = view.findViewById(R.id.seek_bar_blur_hide_keyboard);
        hideKeyboardView.setOnClickListener(this);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public float getBlurLevel() {
        // Progress is divided by 4 and offset by 1, so progress 0 gives 1.0 and progress 20 gives
        // 6.0; the float division keeps steps of 0.25.
        return seekBar.getProgress() / 4.0f + 1;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.seek_bar_blur_hide_keyboard) {
            PreviewPanel.PreviewCallback listener = this.listener;
            if (listener == null) {
                return;
            }
            listener.hideKeyboard();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float currentBlurLevel = getBlurLevel();
        // Example: with baseline 3.0, a level of 5.0 (difference 2.0) sends nothing, while 5.25 is
        // sent and becomes the new baseline; false marks it as a mid-drag update.
        if (Math.abs(blurLevel - currentBlurLevel) > 2.0f && listener != null) {
            blurLevel = getBlurLevel();
            listener.onBlurChanged(blurLevel, false);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Resetting the baseline here measures the threshold from where this drag started; the
        // drag start is also logged as a slide event of type blur.
        blurLevel = getBlurLevel();
        EventLogger.EventParams params = new EventLogger.EventParams();
        params.put("type", "blur");
        EventLogger.logEvent("custom_background", "slide", "show", params);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Sent without the threshold check and flagged true, so the listener gets the exact level
        // where the drag ended.
        if (listener != null) {
            blurLevel = getBlurLevel();
            listener.onBlurChanged(blurLevel, true);
        }
    }
}
