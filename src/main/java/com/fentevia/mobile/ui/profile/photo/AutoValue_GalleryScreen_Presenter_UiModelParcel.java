/*
 * Carries the gallery's photo list and an optional next-page token across an Android Parcel. The
 * constructor maps cursor to nextPage and photoList to photos, and refuses a null list.
 * writeToParcel and CREATOR must keep the same field order: a presence flag, the token if present,
 * then the list.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_GalleryScreen_Presenter_UiModelParcel extends GalleryScreen.Presenter.UiModelParcel
{

    public static final Parcelable.Creator<AutoValue_GalleryScreen_Presenter_UiModelParcel> CREATOR
        = new Parcelable.Creator<AutoValue_GalleryScreen_Presenter_UiModelParcel>()
    {
        @Override
        public final AutoValue_GalleryScreen_Presenter_UiModelParcel createFromParcel(Parcel in)
        {
            // A flag of 0 means the token string follows; any other value restores null without
            // reading a string.
            return new AutoValue_GalleryScreen_Presenter_UiModelParcel(
                in.readInt() == 0 ? in.readString() : null,
                in.readArrayList(GalleryScreen.Presenter.UiModelParcel.class.getClassLoader()));
        }

        @Override
        public final AutoValue_GalleryScreen_Presenter_UiModelParcel[] newArray(int size)
        {
            return new AutoValue_GalleryScreen_Presenter_UiModelParcel[size];
        }
    };

    public AutoValue_GalleryScreen_Presenter_UiModelParcel(
        String cursor,
        List photoList)
    {
        this.nextPage = cursor;
        if (photoList == null)
        {
            throw new NullPointerException("Null photos");
        }
        this.photos = photoList;
    }

    public final String nextPage;
    public final List photos;

    @Override
    public String getNextPage()
    {
        return nextPage;
    }

    @Override
    public List getPhotos()
    {
        return photos;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // Writes 1 for a null token and no string after it, which keeps the reader's flag check in
        // step.
        if (nextPage == null)
        {
            dest.writeInt(1);
        }
        else
        {
            dest.writeInt(0);
            dest.writeString(nextPage);
        }
        dest.writeList(photos);
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

}
