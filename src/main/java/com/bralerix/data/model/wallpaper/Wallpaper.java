/*
 * Holds one wallpaper and can be passed between screens as a Parcelable. writeToParcel writes key,
 * thumbnail, image address, author name and lock flag, and CREATOR rebuilds them through the main
 * constructor in that same order.
 */
package com.bralerix.data.model.wallpaper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A wallpaper of the server: its key, thumbnail, full image (content), author and lock state.
 */
public final class Wallpaper implements Parcelable {
    public String key;
    private String thumbUrl;
    private Content content;
    private Author author;
    public boolean locked;

    /** The wallpaper's full image. */
    public static final class Content {
        private final String imageUrl;

        public Content(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            // A null address reads as empty, so after one trip through a parcel a null image
            // address comes back as an empty string.
            return imageUrl == null ? "" : imageUrl;
        }
    }

    public Wallpaper(String key, String thumbUrl, String imageUrl, String authorName, boolean locked) {
        this.key = key;
        this.thumbUrl = thumbUrl;
        this.content = new Content(imageUrl);
        // No author name means no Author object, and parceling keeps that: a null name is written
        // and read back as null.
        this.author = authorName == null ? null : new Author(authorName);
        this.locked = locked;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public Content getContent() {
        return content;
    }

    public Author getAuthor() {
        return author;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(thumbUrl);
        dest.writeString(content.getImageUrl());
        dest.writeString(author == null ? null : author.getName());
        dest.writeInt(locked ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Wallpaper> CREATOR = new Creator<Wallpaper>() {
        @Override
        public Wallpaper createFromParcel(Parcel in) {
            // Reads must follow the write order exactly; the flag is restored as true only for 1,
            // matching the 1 or 0 written.
            return new Wallpaper(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() == 1);
        }

        @Override
        public Wallpaper[] newArray(int size) {
            return new Wallpaper[size];
        }
    };
}
