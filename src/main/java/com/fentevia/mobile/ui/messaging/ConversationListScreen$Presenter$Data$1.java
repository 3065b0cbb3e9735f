/*
 * Parcelable creator behind Data.CREATOR, which rebuilds Data through its package-private Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package com.fentevia.mobile.ui.messaging;

import android.os.Parcel;
import android.os.Parcelable;

final class ConversationListScreen$Presenter$Data$1 implements Parcelable.Creator<ConversationListScreen$Presenter$Data> {
    @Override public ConversationListScreen$Presenter$Data createFromParcel(Parcel source) {
      return new ConversationListScreen$Presenter$Data(source);
    }

    @Override public ConversationListScreen$Presenter$Data[] newArray(int size) {
      return new ConversationListScreen$Presenter$Data[size];
    }
  }
