// Stand-in for Mortar's Presenter (Mortar is not served by Maven). Taking a view registers the
// presenter in the view's scope: onEnterScope runs once, onLoad each time a view is taken (with
// the state that onSave last wrote under getMortarBundleKey, or null), onExitScope when the scope
// is destroyed.
package com.fentevia.mobile.mortar;

import android.os.Bundle;

public abstract class Presenter<V> {
  /** The view taken last, or null once it is dropped. */
  public V view = null;

  private final Bundler registration = new Bundler() {
    @Override public String getMortarBundleKey() {
      return Presenter.this.getMortarBundleKey();
    }

    @Override public void onEnterScope(MortarScope scope) {
      Presenter.this.onEnterScope(scope);
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      if (view != null) Presenter.this.onLoad(savedInstanceState);
    }

    @Override public void onSave(Bundle outState) {
      Presenter.this.onSave(outState);
    }

    @Override public void onExitScope() {
      Presenter.this.onExitScope();
    }
  };

  /** The scope that the presenter joins when it takes the view. */
  protected abstract MortarScope extractScope(V view);

  public void takeView(V view) {
    if (view == null) throw new NullPointerException("new view must not be null");
    if (this.view != view) {
      if (this.view != null) dropView(this.view);
      this.view = view;
      extractScope(view).register(registration);
    }
  }

  /** Does nothing unless the view is the one taken last. */
  public void dropView(V view) {
    if (view == null) throw new NullPointerException("dropped view must not be null");
    if (view == this.view) this.view = null;
  }

  public final V getView() {
    return view;
  }

  protected String getMortarBundleKey() {
    return getClass().getName();
  }

  protected void onEnterScope(MortarScope scope) {
  }

  protected void onLoad(Bundle savedInstanceState) {
  }

  protected void onSave(Bundle outState) {
  }

  protected void onExitScope() {
  }
}
