/*
 * Holds an immutable alert for the gallery screen: a required message and duration plus an
 * optional action and click listener, compared and hashed by value. Instances come from the nested
 * Builder, whose public fields are assigned directly and then checked in build().
 */
package com.fentevia.mobile.ui.profile.photo;

import android.view.View;

final class AutoValue_GalleryScreen_Presenter_AlertMessage extends GalleryScreen.Presenter.AlertMessage
{
    public final String message;
    public final int duration;
    public final Integer action;
    public final View.OnClickListener actionListener;

    public AutoValue_GalleryScreen_Presenter_AlertMessage(
        String message,
        int duration,
        Integer action,
        View.OnClickListener actionListener)
    {
        this.message = message;
        this.duration = duration;
        this.action = action;
        this.actionListener = actionListener;
    }

    @Override
    public final String getMessage()
    {
        return message;
    }

    /**
     * Returns the value held in duration.
     */
    @Override
    public final int getMessageRes()
    {
        return duration;
    }

    @Override
    public final Integer getIconRes()
    {
        return action;
    }

    @Override
    public final View.OnClickListener getClickListener()
    {
        return actionListener;
    }

    @Override
    public final String toString()
    {
        return "AlertMessage{"
            + "message=" + message + ", "
            + "duration=" + duration + ", "
            + "action=" + action + ", "
            + "actionListener=" + actionListener
            + "}";
    }

    /**
     * Compares with any AlertMessage through its getters, matching duration against getMessageRes
     * and action against getIconRes. message is compared without a null check because build()
     * refuses a null message; action and actionListener may be null on either side.
     */
    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof GalleryScreen.Presenter.AlertMessage)
        {
            GalleryScreen.Presenter.AlertMessage that = (GalleryScreen.Presenter.AlertMessage) o;
            return (this.message.equals(that.getMessage()))
                && (this.duration == that.getMessageRes())
                && ((this.action == null) ? (that.getIconRes() == null) : this.action.equals(that.getIconRes()))
                && ((this.actionListener == null) ? (that.getClickListener() == null) : this.actionListener.equals(that.getClickListener()));
        }
        return false;
    }

    /**
     * Starts from 1, then for each property multiplies by 1000003 and XORs in its hash, with null
     * counted as 0, which keeps it consistent with equals.
     */
    @Override
    public final int hashCode()
    {
        int h = 1;
        h *= 1000003;
        h ^= this.message.hashCode();
        h *= 1000003;
        h ^= this.duration;
        h *= 1000003;
        h ^= (this.action == null) ? 0 : this.action.hashCode();
        h *= 1000003;
        h ^= (this.actionListener == null) ? 0 : this.actionListener.hashCode();
        return h;
    }

    /**
     * Has no setters, so callers assign the public fields directly. Setting duration also means
     * setting bit 1 of setBits by hand, because a default 0 duration cannot otherwise be told
     * apart from an unset one.
     */
    public static final class Builder extends GalleryScreen.Presenter.AlertMessage.Builder
    {
        public String message;
        public int duration;
        public Integer action;
        public View.OnClickListener actionListener;
        // Bit flag marking whether duration has been set
        public byte setBits;

        /**
         * Succeeds only when setBits is exactly 1 and message is non-null. Otherwise it names each
         * missing property, for example " message duration" when neither was given, and throws
         * IllegalStateException.
         */
        public final GalleryScreen.Presenter.AlertMessage build()
        {
            if (setBits != (byte) 1
                || (this.message == null))
            {
                StringBuilder missing = new StringBuilder();
                if (this.message == null)
                {
                    missing.append(" message");
                }
                if ((setBits & (byte) 1) == 0)
                {
                    missing.append(" duration");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_GalleryScreen_Presenter_AlertMessage(
                this.message,
                this.duration,
                this.action,
                this.actionListener);
        }
    }

}
