/*
 * Injects HostingView's fields through a dagger-style linker. `attach` requests one binding per
 * dependency and must run first, because every field starts out null. `getDependencies` then
 * reports all seven bindings so the linker can resolve them before use. `injectMembers` copies the
 * resolved instances onto an existing view and finally lets the CoordinatorLayout members binding
 * inject the same target.
 */
package com.fentevia.mobile.ui.hosting;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

public final class HostingView$$InjectAdapter extends Binding<HostingView> {
  public Binding<HostingScreen.Presenter> presenter;
  public Binding<Thumbor> thumbor;
  public Binding<CsAccount> account;
  public Binding<FlowPath> flow;
  public Binding<Analytics> analytics;
  public Binding<MainActivityBlueprint.Presenter> mainPresenter;
  public Binding<CoordinatorLayout> coordinatorLayout;

  public HostingView$$InjectAdapter() {
    // Only a "members/" key is given, so this binding fills fields of a HostingView that layout
    // inflation has already built through its Context and AttributeSet constructor.
    super(null, "members/com.fentevia.mobile.ui.hosting.HostingView", false, HostingView.class);
  }

  @Override
  public void attach(Linker linker) {
    presenter = (Binding<HostingScreen.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.hosting.HostingScreen$Presenter", HostingView.class, getClass().getClassLoader(), true, true);
    thumbor = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", HostingView.class, getClass().getClassLoader(), true, true);
    account = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", HostingView.class, getClass().getClassLoader(), true, true);
    flow = (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath", HostingView.class, getClass().getClassLoader(), true, true);
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", HostingView.class, getClass().getClassLoader(), true, true);
    mainPresenter = (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", HostingView.class, getClass().getClassLoader(), true, true);
    // The superclass is requested by its own "members/" key and with the fourth argument false,
    // unlike the other six requests, which all pass true.
    coordinatorLayout = (Binding<CoordinatorLayout>) linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", HostingView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    // All seven bindings, including the superclass one, go into injectMembersBindings, and
    // getBindings is left untouched.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(thumbor);
    injectMembersBindings.add(account);
    injectMembersBindings.add(flow);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(mainPresenter);
    injectMembersBindings.add(coordinatorLayout);
  }

  @Override
  public void injectMembers(HostingView object) {
    HostingView target = (HostingView)object;
    target.presenter = presenter.get();
    Thumbor thumbor = this.thumbor.get();
    target.account = account.get();
    target.flow = flow.get();
    target.analytics = analytics.get();
    target.mainPresenter = mainPresenter.get();
    // Superclass members are injected last, on the same target, through the CoordinatorLayout
    // binding.
    coordinatorLayout.injectMembers(target);
  }
}
