package com.fentevia.mobile.ui.hangout;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.DelayableHandler;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.HangoutManager;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.DeepLinks;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.util.RemoteConfigManager;
import com.fentevia.mobile.ui.view.BaseSwipeableContentView;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

import retrofit2.Retrofit;

public final class ExploreHangoutsView$$InjectAdapter extends Binding<ExploreHangoutsView> {

  private Binding<Analytics> analytics;
  private Binding<CsAccount> csAccount;
  private Binding<MainActivityBlueprint.Presenter> presenter;
  private Binding<Picasso> picasso;
  private Binding<Thumbor> thumbor;
  private Binding<RemoteConfigManager> remoteConfig;
  private Binding<FlowPath> flow;
  private Binding<FenteviaServiceAPI> api;
  private Binding<ActivityOwner> activityOwner;
  private Binding<HangoutManager> hangoutManager;
  private Binding<HangoutsScreen.Presenter> screenPresenter;
  private Binding<Retrofit> retrofit;
  private Binding<DeepLinks> deepLinks;
  private Binding<DelayableHandler> delayableHandler;
  private Binding<BaseSwipeableContentView> base;

  public ExploreHangoutsView$$InjectAdapter() {
    // The key names members injection for this class.
    super(null, "members/com.fentevia.mobile.ui.hangout.ExploreHangoutsView", ExploreHangoutsView.class, false);
  }

  @Override
  public void a(Linker linker) {
    // Each dependency is requested by its fully qualified type name. Nested types use the $ form,
    // as in MainActivityBlueprint$Presenter.
    analytics = linker.f("com.fentevia.mobile.Analytics", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true);
    csAccount = linker.f("com.fentevia.mobile.manager.CsAccount", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true);
    presenter =
      linker.f("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true);
    picasso =
      linker.f("com.squareup.picasso.Picasso", ExploreHangoutsView.class, ExploreHangoutsView$$InjectAdapter.class.getClassLoader(),
      true);
    thumbor =
      linker.f("com.squareup.pollexor.Thumbor", ExploreHangoutsView.class, ExploreHangoutsView$$InjectAdapter.class.getClassLoader(),
      true);
    remoteConfig = linker.f("com.fentevia.mobile.ui.util.RemoteConfigManager", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true);
    flow =
      linker.f("com.fentevia.mobile.flow.FlowPath", ExploreHangoutsView.class, ExploreHangoutsView$$InjectAdapter.class.getClassLoader(),
      true);
    api = linker.f("com.fentevia.api.cs.FenteviaServiceAPI", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true);
    activityOwner =
      linker.f("com.fentevia.mobile.ui.ActivityOwner", ExploreHangoutsView.class, ExploreHangoutsView$$InjectAdapter.class.getClassLoader(),
      true);
    hangoutManager = linker.f("com.fentevia.mobile.manager.HangoutManager", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true);
    screenPresenter =
      linker.f("com.fentevia.mobile.ui.hangout.HangoutsScreen$Presenter", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true);
    retrofit =
      linker.f("retrofit2.Retrofit", ExploreHangoutsView.class, ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true);
    deepLinks = linker.f("com.fentevia.mobile.ui.DeepLinks", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true);
    delayableHandler = linker.f("com.fentevia.mobile.DelayableHandler", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true);
    // The superclass binding uses a members/ key and passes false where the others pass true.
    base = linker.f("members/com.fentevia.mobile.ui.view.BaseSwipeableContentView", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), false);
  }

  @Override
  public void c(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding is listed as a members-injection dependency; getBindings receives none.
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(csAccount);
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(thumbor);
    injectMembersBindings.add(remoteConfig);
    injectMembersBindings.add(flow);
    injectMembersBindings.add(api);
    injectMembersBindings.add(activityOwner);
    injectMembersBindings.add(hangoutManager);
    injectMembersBindings.add(screenPresenter);
    injectMembersBindings.add(retrofit);
    injectMembersBindings.add(deepLinks);
    injectMembersBindings.add(delayableHandler);
    injectMembersBindings.add(base);
  }

  @Override
  public void d(ExploreHangoutsView object) {
    object.analytics = analytics.get();
    object.csAccount = csAccount.get();
    // The presenter binding fills the field named mainPresenter.
    object.mainPresenter = presenter.get();
    object.picasso = picasso.get();
    object.thumbor = thumbor.get();
    object.remoteConfig = remoteConfig.get();
    object.flow = flow.get();
    object.api = api.get();
    object.activityOwner = activityOwner.get();
    object.hangoutManager = hangoutManager.get();
    object.screenPresenter = screenPresenter.get();
    retrofit.get();
    object.deepLinks = deepLinks.get();
    object.delayableHandler = delayableHandler.get();
    // Superclass members are injected after this class's own fields.
    base.d(object);
  }
}
