package com.fentevia.mobile.ui.profile.verification;

import android.webkit.CookieManager;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.perimeterx.msdk.PXManager;

import java.util.Set;

/**
 * A {@code Binding<CsWebView>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.</li>
 * <li>Depending on other Bindings.</li>
 * </ul>
 */
public final class CsWebView$$InjectAdapter extends Binding {
  /**
   * Both bindings stay null until attach runs, so injectMembers must only be called after linking.
   */
  private Binding<CookieManager> cookieManager;

  private Binding<PXManager> pxManager;

  public CsWebView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.verification.CsWebView", false, CsWebView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The string keys must match the keys under which the graph provides CookieManager and
    // PXManager.
    cookieManager = (Binding<CookieManager>) linker.requestBinding("android.webkit.CookieManager", CsWebView.class, getClass().getClassLoader());
    pxManager = (Binding<PXManager>) linker.requestBinding("com.perimeterx.msdk.PXManager", CsWebView.class, getClass().getClassLoader());
  }

  /**
   * Registers any required dependencies to {@code getDependencies()}.
   */
  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(cookieManager);
    injectMembersBindings.add(pxManager);
  }

  @Override
  public void injectMembers(Object object) {
    // Writes straight into the package-visible fields. No supertype binding is requested, so
    // ancestors of CsWebView get nothing injected here.
    CsWebView target = (CsWebView)object;
    target.cookieManager = cookieManager.get();
    target.pxManager = pxManager.get();
  }
}
