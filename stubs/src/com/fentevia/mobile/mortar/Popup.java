// Stand-in for Mortar's Popup (Mortar is not served by Maven): a view that a PopupPresenter shows
// with its info and that reports its result through PopupPresenter.onDismissed.
package com.fentevia.mobile.mortar;

import android.content.Context;
import android.os.Parcelable;

public interface Popup<D extends Parcelable, R> {
  void show(D info, boolean withFlourish, PopupPresenter<D, R> presenter);

  boolean isShowing();

  void dismiss();

  Context getContext();
}
