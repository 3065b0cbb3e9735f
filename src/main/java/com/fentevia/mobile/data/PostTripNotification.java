/*
 * Mutable set of five flags for one post-trip notification, sent across Android components as a
 * Parcel. writeToParcel stores each flag as one byte, and CREATOR reads them back in the same
 * order into a new instance. findPendingPostTripFeedback reads the sent flag.
 */
package com.fentevia.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class that represents the state of interactivity on the Post Trip Notifications
 */
public class PostTripNotification implements Parcelable {
  public boolean read;
  public boolean sent;
  public boolean hidden;
  public boolean hostReminded;
  public boolean guestReminded;

  public PostTripNotification() {
  }

  /**
   * Reads the five bytes in exactly the order writeToParcel writes them; any non-zero byte means
   * true.
   */
  public static final Creator<PostTripNotification> CREATOR = new Creator<PostTripNotification>() {
    @Override
    public PostTripNotification createFromParcel(Parcel parcel) {
      PostTripNotification notification = new PostTripNotification();
      notification.read = parcel.readByte() != 0;
      notification.sent = parcel.readByte() != 0;
      notification.hidden = parcel.readByte() != 0;
      notification.hostReminded = parcel.readByte() != 0;
      notification.guestReminded = parcel.readByte() != 0;
      return notification;
    }

    @Override
    public PostTripNotification[] newArray(int i) {
      return new PostTripNotification[i];
    }
  };

  @Override
  public final int describeContents() {
    // No file descriptors are held, so there are no special contents.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // One byte per flag, 1 for true and 0 for false; adding or reordering a flag requires the same
    // change in createFromParcel.
    parcel.writeByte((byte) (read ? 1 : 0));
    parcel.writeByte((byte) (sent ? 1 : 0));
    parcel.writeByte((byte) (hidden ? 1 : 0));
    parcel.writeByte((byte) (hostReminded ? 1 : 0));
    parcel.writeByte((byte) (guestReminded ? 1 : 0));
  }
}
