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

/**
 * Fills HostingView's injected fields; the names used here must match HostingView's public fields.
 */
public final class HostingView$$InjectAdapter extends Binding<HostingView> {
  public Binding<HostingScreen.Presenter> presenter;
  public Binding<Thumbor> thumbor;
  public Binding<CsAccount> account;
  public Binding<FlowPath> flow;
  public Binding<Analytics> analytics;
  public Binding<MainActivityBlueprint.Presenter> mainPresenter;
  public Binding<CoordinatorLayout> coordinatorLayout;

  public HostingView$$InjectAdapter() {
    // The key is "members/" plus the class name, which marks this as the members binding for
    // HostingView.
    super(null, "members/com.fentevia.mobile.ui.hosting.HostingView", HostingView.class, false);
  }

  @Override
  public void a(Linker linker) {
    // Keys are fully qualified class names, using '$' for nested classes such as
    // HostingScreen$Presenter.
    presenter = (Binding<HostingScreen.Presenter>) linker.f("com.fentevia.mobile.ui.hosting.HostingScreen$Presenter", HostingView.class, getClass().getClassLoader(), true);
    thumbor = (Binding<Thumbor>) linker.f("com.squareup.pollexor.Thumbor", HostingView.class, getClass().getClassLoader(), true);
    account = (Binding<CsAccount>) linker.f("com.fentevia.mobile.manager.CsAccount", HostingView.class, getClass().getClassLoader(), true);
    flow = (Binding<FlowPath>) linker.f("com.fentevia.mobile.flow.FlowPath", HostingView.class, getClass().getClassLoader(), true);
    analytics = (Binding<Analytics>) linker.f("com.fentevia.mobile.Analytics", HostingView.class, getClass().getClassLoader(), true);
    mainPresenter = (Binding<MainActivityBlueprint.Presenter>) linker.f("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", HostingView.class, getClass().getClassLoader(), true);
    // The superclass gets a "members/" key, and d passes the target to it after this class's
    // fields are set.
    coordinatorLayout = (Binding<CoordinatorLayout>) linker.f("members/androidx.coordinatorlayout.widget.CoordinatorLayout", HostingView.class, getClass().getClassLoader(), false);
  }

  @Override
  public void c(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(thumbor);
    injectMembersBindings.add(account);
    injectMembersBindings.add(flow);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(mainPresenter);
    injectMembersBindings.add(coordinatorLayout);
  }

  @Override
  public void d(Object object) {
    HostingView target = (HostingView)object;
    target.presenter = presenter.get();
    Thumbor thumbor = this.thumbor.get();
    target.account = account.get();
    target.flow = flow.get();
    target.analytics = analytics.get();
    target.mainPresenter = mainPresenter.get();
    coordinatorLayout.d(target);
  }
}
