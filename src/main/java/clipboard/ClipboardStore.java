/*
 * Keeps the texts copied to the system clipboard: start loads the saved list and subscribes to
 * clip changes, and each change adds or touches an item. Every change is then written back as one
 * JSON array under "items". One static instance is shared; getInstance is null until start runs,
 * and stop only unsubscribes, leaving the list in memory.
 */
package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bralerix.model.app.ClipBoardItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The keyboard's clipboard: each text copied while the keyboard runs (a text copied again becomes the newest), kept
 * in the "clipboard" preferences across restarts.
 */
public final class ClipboardStore implements ClipboardManager.OnPrimaryClipChangedListener {
    private static final Gson GSON = new Gson();
    private static ClipboardStore instance;

    private final ClipboardManager clipboard;
    private final SharedPreferences prefs;
    private final List<ClipBoardItem> items = new ArrayList<>();

    private ClipboardStore(Context context) {
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        prefs = context.getSharedPreferences("clipboard", Context.MODE_PRIVATE);
        Collections.addAll(items, GSON.fromJson(prefs.getString("items", "[]"), ClipBoardItem[].class));
    }

    public static ClipboardStore getInstance() {
        return instance;
    }

    /** Loads the kept items and follows the system clipboard, until stop. */
    public static void start(Context context) {
        // Each call builds a fresh store reloaded from the preferences and replaces the shared
        // one.
        instance = new ClipboardStore(context.getApplicationContext());
        instance.clipboard.addPrimaryClipChangedListener(instance);
    }

    public void stop() {
        clipboard.removePrimaryClipChangedListener(this);
    }

    public Collection<ClipBoardItem> getItems() {
        return items;
    }

    /** Keeps the item's changed pin and time. */
    public void update(ClipBoardItem item) {
        // Rewrites the whole list, not just the given item, so a change to any item's fields is
        // saved here.
        prefs.edit().putString("items", GSON.toJson(items)).apply();
    }

    public void remove(ClipBoardItem item) {
        items.remove(item);
        update(item);
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clip = clipboard.getPrimaryClip();
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipBoardItem item = null;
        // Compares content only, so copying the same text again, e.g. "hi" twice, reuses the kept
        // item instead of adding a second.
        for (ClipBoardItem kept : items) {
            if (kept.getContent().contentEquals(text)) {
                item = kept;
            }
        }
        if (item == null) {
            item = new ClipBoardItem(text.toString(), 0);
            items.add(item);
        }
        // New and reused items both get the current time, while list order stays as first added;
        // the newest item is therefore the one with the latest timestamp, not the last in the
        // list.
        item.setTimestamp(System.currentTimeMillis());
        update(item);
    }
}
