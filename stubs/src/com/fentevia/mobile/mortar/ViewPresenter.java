// Stand-in for Mortar's ViewPresenter (Mortar is not served by Maven): a presenter of an Android
// view, which joins the scope of the view's context.
package com.fentevia.mobile.mortar;

import android.view.View;

public class ViewPresenter<V extends View> extends Presenter<V> {
  @Override protected MortarScope extractScope(V view) {
    return Mortar.getScope(view.getContext());
  }
}
