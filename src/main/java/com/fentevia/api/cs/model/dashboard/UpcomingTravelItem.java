package com.fentevia.api.cs.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;

/**
 * Base of the items listed under an upcoming travel location. The JSON carries a type label that
 * picks the subclass (see the Gson type adapter factory set up in DataModule).
 *
 * UpcomingLocation parcels its items as a typed list of this base type, so the one CREATOR here
 * must rebuild any subclass: each item writes its class name first, and CREATOR hands the rest of
 * the parcel to that class's own CREATOR.
 */
public abstract class UpcomingTravelItem implements Parcelable {

    public static final Parcelable.Creator<UpcomingTravelItem> CREATOR =
            new Parcelable.Creator<UpcomingTravelItem>() {
        @Override
        public UpcomingTravelItem createFromParcel(Parcel source) {
            String className = source.readString();
            try {
                Class<?> type = Class.forName(className, true,
                        UpcomingTravelItem.class.getClassLoader());
                Field creatorField = type.getField("CREATOR");
                Parcelable.Creator<?> creator = (Parcelable.Creator<?>) creatorField.get(null);
                return (UpcomingTravelItem) creator.createFromParcel(source);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot unparcel UpcomingTravelItem " + className, e);
            }
        }

        @Override
        public UpcomingTravelItem[] newArray(int size) {
            return new UpcomingTravelItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the class name for CREATOR, then the subclass's fields.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClass().getName());
        writeFields(dest, flags);
    }

    /**
     * Writes the subclass's fields in the order its own CREATOR reads them.
     */
    protected abstract void writeFields(Parcel dest, int flags);
}
