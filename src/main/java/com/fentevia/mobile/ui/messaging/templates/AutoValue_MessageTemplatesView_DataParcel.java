/*
 * Parcels the template list's saved state: a list of message templates and an optional refreshing
 * flag, both passed to the parent value class through the constructor. writeToParcel and
 * createFromParcel must use the same field order, with the list first and then the flag.
 */
package com.fentevia.mobile.ui.messaging.templates;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.MessageTemplate;

import java.util.ArrayList;
import java.util.List;

final class AutoValue_MessageTemplatesView_DataParcel extends $AutoValue_MessageTemplatesView_DataParcel {
    public static final Parcelable.Creator<AutoValue_MessageTemplatesView_DataParcel> CREATOR = new Parcelable.Creator<AutoValue_MessageTemplatesView_DataParcel>() {

        @Override
        public final AutoValue_MessageTemplatesView_DataParcel createFromParcel(Parcel parcel) {
            // readArrayList uses the DataParcel class loader so the template objects in the list
            // can be rebuilt.
            ArrayList templates = parcel.readArrayList(MessageTemplatesView.DataParcel.class.getClassLoader());
            // A leading 1 marks a null flag. A leading 0 is followed by the value, 1 for true and
            // 0 for false, so true is written as 0 then 1.
            Boolean refreshing = parcel.readInt() == 0 ? Boolean.valueOf(parcel.readInt() == 1) : null;
            return new AutoValue_MessageTemplatesView_DataParcel(refreshing, templates);
        }

        @Override
        public final AutoValue_MessageTemplatesView_DataParcel[] newArray(int i) {
            return new AutoValue_MessageTemplatesView_DataParcel[i];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    public AutoValue_MessageTemplatesView_DataParcel(Boolean refreshing, List<MessageTemplate> list) {
        super(refreshing, list);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(getTemplates());
        if (getRefreshing() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(getRefreshing().booleanValue() ? 1 : 0);
        }
    }
}
