/*
 * Holds one immutable snapshot of the gallery screen: load and paging state, the photo list,
 * load-more state, a photos id, delete and edit progress, whether the album was deleted, its name,
 * whether it is editable, and an optional alert. The nested Builder collects values through
 * setters, and each primitive setter also marks its own bit in setBits. build() checks those bits
 * together with null checks on photos, loadMoreState and albumName before calling the constructor.
 * toBuilder() copies every field into a fresh Builder and marks all six bits, so a copy can be
 * changed and rebuilt.
 */
package com.fentevia.mobile.ui.profile.photo;

import com.fentevia.mobile.ui.util.LoadMoreHelper;

import java.util.List;

final class AutoValue_GalleryScreen_Presenter_UiModel extends GalleryScreen.Presenter.UiModel
{
    public final boolean loadInProgress;
    public final String loadError;
    public final String nextPage;
    public final List photos;
    public final LoadMoreHelper.StateChangeEvent loadMoreState;
    public final int photosId;
    public final boolean deleteInProgress;
    public final boolean editInProgress;
    public final boolean didDeleteAlbum;
    public final String albumName;
    public final boolean isEditable;
    public final GalleryScreen.Presenter.AlertMessage alertMessage;

    /**
     * Takes twelve arguments in declaration order without checking them; build() supplies them in
     * that order.
     */
    public AutoValue_GalleryScreen_Presenter_UiModel(
            boolean loadInProgress,
            String loadError,
            String nextPage,
            List photos,
            LoadMoreHelper.StateChangeEvent loadMoreState,
            int photosId,
            boolean deleteInProgress,
            boolean editInProgress,
            boolean didDeleteAlbum,
            String albumName,
            boolean isEditable,
            GalleryScreen.Presenter.AlertMessage alertMessage)
    {
        this.loadInProgress = loadInProgress;
        this.loadError = loadError;
        this.nextPage = nextPage;
        this.photos = photos;
        this.loadMoreState = loadMoreState;
        this.photosId = photosId;
        this.deleteInProgress = deleteInProgress;
        this.editInProgress = editInProgress;
        this.didDeleteAlbum = didDeleteAlbum;
        this.albumName = albumName;
        this.isEditable = isEditable;
        this.alertMessage = alertMessage;
    }

    @Override
    public final boolean isLoadInProgress()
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
    public final List getPhotos()
    {
        return photos;
    }

    /**
     * The property is exposed as getStateChangeEvent but stored in loadMoreState, and toString and
     * the builder's error message use the loadMoreState name.
     */
    @Override
    public final LoadMoreHelper.StateChangeEvent getStateChangeEvent()
    {
        return loadMoreState;
    }

    @Override
    public final int getPhotosId()
    {
        return photosId;
    }

    @Override
    public final boolean isDeleteInProgress()
    {
        return deleteInProgress;
    }

    @Override
    public final boolean isEditInProgress()
    {
        return editInProgress;
    }

    @Override
    public final boolean getDidDeleteAlbum()
    {
        return didDeleteAlbum;
    }

    @Override
    public final String getAlbumName()
    {
        return albumName;
    }

    @Override
    public final boolean isEditable()
    {
        return isEditable;
    }

    @Override
    public final GalleryScreen.Presenter.AlertMessage getAlertMessage()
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
                + "photos=" + photos + ", "
                + "loadMoreState=" + loadMoreState + ", "
                + "photosId=" + photosId + ", "
                + "deleteInProgress=" + deleteInProgress + ", "
                + "editInProgress=" + editInProgress + ", "
                + "didDeleteAlbum=" + didDeleteAlbum + ", "
                + "albumName=" + albumName + ", "
                + "isEditable=" + isEditable + ", "
                + "alertMessage=" + alertMessage
                + "}";
    }

    /**
     * Compares against any UiModel through its getters. photos, loadMoreState and albumName are
     * dereferenced directly because build() rejects nulls for them, while loadError, nextPage and
     * alertMessage go through null-aware checks.
     */
    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof GalleryScreen.Presenter.UiModel)
        {
            GalleryScreen.Presenter.UiModel that = (GalleryScreen.Presenter.UiModel) o;
            return (this.loadInProgress == that.isLoadInProgress())
                    && ((this.loadError == null) ? (that.getLoadError() == null) : this.loadError.equals(that.getLoadError()))
                    && ((this.nextPage == null) ? (that.getNextPage() == null) : this.nextPage.equals(that.getNextPage()))
                    && (this.photos.equals(that.getPhotos()))
                    && (this.loadMoreState.equals(that.getStateChangeEvent()))
                    && (this.photosId == that.getPhotosId())
                    && (this.deleteInProgress == that.isDeleteInProgress())
                    && (this.editInProgress == that.isEditInProgress())
                    && (this.didDeleteAlbum == that.getDidDeleteAlbum())
                    && (this.albumName.equals(that.getAlbumName()))
                    && (this.isEditable == that.isEditable())
                    && ((this.alertMessage == null) ? (that.getAlertMessage() == null) : this.alertMessage.equals(that.getAlertMessage()));
        }
        return false;
    }

    /**
     * Folds in each of the twelve properties in declaration order: it multiplies by 1000003, then
     * XORs in the property's hash, with null counted as 0 and booleans as 1231 or 1237. For
     * example, a true deleteInProgress contributes 1231 and a false one 1237. Both later steps are
     * one-to-one, so flipping that flag alone always changes the result.
     */
    @Override
    public final int hashCode()
    {
        int h = 1;
        h *= 1000003;
        h ^= this.loadInProgress ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.loadError == null) ? 0 : this.loadError.hashCode();
        h *= 1000003;
        h ^= (this.nextPage == null) ? 0 : this.nextPage.hashCode();
        h *= 1000003;
        h ^= this.photos.hashCode();
        h *= 1000003;
        h ^= this.loadMoreState.hashCode();
        h *= 1000003;
        h ^= this.photosId;
        h *= 1000003;
        h ^= this.deleteInProgress ? 1231 : 1237;
        h *= 1000003;
        h ^= this.editInProgress ? 1231 : 1237;
        h *= 1000003;
        h ^= this.didDeleteAlbum ? 1231 : 1237;
        h *= 1000003;
        h ^= this.albumName.hashCode();
        h *= 1000003;
        h ^= this.isEditable ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.alertMessage == null) ? 0 : this.alertMessage.hashCode();
        return h;
    }

    /**
     * Copies the fields directly, which bypasses the null checks in the setters.
     */
    @Override
    public final AutoValue_GalleryScreen_Presenter_UiModel.Builder toBuilder()
    {
        AutoValue_GalleryScreen_Presenter_UiModel.Builder builder = new AutoValue_GalleryScreen_Presenter_UiModel.Builder();
        builder.loadInProgress = loadInProgress;
        builder.loadError = loadError;
        builder.nextPage = nextPage;
        builder.photos = photos;
        builder.loadMoreState = loadMoreState;
        builder.photosId = photosId;
        builder.deleteInProgress = deleteInProgress;
        builder.editInProgress = editInProgress;
        builder.didDeleteAlbum = didDeleteAlbum;
        builder.albumName = albumName;
        builder.isEditable = isEditable;
        builder.alertMessage = alertMessage;
        // 0x3f is the six flags 0x1 through 0x20 combined, so build() treats every primitive as
        // given. A new primitive property would need its own bit and a new full mask both here and
        // in build().
        builder.setBits = (byte) 0x3f;
        return builder;
    }

    /**
     * The fields are public, but assigning a primitive field directly leaves its setBits flag
     * clear, so build() still reports that property as missing; set primitives through the
     * setters.
     */
    public static final class Builder extends GalleryScreen.Presenter.UiModel.Builder
    {
        public boolean loadInProgress;
        public String loadError;
        public String nextPage;
        public List photos;
        public LoadMoreHelper.StateChangeEvent loadMoreState;
        public int photosId;
        public boolean deleteInProgress;
        public boolean editInProgress;
        public boolean didDeleteAlbum;
        public String albumName;
        public boolean isEditable;
        public GalleryScreen.Presenter.AlertMessage alertMessage;
        // Bit flags marking which primitive properties have been set
        public byte setBits;

        /**
         * Marks flag 0x1. The other primitive setters mark 0x2 for photosId, 0x4 for
         * deleteInProgress, 0x8 for editInProgress, 0x10 for didDeleteAlbum and 0x20 for
         * isEditable.
         */
        public final AutoValue_GalleryScreen_Presenter_UiModel.Builder setLoadInProgress(boolean loadInProgress)
        {
            this.loadInProgress = loadInProgress;
            setBits |= (byte) 0x1;
            return this;
        }

        /**
         * photos is required, so a null fails at once with a NullPointerException.
         */
        public final AutoValue_GalleryScreen_Presenter_UiModel.Builder setPhotos(List photos)
        {
            if (photos == null)
            {
                throw new NullPointerException("Null photos");
            }
            this.photos = photos;
            return this;
        }

        public final AutoValue_GalleryScreen_Presenter_UiModel.Builder setPhotosId(int photosId)
        {
            this.photosId = photosId;
            setBits |= (byte) 0x2;
            return this;
        }

        public final AutoValue_GalleryScreen_Presenter_UiModel.Builder setDeleteInProgress(boolean deleteInProgress)
        {
            this.deleteInProgress = deleteInProgress;
            setBits |= (byte) 0x4;
            return this;
        }

        public final AutoValue_GalleryScreen_Presenter_UiModel.Builder setEditInProgress(boolean editInProgress)
        {
            this.editInProgress = editInProgress;
            setBits |= (byte) 0x8;
            return this;
        }

        public final AutoValue_GalleryScreen_Presenter_UiModel.Builder setDidDeleteAlbum(boolean didDeleteAlbum)
        {
            this.didDeleteAlbum = didDeleteAlbum;
            setBits |= (byte) 0x10;
            return this;
        }

        /**
         * albumName is required and is rejected here when null, before build() runs.
         */
        public final AutoValue_GalleryScreen_Presenter_UiModel.Builder setAlbumName(String albumName)
        {
            if (albumName == null)
            {
                throw new NullPointerException("Null albumName");
            }
            this.albumName = albumName;
            return this;
        }

        /**
         * Optional; a null is stored as given.
         */
        public final AutoValue_GalleryScreen_Presenter_UiModel.Builder setLoadError(String loadError)
        {
            this.loadError = loadError;
            return this;
        }

        public final AutoValue_GalleryScreen_Presenter_UiModel.Builder setNextPage(String nextPage)
        {
            this.nextPage = nextPage;
            return this;
        }

        /**
         * Stores into loadMoreState; a null fails immediately with the message "Null
         * loadMoreState".
         */
        public final AutoValue_GalleryScreen_Presenter_UiModel.Builder setStateChangeEvent(LoadMoreHelper.StateChangeEvent loadMoreState)
        {
            if (loadMoreState == null)
            {
                throw new NullPointerException("Null loadMoreState");
            }
            this.loadMoreState = loadMoreState;
            return this;
        }

        /**
         * Sets isEditable and flag 0x20, the highest of the six bits that build() expects.
         */
        public final AutoValue_GalleryScreen_Presenter_UiModel.Builder setEditable(boolean isEditable)
        {
            this.isEditable = isEditable;
            setBits |= (byte) 0x20;
            return this;
        }

        /**
         * alertMessage is optional, and null is accepted.
         */
        public final AutoValue_GalleryScreen_Presenter_UiModel.Builder setAlertMessage(GalleryScreen.Presenter.AlertMessage alertMessage)
        {
            this.alertMessage = alertMessage;
            return this;
        }

        /**
         * Checks everything at once: setBits must equal 0x3f, and photos, loadMoreState and
         * albumName must be non-null. On failure it lists each missing name in property order. If
         * every setter ran except setPhotosId and setEditable, setBits is 0x1d and the message
         * ends " photosId isEditable".
         */
        public final GalleryScreen.Presenter.UiModel build()
        {
            if ((setBits != (byte) 0x3f)
                    || (this.photos == null)
                    || (this.loadMoreState == null)
                    || (this.albumName == null))
            {
                StringBuilder missing = new StringBuilder();
                if ((setBits & (byte) 0x1) == 0)
                {
                    missing.append(" loadInProgress");
                }
                if (this.photos == null)
                {
                    missing.append(" photos");
                }
                if (this.loadMoreState == null)
                {
                    missing.append(" loadMoreState");
                }
                if ((setBits & (byte) 0x2) == 0)
                {
                    missing.append(" photosId");
                }
                if ((setBits & (byte) 0x4) == 0)
                {
                    missing.append(" deleteInProgress");
                }
                if ((setBits & (byte) 0x8) == 0)
                {
                    missing.append(" editInProgress");
                }
                if ((setBits & (byte) 0x10) == 0)
                {
                    missing.append(" didDeleteAlbum");
                }
                if (this.albumName == null)
                {
                    missing.append(" albumName");
                }
                if ((setBits & (byte) 0x20) == 0)
                {
                    missing.append(" isEditable");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only after all checks pass, so every required value is present.
            return new AutoValue_GalleryScreen_Presenter_UiModel(
                    this.loadInProgress,
                    this.loadError,
                    this.nextPage,
                    this.photos,
                    this.loadMoreState,
                    this.photosId,
                    this.deleteInProgress,
                    this.editInProgress,
                    this.didDeleteAlbum,
                    this.albumName,
                    this.isEditable,
                    this.alertMessage);
        }
    }

}
