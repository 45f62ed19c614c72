package app.panel;

import android.view.View;

/**
 * Deletes the clipboard row at its bound position from the panel and the store.
 */
public final class RemoveClickListener implements View.OnClickListener {
    private final ClipboardPanel.ClipboardAdapter adapter;
    private final int position;

    public RemoveClickListener(ClipboardPanel.ClipboardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClipboardPanel panel = adapter.getPanel();
        // The position is fixed when the row is bound, so a tap after the list has shrunk past it
        // does nothing.
        if (position < panel.clipboardItems.size()) {
            panel.clipboardStore.remove(panel.clipboardItems.remove(position));
            adapter.notifyItemRemoved(position);
            // Later rows shift up one place and rebind, so their listeners get their new
            // positions; with 5 items and position 1 removed, 4 remain and positions 1 to 3
            // rebind.
            adapter.notifyItemRangeChanged(position, panel.clipboardItems.size() - position);
            panel.updateEmptyView();
        }
    }
}
