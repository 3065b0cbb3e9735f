/*
 * A parcelable BaseUser subclass with no fields of its own; its CREATOR is typed for BaseUser but
 * builds Bookmark instances and arrays.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Bookmark extends BaseUser {
    public static final Parcelable.Creator<BaseUser> CREATOR = new Parcelable.Creator<BaseUser>() {
        @Override
        public BaseUser createFromParcel(Parcel source) {
            return new Bookmark(source);
        }

        @Override
        public BaseUser[] newArray(int size) {
            return new Bookmark[size];
        }
    };

    public Bookmark(Parcel in) {
        super(in);
    }
}
