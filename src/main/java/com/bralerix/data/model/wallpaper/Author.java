package com.bralerix.data.model.wallpaper;

/**
 * The artist of a wallpaper.
 */
public final class Author {
    private final String name;

    public Author(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
