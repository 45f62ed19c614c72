package com.bralerix.model.app;

import android.text.TextUtils;

/**
 * A text on the keyboard's clipboard: its content, when it was copied or last pinned or unpinned, and whether it is
 * pinned. Pinned items come first, then the newest.
 */
public final class ClipBoardItem implements Comparable<ClipBoardItem> {
    private String content;
    private long timestamp;
    private boolean top;

    public ClipBoardItem(String content, long timestamp) {
        this.content = content;
        this.timestamp = timestamp;
    }

    public String getContent() {
        return content;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /** It has a text to type. */
    public boolean isValid() {
        return !TextUtils.isEmpty(content);
    }

    @Override
    public int compareTo(ClipBoardItem other) {
        return top != other.top ? (top ? -1 : 1) : Long.compare(other.timestamp, timestamp);
    }
}
