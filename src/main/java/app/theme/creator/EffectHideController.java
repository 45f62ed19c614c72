/*
 * Wires the effect panel's hide-keyboard button to the preview callback, and the panel starts
 * hidden because the constructor calls hide.
 */
package app.theme.creator;

import android.view.View;

import com.ikeyboard.theme.sad.emojis.gravity.R;

public final class EffectHideController implements View.OnClickListener {

    public View view;
    public PreviewPanel.PreviewCallback listener;

    public EffectHideController(View view, PreviewPanel.PreviewCallback listener) {
        this.view = view;
        view.findViewById(R.id.button_effect_hide_keyboard).setOnClickListener(this);
        this.listener = listener;
        hide();
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the hide-keyboard button's id acts, and a null listener makes the click a no-op.
        if (id != R.id.button_effect_hide_keyboard) {
            return;
        }
        if (listener == null) {
            return;
        }
        listener.hideKeyboard();
    }
}
