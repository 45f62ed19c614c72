/*
 * Carries a theme designer's name through a Parcel. writeToParcel and the Parcel constructor must
 * keep the same field order, which here is the single name string.
 */
package com.kika.kikaguide.moduleBussiness.theme.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The designer of a theme.
 */
public class Designer implements Parcelable {
    public String name;

    protected Designer(Parcel in) {
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel reading uses this creator to rebuild Designer objects and arrays.
     */
    public static final Creator<Designer> CREATOR = new Creator<Designer>() {
        @Override
        public Designer createFromParcel(Parcel in) {
            return new Designer(in);
        }

        @Override
        public Designer[] newArray(int size) {
            return new Designer[size];
        }
    };
}
