/*
 * Presenter state carried inside the screen's parcel. writeToParcel and the Parcel constructor
 * must write and read the same single value. A null scrollPosition comes back as null, and the
 * presenter clears the position after restoring it once.
 */
package com.fentevia.mobile.ui.messaging;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.ui.util.ListScrollPosition;

// We only persist scrollPosition
  public class ConversationListScreen$Presenter$Data implements Parcelable {

    public static final Parcelable.Creator<ConversationListScreen$Presenter$Data> CREATOR =
        new ConversationListScreen$Presenter$Data$1();
    public ListScrollPosition scrollPosition;

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(scrollPosition, 0);
    }

    public ConversationListScreen$Presenter$Data() {
    }

    ConversationListScreen$Presenter$Data(Parcel in) {
      this.scrollPosition = in.readParcelable(ConversationListScreen$Presenter$Data.class.getClassLoader());
    }
  }
