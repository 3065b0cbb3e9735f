/*
 * Carries four optional notification switches and moves them between Android components as a
 * Parcelable. Each field is a Boolean object, so null means unset, which is distinct from false.
 * writeToParcel and the Parcel constructor handle the four values in one fixed order.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationsEnabled implements Parcelable {
    /**
     * Android's Parcelable contract needs this public static CREATOR to rebuild single instances
     * and arrays from a Parcel.
     */
    public static final Creator<NotificationsEnabled> CREATOR = new Creator<NotificationsEnabled>() {
        @Override
        public NotificationsEnabled createFromParcel(Parcel source) {
            return new NotificationsEnabled(source);
        }

        @Override
        public NotificationsEnabled[] newArray(int size) {
            return new NotificationsEnabled[size];
        }
    };
    private Boolean conversation;
    private Boolean event;
    private Boolean profile;
    private Boolean general;

    public NotificationsEnabled() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side would silently swap
     * values between fields.
     */
    NotificationsEnabled(Parcel in) {
        this.conversation = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.event = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.profile = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.general = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public Boolean getConversation() {
        return conversation;
    }

    public void setConversation(Boolean conversation) {
        this.conversation = conversation;
    }

    public Boolean getEvent() {
        return event;
    }

    public void setEvent(Boolean event) {
        this.event = event;
    }

    public Boolean getProfile() {
        return profile;
    }

    public void setProfile(Boolean profile) {
        this.profile = profile;
    }

    public Boolean getGeneral() {
        return general;
    }

    public void setGeneral(Boolean general) {
        this.general = general;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, which lets a null flag come back as null
        // instead of false.
        dest.writeValue(this.conversation);
        dest.writeValue(this.event);
        dest.writeValue(this.profile);
        dest.writeValue(this.general);
    }
}
