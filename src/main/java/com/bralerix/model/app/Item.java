/*
 * Carries a picked theme's key and package name between Android components as a Parcelable.
 * writeToParcel flattens the two strings, and CREATOR rebuilds an Item from them through the
 * protected Parcel constructor.
 */
package com.bralerix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A theme picked from a list: its key and package name.
 */
public class Item implements Parcelable {
    public String key;
    public String pkgName;

    public Item(String key, String pkgName) {
        this.key = key;
        this.pkgName = pkgName;
    }

    /**
     * Reads the strings in the order writeToParcel writes them, key then package name; changing
     * one order without the other would swap the two fields.
     */
    protected Item(Parcel in) {
        key = in.readString();
        pkgName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(pkgName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
