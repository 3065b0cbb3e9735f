/*
 * Carries an albums list and an optional next-page token across an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel must handle the same fields in the same order: a presence flag, the
 * token when present, then the list. Changing the order on one side without the other breaks
 * restoring.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_AlbumsScreen_Presenter_UiModelParcel extends AlbumsScreen.Presenter.UiModelParcel
{

    public static final Parcelable.Creator<AutoValue_AlbumsScreen_Presenter_UiModelParcel> CREATOR
            = new Parcelable.Creator<AutoValue_AlbumsScreen_Presenter_UiModelParcel>()
    {
        @Override
        public final AutoValue_AlbumsScreen_Presenter_UiModelParcel createFromParcel(Parcel in)
        {
            // Reads the flag first: 0 means a token string follows, and any other value means the
            // token was null and no string was written for it.
            return new AutoValue_AlbumsScreen_Presenter_UiModelParcel(
                in.readInt() == 0 ? in.readString() : null,
                in.readArrayList(AlbumsScreen.Presenter.UiModelParcel.class.getClassLoader()));
        }

        @Override
        public final AutoValue_AlbumsScreen_Presenter_UiModelParcel[] newArray(int size)
        {
            return new AutoValue_AlbumsScreen_Presenter_UiModelParcel[size];
        }
    };

    /**
     * The token may be null, but albums may not.
     */
    public AutoValue_AlbumsScreen_Presenter_UiModelParcel(
            String nextPageToken,
            List albums)
    {
        this.nextPageToken = nextPageToken;
        if (albums == null)
        {
            throw new NullPointerException("Null albums");
        }
        this.albums = albums;
    }

    public final String nextPageToken;
    public final List albums;

    @Override
    public String getNextPageToken()
    {
        return nextPageToken;
    }

    @Override
    public List<com.fentevia.api.cs.model.ListAlbum> getAlbums()
    {
        return albums;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        if (nextPageToken == null)
        {
            dest.writeInt(1);
        }
        else
        {
            dest.writeInt(0);
            dest.writeString(nextPageToken);
        }
        // The list elements must be types Parcel.writeList can write; they are read back using the
        // class loader of UiModelParcel.
        dest.writeList(albums);
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

}
