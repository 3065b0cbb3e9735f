/*
 * Describes a promotion attached to an event: a type from a one-value enum plus a title and a
 * message. Both Gson and Moshi use the lowercase string as the type's JSON name. equals and
 * hashCode cover all three fields. Parceling stores the type as its ordinal, with -1 for null,
 * followed by the title and the message, and the Parcel constructor reads them back in that order.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

public class EventPromotion implements Parcelable {

    public enum Type {
        @SerializedName("uber") @Json(name = "uber") UBER
    }

    private Type type;
    private String title;
    private String message;

    public EventPromotion() {}

    @Override public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        EventPromotion that = (EventPromotion) o;

        if (message != null ? !message.equals(that.message) : that.message != null) {
            return false;
        }

        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }

        // Enum constants are singletons, so an identity comparison is enough and also handles null
        // on either side.
        if (type != that.type) { return false; }

        return true;
    }

    @Override public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    public String getMessage() {return message;}

    public String getTitle() {return title;}

    public Type getType() {return type;}

    @Override public void writeToParcel(Parcel dest, int flags) {
        // UBER is written as 0 and a missing type as -1. The constructor maps -1 back to null and
        // uses any other value as an index into values().
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.title);
        dest.writeString(this.message);
    }

    public EventPromotion(Parcel in) {
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : Type.values()[tmpType];
        this.title = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<EventPromotion> CREATOR = new Parcelable.Creator<EventPromotion>() {
        @Override
        public EventPromotion createFromParcel(Parcel source) {return new EventPromotion(source);}

        @Override
        public EventPromotion[] newArray(int size) {return new EventPromotion[size];}
    };

    @Override public int describeContents() { return 0; }
}
