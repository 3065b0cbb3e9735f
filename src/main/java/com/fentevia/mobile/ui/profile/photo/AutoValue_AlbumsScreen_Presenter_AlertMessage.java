/*
 * Immutable alert-message value holding a text and a duration. The only constructor sets the
 * resource id and click listener to null. equals accepts any AlertMessage and compares all four
 * values through its getters, and hashCode mixes the same four values. The Builder's build()
 * checks that message is non-null and that bit 0x1 of initBits is set, because the int duration
 * cannot use null to mark a missing value.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.view.View;

final class AutoValue_AlbumsScreen_Presenter_AlertMessage extends AlbumsScreen.Presenter.AlertMessage {

  public final String message;
  public final int duration;
  public final Integer action;
  public final View.OnClickListener actionListener;

  public AutoValue_AlbumsScreen_Presenter_AlertMessage(
      String message,
      int duration) {
    this.message = message;
    this.duration = duration;
    this.action = null;
    this.actionListener = null;
  }

  @Override
  public final String getText() {
    return message;
  }

  @Override
  public final int getDuration() {
    return duration;
  }

  @Override
  public final Integer getMessageResId() {
    // Returns the action field, which is null for every instance built by this class's
    // constructor.
    return action;
  }

  @Override
  public final View.OnClickListener getClickListener() {
    return actionListener;
  }

  @Override
  public final String toString() {
    return "AlertMessage{"
         + "message=" + message + ", "
         + "duration=" + duration + ", "
         + "action=" + action + ", "
         + "actionListener=" + actionListener
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AlbumsScreen.Presenter.AlertMessage) {
      AlbumsScreen.Presenter.AlertMessage that = (AlbumsScreen.Presenter.AlertMessage) o;
      // Relies on message being non-null, which build() enforces before construction.
      return (this.message.equals(that.getText()))
           && (this.duration == that.getDuration())
           && ((this.action == null) ? (that.getMessageResId() == null) : this.action.equals(that.getMessageResId()))
           && ((this.actionListener == null) ? (that.getClickListener() == null) : this.actionListener.equals(that.getClickListener()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with null
    // fields contributing 0; with both nullable fields null this gives ((1000003 ^
    // message.hashCode()) * 1000003 ^ duration) * 1000003 * 1000003, wrapping on int overflow.
    int h = 1;
    h *= 1000003;
    h ^= message.hashCode();
    h *= 1000003;
    h ^= duration;
    h *= 1000003;
    h ^= (action == null) ? 0 : action.hashCode();
    h *= 1000003;
    h ^= (actionListener == null) ? 0 : actionListener.hashCode();
    return h;
  }

  public static final class Builder implements AlbumsScreen.Presenter.AlertMessage.Builder {
    public String message;
    public int duration;
    public byte initBits;

    public final AlbumsScreen.Presenter.AlertMessage build() {
      // Example: a message of "Saved" with initBits 0 fails with "Missing required properties:
      // duration"; when both are missing, the text ends in " message duration".
      if (initBits == 0x1
          && message != null) {
        return new AutoValue_AlbumsScreen_Presenter_AlertMessage(
            this.message,
            this.duration);
      }
      StringBuilder missing = new StringBuilder();
      if (message == null) {
        missing.append(" message");
      }
      if ((initBits & 0x1) == 0) {
        missing.append(" duration");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }

  }

}
