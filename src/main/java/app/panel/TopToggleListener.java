/*
 * Pins or unpins one clipboard entry when its top button is tapped, reordering the panel's
 * clipboardItems list and telling the adapter exactly which rows moved or changed. The item and
 * position are captured when the row is bound, and the entry is looked up again in the panel list
 * by that position before it is changed. Pinning is refused with a toast once 5 entries are
 * pinned, and every tap ends by notifying AppHolder and logging a pin event.
 */
package app.panel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ikeyboard.theme.sad.emojis.gravity.R;
import com.bralerix.event.app.EventLogger;
import com.bralerix.model.app.ClipBoardItem;

import java.util.ArrayList;
import java.util.Collections;

import core.AppHolder;
import keyboard.KeyboardViewProvider;

public final class TopToggleListener implements View.OnClickListener {

    public final ClipboardPanel.ClipboardAdapter adapter;
    /**
     * The adapter position captured at bind time, not re-read on click; it is bounds-checked
     * against the current list before use.
     */
    public final int position;
    public final ClipBoardItem item;

    public TopToggleListener(ClipboardPanel.ClipboardAdapter adapter, ClipBoardItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClipboardPanel panel = adapter.getPanel();
        // The captured item decides the direction, while the entry that gets changed is the one
        // now at the captured position in the panel list.
        if (item.isTop()) {
            // Unpinned items go back to their sorted position
            if (position >= 0) {
                ArrayList<ClipBoardItem> items = panel.clipboardItems;
                if (items != null && position < items.size()) {
                    ClipBoardItem clipItem = panel.clipboardItems.get(position);
                    if (clipItem != null && clipItem.isValid() && panel.clipboardStore != null) {
                        // The timestamp and pin flag are updated before sorting, so the compareTo
                        // ordering of ClipBoardItem decides where the entry lands.
                        clipItem.setTimestamp(System.currentTimeMillis());
                        clipItem.setTop(false);
                        Collections.sort(panel.clipboardItems);
                        panel.clipboardStore.update(clipItem);
                        if (panel.adapter != null) {
                            if (panel.clipboardItems.size() > 1) {
                                // Found after the sort by indexOf. For example, moving from
                                // position 1 to index 4 reports a move 1 to 4 and a change of 4 -
                                // 1 + 1 = 4 rows starting at 1, so every row between them is
                                // rebound with its new position.
                                int newIndex = panel.clipboardItems.indexOf(clipItem);
                                if (newIndex >= 0) {
                                    if (position > newIndex) {
                                        panel.adapter.notifyItemMoved(position, newIndex);
                                        panel.adapter.notifyItemRangeChanged(newIndex, position - newIndex + 1);
                                    } else if (position == newIndex) {
                                        panel.adapter.notifyItemRangeChanged(newIndex, 1);
                                    } else {
                                        panel.adapter.notifyItemMoved(position, newIndex);
                                        panel.adapter.notifyItemRangeChanged(position, newIndex - position + 1);
                                    }
                                }
                            } else {
                                // With one or no entries a full refresh is used instead of move
                                // and range notifications.
                                panel.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        } else {
            // At most five items may be pinned
            boolean limitReached;
            ArrayList<ClipBoardItem> items = panel.clipboardItems;
            if (items != null && !items.isEmpty()) {
                int topCount = 0;
                for (ClipBoardItem clipItem : panel.clipboardItems) {
                    if (clipItem != null && clipItem.isTop()) {
                        topCount++;
                    }
                }
                // Counts every pinned entry in the panel list; a count of 5 or more blocks the pin
                // and shows the limit toast instead.
                limitReached = topCount >= 5;
            } else {
                limitReached = false;
            }
            if (limitReached) {
                KeyboardViewProvider.showToast(R.string.clipboard_top_limited);
            } else if (position >= 0) {
                ArrayList<ClipBoardItem> currentItems = panel.clipboardItems;
                if (currentItems != null && position < currentItems.size()) {
                    ClipBoardItem clipItem = panel.clipboardItems.get(position);
                    if (clipItem != null && clipItem.isValid() && panel.clipboardStore != null) {
                        clipItem.setTimestamp(System.currentTimeMillis());
                        clipItem.setTop(true);
                        // Moved by hand to index 0 rather than by sorting, so a newly pinned entry
                        // always shows first.
                        panel.clipboardItems.remove(position);
                        panel.clipboardItems.add(0, clipItem);
                        panel.clipboardStore.update(clipItem);
                        if (panel.adapter != null) {
                            if (panel.clipboardItems.size() > 1) {
                                panel.adapter.notifyItemMoved(position, 0);
                                // All rows are rebound because every row below the new top shifted
                                // by one and its bound position, which its listeners captured,
                                // changed.
                                panel.adapter.notifyItemRangeChanged(0, panel.clipboardItems.size());
                                LinearLayoutManager layoutManager = panel.layoutManager;
                                if (layoutManager != null) {
                                    // Scrolls so the newly pinned entry at index 0 is visible at
                                    // the top with no offset.
                                    layoutManager.scrollToPositionWithOffset(0, 0);
                                }
                            } else {
                                panel.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
        // Runs for every tap, including a refused pin or a stale position where nothing changed.
        AppHolder.getInstance().notifyClick();
        EventLogger.logEvent("copy_paste_tip", "pin", "click", null, null);
    }
}
