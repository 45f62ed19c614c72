package com.bralerix.data.model;

/**
 * A section title row.
 */
public final class TitleItem implements Item {
    public final String title;

    public TitleItem(String title) {
        this.title = title;
    }
}
