package com.bralerix.themecreator.model;

/**
 * An item of the theme creator's lists as the server lists it: a background, a button or a button effect, with its
 * thumbnail, its group and the zip to download before it can be picked (none for a built-in item); and how far its
 * download is here.
 */
public final class ButtonItem {
    public static final int NOT_DOWNLOADED = 0;
    public static final int DOWNLOADING = 1;
    public static final int DOWNLOADED = 2;
    public static final int FAILED = 3;

    public String id;
    public String thumbnail;
    public String downloadUrl;
    public String group;
    /** Buttons: 1 flat, 2 normal, else custom; effects: 0 none. */
    public int type;
    public boolean isNew;
    public transient int status;
    /** The download's percent. */
    public transient int progress;

    public String getId() {
        return id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getStatus() {
        return status;
    }

    public boolean isFlat() {
        return type == 1;
    }

    public boolean isNormal() {
        return type == 2;
    }
}
