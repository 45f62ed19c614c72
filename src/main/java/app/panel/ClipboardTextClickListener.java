package app.panel;

import android.view.View;

/**
 * Types a clipboard row's text: the panel handles the tap with the text as the view's tag.
 */
public final class ClipboardTextClickListener implements View.OnClickListener {
    private final ClipboardPanel.ClipboardAdapter adapter;
    private final String content;

    public ClipboardTextClickListener(ClipboardPanel.ClipboardAdapter adapter, String content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        view.setTag(content);
        adapter.getPanel().onClick(view);
    }
}
