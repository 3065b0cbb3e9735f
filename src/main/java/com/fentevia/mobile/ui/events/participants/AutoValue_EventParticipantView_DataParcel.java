/*
 * Writes an EventParticipantView.DataParcel into a Parcel and rebuilds it from one, so the
 * participant list and a nullable Boolean survive view state saving. writeToParcel and the CREATOR
 * must handle the fields in the same order: the item list first, then the Boolean as a presence
 * int followed, only when present, by a value int.
 */
package com.fentevia.mobile.ui.events.participants;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.fentevia.api.cs.model.BaseEvent;

import java.util.ArrayList;
import java.util.List;

final class AutoValue_EventParticipantView_DataParcel
        extends $AutoValue_EventParticipantView_DataParcel {

    public static final Parcelable.Creator<AutoValue_EventParticipantView_DataParcel> CREATOR =
            new Parcelable.Creator<AutoValue_EventParticipantView_DataParcel>() {
                @Override
                public final AutoValue_EventParticipantView_DataParcel createFromParcel(Parcel in) {
                    // The list is read first because writeToParcel writes it first; the class
                    // loader lets the Parcel rebuild each participant object in the list.
                    ArrayList<BaseEvent.Participant> items = in.readArrayList(EventParticipantView.DataParcel.class.getClassLoader());

                    // A leading 0 marks a present value, 1 marks null
                    java.lang.Boolean organizers_value = (in.readInt() == 0) ? in.readInt() == 1 : null;

                    return new AutoValue_EventParticipantView_DataParcel(
                            organizers_value,
                            items
                    );
                }

                @Override public final AutoValue_EventParticipantView_DataParcel[] newArray(int size) {
                    return new AutoValue_EventParticipantView_DataParcel[size];
                }
            };

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeList(getItems());
        java.lang.Boolean organizers_value = getOrganizers();
        // Null takes one int, [1], while true takes two, [0, 1], and false takes [0, 0], so a
        // reader has to check the first int before reading a second one.
        if (organizers_value == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(organizers_value ? 1 : 0);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public AutoValue_EventParticipantView_DataParcel(
            @Nullable java.lang.Boolean organizers,
            List<BaseEvent.Participant> items) {
        super(organizers, items);
    }

}
