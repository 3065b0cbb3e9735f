/*
 * Parcelable creator for CsWebView$SavedState: it rebuilds an instance through the Parcel
 * constructor and allocates typed arrays on request.
 */
package com.fentevia.mobile.util;

import android.os.Parcel;
import android.os.Parcelable;

class CsWebView$SavedState$1 implements Parcelable.Creator<CsWebView$SavedState> {
  @Override public CsWebView$SavedState createFromParcel(Parcel in) {
    return new CsWebView$SavedState(in);
  }

  @Override public CsWebView$SavedState[] newArray(int size) {
    return new CsWebView$SavedState[size];
  }
}
