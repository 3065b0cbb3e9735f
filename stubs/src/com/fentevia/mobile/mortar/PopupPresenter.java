// Stand-in for Mortar's PopupPresenter (Mortar is not served by Maven). It keeps what is shown, so
// that a popup dropped while showing (an activity going away) is shown again when a popup is
// taken, also after the state was saved and restored.
package com.fentevia.mobile.mortar;

import android.os.Bundle;
import android.os.Parcelable;

public abstract class PopupPresenter<D extends Parcelable, R> extends Presenter<Popup<D, R>> {
  private final String whatToShowKey;
  private D whatToShow;

  public PopupPresenter() {
    this("");
  }

  /** The key tells apart the saved state of several popups of one presenter. */
  public PopupPresenter(String customStateKey) {
    this.whatToShowKey = "popup" + customStateKey;
  }

  /** The info being shown, or null. */
  public D showing() {
    return whatToShow;
  }

  public void show(D info) {
    if (whatToShow == info || (whatToShow != null && whatToShow.equals(info))) return;
    whatToShow = info;
    Popup<D, R> popup = getView();
    if (popup == null) return;
    popup.show(whatToShow, true, this);
  }

  public void dismiss() {
    if (whatToShow == null) return;
    whatToShow = null;
    Popup<D, R> popup = getView();
    if (popup != null && popup.isShowing()) popup.dismiss();
  }

  /** Called by the popup when it closes, with its result. */
  public final void onDismissed(R result) {
    whatToShow = null;
    onPopupResult(result);
  }

  protected abstract void onPopupResult(R result);

  @Override protected MortarScope extractScope(Popup<D, R> popup) {
    return Mortar.getScope(popup.getContext());
  }

  /** The shown info is kept, so that the next popup taken shows it again. */
  @Override public void dropView(Popup<D, R> popup) {
    if (popup == getView() && popup.isShowing()) popup.dismiss();
    super.dropView(popup);
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    if (whatToShow == null && savedInstanceState != null) {
      whatToShow = savedInstanceState.getParcelable(whatToShowKey);
    }
    if (whatToShow == null) return;
    Popup<D, R> popup = getView();
    if (popup != null && !popup.isShowing()) popup.show(whatToShow, false, this);
  }

  @Override protected void onSave(Bundle outState) {
    if (whatToShow != null) outState.putParcelable(whatToShowKey, whatToShow);
  }
}
