package com.fentevia.mobile.ui.profile.photo;

import com.fentevia.mobile.ui.util.LoadMoreHelper;

import java.util.List;

/**
 * Immutable albums-screen state. Equality and hashing cover all eight properties, so models built
 * from the same values compare equal and hash alike.
 */
final class AutoValue_AlbumsScreen_Presenter_UiModel extends AlbumsScreen.Presenter.UiModel
{
    public final boolean loadInProgress;
    public final String loadError;
    public final String nextPage;
    public final List albums;
    public final LoadMoreHelper.StateChangeEvent loadMoreState;
    public final int albumsId;
    public final boolean createInProgress;
    public final AlbumsScreen.Presenter.AlertMessage alertMessage;

    public AutoValue_AlbumsScreen_Presenter_UiModel(
            boolean loadInProgress,
            String loadError,
            String nextPage,
            List albums,
            LoadMoreHelper.StateChangeEvent loadMoreState,
            int albumsId,
            boolean createInProgress,
            AlbumsScreen.Presenter.AlertMessage alertMessage)
    {
        this.loadInProgress = loadInProgress;
        this.loadError = loadError;
        this.nextPage = nextPage;
        this.albums = albums;
        this.loadMoreState = loadMoreState;
        this.albumsId = albumsId;
        this.createInProgress = createInProgress;
        this.alertMessage = alertMessage;
    }

    @Override
    public final boolean getLoadInProgress()
    {
        return loadInProgress;
    }

    @Override
    public final String getLoadError()
    {
        return loadError;
    }

    @Override
    public final String getNextPage()
    {
        return nextPage;
    }

    @Override
    public final List getAlbums()
    {
        return albums;
    }

    @Override
    public final LoadMoreHelper.StateChangeEvent getLoadMoreState()
    {
        return loadMoreState;
    }

    @Override
    public final int getAlbumsId()
    {
        return albumsId;
    }

    @Override
    public final boolean getCreateInProgress()
    {
        return createInProgress;
    }

    @Override
    public final AlbumsScreen.Presenter.AlertMessage getAlertMessage()
    {
        return alertMessage;
    }

    @Override
    public final String toString()
    {
        return "UiModel{"
                + "loadInProgress=" + loadInProgress + ", "
                + "loadError=" + loadError + ", "
                + "nextPage=" + nextPage + ", "
                + "albums=" + albums + ", "
                + "loadMoreState=" + loadMoreState + ", "
                + "albumsId=" + albumsId + ", "
                + "createInProgress=" + createInProgress + ", "
                + "alertMessage=" + alertMessage
                + "}";
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Compares against any UiModel through its getters, not only this class. Another
        // implementation holding equal values therefore counts as equal.
        if (o instanceof AlbumsScreen.Presenter.UiModel)
        {
            AlbumsScreen.Presenter.UiModel that = (AlbumsScreen.Presenter.UiModel) o;
            // albums and loadMoreState are dereferenced without a null check, and build() rejects
            // null for both. loadError, nextPage and alertMessage may be null, and a null matches
            // only another null.
            return (this.loadInProgress == that.getLoadInProgress())
                    && ((this.loadError == null) ? (that.getLoadError() == null) : this.loadError.equals(that.getLoadError()))
                    && ((this.nextPage == null) ? (that.getNextPage() == null) : this.nextPage.equals(that.getNextPage()))
                    && (this.albums.equals(that.getAlbums()))
                    && (this.loadMoreState.equals(that.getLoadMoreState()))
                    && (this.albumsId == that.getAlbumsId())
                    && (this.createInProgress == that.getCreateInProgress())
                    && ((this.alertMessage == null) ? (that.getAlertMessage() == null) : this.alertMessage.equals(that.getAlertMessage()));
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Each step multiplies by 1000003 and XORs in the next property, so property order changes
        // the result, and overflow simply wraps. 1231 and 1237 are Boolean.hashCode's values for
        // true and false, and null adds 0.
        int h = 1;
        h *= 1000003;
        h ^= this.loadInProgress ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.loadError == null) ? 0 : this.loadError.hashCode();
        h *= 1000003;
        h ^= (this.nextPage == null) ? 0 : this.nextPage.hashCode();
        h *= 1000003;
        h ^= this.albums.hashCode();
        h *= 1000003;
        h ^= this.loadMoreState.hashCode();
        h *= 1000003;
        h ^= this.albumsId;
        h *= 1000003;
        h ^= this.createInProgress ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.alertMessage == null) ? 0 : this.alertMessage.hashCode();
        return h;
    }

    /**
     * Copies every property and marks all primitive bits as set. build() on the returned builder
     * then succeeds without calling any setter again.
     */
    @Override
    public final AutoValue_AlbumsScreen_Presenter_UiModel.Builder toBuilder()
    {
        AutoValue_AlbumsScreen_Presenter_UiModel.Builder builder = new AutoValue_AlbumsScreen_Presenter_UiModel.Builder();
        builder.loadInProgress = loadInProgress;
        builder.loadError = loadError;
        builder.nextPage = nextPage;
        builder.albums = albums;
        builder.loadMoreState = loadMoreState;
        builder.albumsId = albumsId;
        builder.createInProgress = createInProgress;
        builder.alertMessage = alertMessage;
        // 0x7 is 0x1 | 0x2 | 0x4, the bits for loadInProgress, albumsId and createInProgress.
        builder.setBits = (byte) 0x7;
        return builder;
    }

    public static final class Builder extends AlbumsScreen.Presenter.UiModel.Builder
    {
        public boolean loadInProgress;
        public String loadError;
        public String nextPage;
        public List albums;
        public LoadMoreHelper.StateChangeEvent loadMoreState;
        public int albumsId;
        public boolean createInProgress;
        public AlbumsScreen.Presenter.AlertMessage alertMessage;
        // Bit flags marking which primitive properties have been set
        public byte setBits;

        public final AutoValue_AlbumsScreen_Presenter_UiModel.Builder setLoadInProgress(boolean loadInProgress)
        {
            this.loadInProgress = loadInProgress;
            // A separate bit is needed because a false value alone cannot be told apart from a
            // field never set.
            setBits |= (byte) 0x1;
            return this;
        }

        public final AutoValue_AlbumsScreen_Presenter_UiModel.Builder setAlbums(List albums)
        {
            // Rejects null here so a null list never reaches build().
            if (albums == null)
            {
                throw new NullPointerException("Null albums");
            }
            this.albums = albums;
            return this;
        }

        public final AutoValue_AlbumsScreen_Presenter_UiModel.Builder setAlbumsId(int albumsId)
        {
            this.albumsId = albumsId;
            setBits |= (byte) 0x2;
            return this;
        }

        public final AutoValue_AlbumsScreen_Presenter_UiModel.Builder setCreateInProgress(boolean createInProgress)
        {
            this.createInProgress = createInProgress;
            setBits |= (byte) 0x4;
            return this;
        }

        public final AlbumsScreen.Presenter.UiModel build()
        {
            // Needs all three primitive bits set and non-null albums and loadMoreState. loadError,
            // nextPage and alertMessage are optional.
            if ((setBits != (byte) 0x7)
                    || (this.albums == null)
                    || (this.loadMoreState == null))
            {
                // Names every missing property at once. For example, setting only loadInProgress
                // and createInProgress yields " albums loadMoreState albumsId".
                StringBuilder missing = new StringBuilder();
                if ((setBits & (byte) 0x1) == 0)
                {
                    missing.append(" loadInProgress");
                }
                if (this.albums == null)
                {
                    missing.append(" albums");
                }
                if (this.loadMoreState == null)
                {
                    missing.append(" loadMoreState");
                }
                if ((setBits & (byte) 0x2) == 0)
                {
                    missing.append(" albumsId");
                }
                if ((setBits & (byte) 0x4) == 0)
                {
                    missing.append(" createInProgress");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_AlbumsScreen_Presenter_UiModel(
                    this.loadInProgress,
                    this.loadError,
                    this.nextPage,
                    this.albums,
                    this.loadMoreState,
                    this.albumsId,
                    this.createInProgress,
                    this.alertMessage);
        }
    }

}
