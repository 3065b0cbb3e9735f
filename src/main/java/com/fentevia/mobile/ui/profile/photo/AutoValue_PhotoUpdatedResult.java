/*
 * Reports what happened to one photo: its id, an Action value and an optional Photo, carried
 * across an Android Parcel. The fields are written as the id, the action name, then the parcelable
 * photo, and createFromParcel reads them back in that same order. Changing the order on one side
 * without the other breaks restoring.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.Photo;

final class AutoValue_PhotoUpdatedResult extends PhotoUpdatedResult
{

    public static final Parcelable.Creator<AutoValue_PhotoUpdatedResult> CREATOR
        = new Parcelable.Creator<AutoValue_PhotoUpdatedResult>()
    {
        @Override
        public final AutoValue_PhotoUpdatedResult createFromParcel(Parcel in)
        {
            return new AutoValue_PhotoUpdatedResult(
                in.readString(),
                Enum.valueOf(PhotoUpdatedResult.Action.class, in.readString()),
                in.<Photo>readParcelable(PhotoUpdatedResult.class.getClassLoader()));
        }

        @Override
        public final AutoValue_PhotoUpdatedResult[] newArray(int size)
        {
            return new AutoValue_PhotoUpdatedResult[size];
        }
    };

    /**
     * photoId and action are required and checked here, while photo may be null.
     */
    public AutoValue_PhotoUpdatedResult(
        String photoId,
        PhotoUpdatedResult.Action action,
        Photo photo)
    {
        if (photoId == null)
        {
            throw new NullPointerException("Null photoId");
        }
        this.photoId = photoId;
        if (action == null)
        {
            throw new NullPointerException("Null action");
        }
        this.action = action;
        this.photo = photo;
    }

    public final String photoId;
    public final PhotoUpdatedResult.Action action;
    public final Photo photo;

    @Override
    public PhotoUpdatedResult.Action getAction()
    {
        return action;
    }

    @Override
    public String getPhotoId()
    {
        return photoId;
    }

    @Override
    public Photo getPhoto()
    {
        return photo;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(photoId);
        dest.writeString(action.name());
        dest.writeParcelable(photo, flags);
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

}
