/*
 * Saved view state for CsWebView that wraps the parent's state and carries a Bundle of WebView
 * state. The Parcel constructor reads in the same order that writeToParcel writes: parent state
 * first, then the bundle.
 */
package com.fentevia.mobile.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class CsWebView$SavedState extends View.BaseSavedState {
  public static final Parcelable.Creator<CsWebView$SavedState> CREATOR = new CsWebView$SavedState$1();
  Bundle viewState;

  CsWebView$SavedState(Parcel in) {
    super(in);
    // This class's loader is passed so the Bundle's contents can be unmarshalled.
    viewState = in.readBundle(getClass().getClassLoader());
  }

  CsWebView$SavedState(Parcelable superState) {
    super(superState);
  }

  @Override public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeBundle(viewState);
  }
}
