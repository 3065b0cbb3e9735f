/*
 * Parcelable creator for ConversationListScreen, which rebuilds a screen through its Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package com.fentevia.mobile.ui.messaging;

import android.os.Parcel;
import android.os.Parcelable;

final class ConversationListScreen$1 implements Parcelable.Creator<ConversationListScreen> {
    @Override public ConversationListScreen createFromParcel(Parcel source) {
      return new ConversationListScreen(source);
    }

    @Override public ConversationListScreen[] newArray(int size) {
      return new ConversationListScreen[size];
    }
  }
