package com.bralerix.data.model.dataset;

import com.bralerix.model.app.Item;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

/**
 * A theme of a home tab as its card shows it: title and thumbnail (animated or still), with the key and package
 * that open its detail screen.
 */
public final class PageItem {
    private final Theme theme;

    public PageItem(Theme theme) {
        this.theme = theme;
    }

    public String getTitle() {
        return theme.name;
    }

    /** The compressed preview when there is one, else the preview. */
    public String getThumbUrl() {
        return theme.previewCompress == null || theme.previewCompress.isEmpty() ? theme.preview : theme.previewCompress;
    }

    /** The animated preview, null when the theme has none. */
    public String getThumbUrlGif() {
        return theme.previewGif;
    }

    public Item toItem() {
        return new Item(theme.key, theme.pkg_name);
    }
}
