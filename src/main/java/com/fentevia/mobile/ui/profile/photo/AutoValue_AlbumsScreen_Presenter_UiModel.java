/*
 * Holds one immutable snapshot of the albums screen state: the album list, paging cursor, loading
 * and refreshing flags, total count, load-more state, search query and an optional alert, with
 * value-based equals, hashCode and toString. New snapshots come from the nested Builder. The
 * Builder starts either empty or seeded from an existing snapshot through toBuilder(), is changed
 * with setters and is finished with build(). build() is where the required properties are
 * enforced; the constructor copies its arguments without checks.
 */
package com.fentevia.mobile.ui.profile.photo;

import com.fentevia.api.cs.model.ListAlbum;
import com.fentevia.mobile.ui.util.LoadMoreHelper;

import java.util.List;

/**
 * The fields are public and final, so a snapshot never changes after construction, and each state
 * change means building a new one.
 */
final class AutoValue_AlbumsScreen_Presenter_UiModel extends AlbumsScreen.Presenter.UiModel
{
    public final List<ListAlbum> albums;
    public final String cursor;
    public final boolean loading;
    public final int totalCount;
    public final LoadMoreHelper.StateChangeEvent stateChangeEvent;
    public final boolean refreshing;
    public final String searchQuery;
    public final AlbumsScreen.Presenter.AlertMessage alertMessage;

    /**
     * Takes its arguments by position in declaration order, so a caller must match that order
     * exactly; build() passes them in that order.
     */
    public AutoValue_AlbumsScreen_Presenter_UiModel(
            List<ListAlbum> albums,
            String cursor,
            boolean loading,
            int totalCount,
            LoadMoreHelper.StateChangeEvent stateChangeEvent,
            boolean refreshing,
            String searchQuery,
            AlbumsScreen.Presenter.AlertMessage alertMessage)
    {
        this.albums = albums;
        this.cursor = cursor;
        this.loading = loading;
        this.totalCount = totalCount;
        this.stateChangeEvent = stateChangeEvent;
        this.refreshing = refreshing;
        this.searchQuery = searchQuery;
        this.alertMessage = alertMessage;
    }

    @Override
    public final List<ListAlbum> getAlbums()
    {
        return albums;
    }

    @Override
    public final String getCursor()
    {
        return cursor;
    }

    @Override
    public final boolean isLoading()
    {
        return loading;
    }

    @Override
    public final int getTotalCount()
    {
        return totalCount;
    }

    @Override
    public final LoadMoreHelper.StateChangeEvent getStateChangeEvent()
    {
        return stateChangeEvent;
    }

    @Override
    public final boolean isRefreshing()
    {
        return refreshing;
    }

    @Override
    public final String getSearchQuery()
    {
        return searchQuery;
    }

    @Override
    public final AlbumsScreen.Presenter.AlertMessage getAlertMessage()
    {
        return alertMessage;
    }

    @Override
    public final String toString()
    {
        return "UiModel{albums=" + albums + ", cursor=" + cursor + ", loading=" + loading
                + ", totalCount=" + totalCount + ", stateChangeEvent=" + stateChangeEvent
                + ", refreshing=" + refreshing + ", searchQuery=" + searchQuery
                + ", alertMessage=" + alertMessage + "}";
    }

    /**
     * Compares against any UiModel through its getters rather than its fields, so another
     * implementation holding equal values counts as equal. albums and stateChangeEvent are
     * dereferenced directly because build() refuses null for both, while cursor, searchQuery and
     * alertMessage go through null-aware checks.
     */
    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof AlbumsScreen.Presenter.UiModel))
        {
            return false;
        }
        AlbumsScreen.Presenter.UiModel that = (AlbumsScreen.Presenter.UiModel) o;
        return albums.equals(that.getAlbums())
                && (cursor == null ? that.getCursor() == null : cursor.equals(that.getCursor()))
                && loading == that.isLoading()
                && totalCount == that.getTotalCount()
                && stateChangeEvent.equals(that.getStateChangeEvent())
                && refreshing == that.isRefreshing()
                && (searchQuery == null ? that.getSearchQuery() == null : searchQuery.equals(that.getSearchQuery()))
                && (alertMessage == null ? that.getAlertMessage() == null : alertMessage.equals(that.getAlertMessage()));
    }

    /**
     * Folds in each property in declaration order: it multiplies by 1000003, then XORs in the
     * property's hash, with null counted as 0 and booleans as 1231 or 1237. The same properties
     * feed equals, so snapshots that are equal always produce the same value.
     */
    @Override
    public final int hashCode()
    {
        int h = 1000003;
        h ^= albums.hashCode();
        h *= 1000003;
        h ^= (cursor == null) ? 0 : cursor.hashCode();
        h *= 1000003;
        h ^= loading ? 1231 : 1237;
        h *= 1000003;
        h ^= totalCount;
        h *= 1000003;
        h ^= stateChangeEvent.hashCode();
        h *= 1000003;
        h ^= refreshing ? 1231 : 1237;
        h *= 1000003;
        h ^= (searchQuery == null) ? 0 : searchQuery.hashCode();
        h *= 1000003;
        h ^= (alertMessage == null) ? 0 : alertMessage.hashCode();
        return h;
    }

    /**
     * Copies every property, so build() on the returned builder succeeds without another setter.
     */
    @Override
    public final AlbumsScreen.Presenter.UiModel.Builder toBuilder()
    {
        return new Builder(this);
    }

    /**
     * Uses boxed Boolean and Integer for the primitive properties so that null can mean "never
     * set". build() relies on this to tell a false or zero apart from a missing value.
     */
    static final class Builder implements AlbumsScreen.Presenter.UiModel.Builder
    {
        private List<ListAlbum> albums;
        private String cursor;
        private Boolean loading;
        private Integer totalCount;
        private LoadMoreHelper.StateChangeEvent stateChangeEvent;
        private Boolean refreshing;
        private String searchQuery;
        private AlbumsScreen.Presenter.AlertMessage alertMessage;

        /**
         * Starts with every property null, so build() fails until albums, loading, totalCount,
         * stateChangeEvent and refreshing have all been set.
         */
        Builder()
        {
        }

        /**
         * Reads each property through the getters of any UiModel, so a snapshot from another
         * implementation can be copied too; primitives are boxed on assignment.
         */
        private Builder(AlbumsScreen.Presenter.UiModel source)
        {
            this.albums = source.getAlbums();
            this.cursor = source.getCursor();
            this.loading = source.isLoading();
            this.totalCount = source.getTotalCount();
            this.stateChangeEvent = source.getStateChangeEvent();
            this.refreshing = source.isRefreshing();
            this.searchQuery = source.getSearchQuery();
            this.alertMessage = source.getAlertMessage();
        }

        /**
         * Throws a NullPointerException at once rather than waiting for build(), since albums is
         * required.
         */
        @Override
        public AlbumsScreen.Presenter.UiModel.Builder setAlbums(List<ListAlbum> albums)
        {
            if (albums == null)
            {
                throw new NullPointerException("Null albums");
            }
            this.albums = albums;
            return this;
        }

        /**
         * cursor is optional, and null is accepted and kept.
         */
        @Override
        public AlbumsScreen.Presenter.UiModel.Builder setCursor(String cursor)
        {
            this.cursor = cursor;
            return this;
        }

        @Override
        public AlbumsScreen.Presenter.UiModel.Builder setLoading(boolean loading)
        {
            this.loading = loading;
            return this;
        }

        @Override
        public AlbumsScreen.Presenter.UiModel.Builder setTotalCount(int totalCount)
        {
            this.totalCount = totalCount;
            return this;
        }

        /**
         * Like setAlbums, fails fast on null because stateChangeEvent is required.
         */
        @Override
        public AlbumsScreen.Presenter.UiModel.Builder setStateChangeEvent(LoadMoreHelper.StateChangeEvent stateChangeEvent)
        {
            if (stateChangeEvent == null)
            {
                throw new NullPointerException("Null stateChangeEvent");
            }
            this.stateChangeEvent = stateChangeEvent;
            return this;
        }

        @Override
        public AlbumsScreen.Presenter.UiModel.Builder setRefreshing(boolean refreshing)
        {
            this.refreshing = refreshing;
            return this;
        }

        @Override
        public AlbumsScreen.Presenter.UiModel.Builder setSearchQuery(String searchQuery)
        {
            this.searchQuery = searchQuery;
            return this;
        }

        @Override
        public AlbumsScreen.Presenter.UiModel.Builder setAlertMessage(AlbumsScreen.Presenter.AlertMessage alertMessage)
        {
            this.alertMessage = alertMessage;
            return this;
        }

        /**
         * Gathers the name of every missing required property before throwing, so a single failure
         * reports them all. For a builder where only setAlbums and setLoading were called, the
         * message reads "Missing required properties: totalCount stateChangeEvent refreshing".
         */
        @Override
        public AlbumsScreen.Presenter.UiModel build()
        {
            String missing = "";
            if (albums == null)
            {
                missing += " albums";
            }
            if (loading == null)
            {
                missing += " loading";
            }
            if (totalCount == null)
            {
                missing += " totalCount";
            }
            if (stateChangeEvent == null)
            {
                missing += " stateChangeEvent";
            }
            if (refreshing == null)
            {
                missing += " refreshing";
            }
            if (!missing.isEmpty())
            {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Auto-unboxing of loading, totalCount and refreshing cannot hit null here, because
            // the checks above have ruled out null for each.
            return new AutoValue_AlbumsScreen_Presenter_UiModel(albums, cursor, loading, totalCount,
                    stateChangeEvent, refreshing, searchQuery, alertMessage);
        }
    }
}
