/*
 * Rebuilds OfferComposerScreen objects from a Parcel for Android's Parcelable machinery by handing
 * the parcel to the screen's Parcel constructor.
 */
package com.fentevia.mobile.ui.profile.composer;

import android.os.Parcel;
import android.os.Parcelable;

final class OfferComposerScreen$1 implements Parcelable.Creator<OfferComposerScreen> {
   @Override
   public OfferComposerScreen createFromParcel(Parcel in) {
      return new OfferComposerScreen(in);
   }

   @Override
   public OfferComposerScreen[] newArray(int size) {
      return new OfferComposerScreen[size];
   }
}
