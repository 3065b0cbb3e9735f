/*
 * Fills the injected fields of an ExploreHangoutsView from a Linker's bindings. attach asks the
 * Linker for one binding per dependency, keyed by the dependency's fully qualified name; nested
 * types such as the two presenters are keyed by their binary names using "$". getDependencies
 * reports every one of those bindings as a member-injection dependency. injectMembers reads each
 * binding's value into the matching field, then hands the view to the BaseSwipeableContentView
 * members binding. attach has to run before the other two methods, because every binding field is
 * null until then.
 */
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

  /**
   * One binding per injected field of the view; each stays null until attach assigns it.
   */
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
  /**
   * Binding for the superclass's members rather than for a provided value; it fills the fields
   * declared on BaseSwipeableContentView.
   */
  private Binding<BaseSwipeableContentView> base;

  public ExploreHangoutsView$$InjectAdapter() {
    // The first key is null and the second uses the "members/" prefix, the same form this adapter
    // uses to request the base-class binding, so this binding is keyed for member injection of the
    // view.
    super(null, "members/com.fentevia.mobile.ui.hangout.ExploreHangoutsView", false, ExploreHangoutsView.class);
  }

  @Override
  public void attach(Linker linker) {
    // Every request names ExploreHangoutsView as the requiring class and passes this adapter's
    // class loader; all but the base-class request pass true, true as the last two arguments.
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true, true);
    csAccount = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true, true);
    presenter =
      (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true, true);
    picasso =
      (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ExploreHangoutsView.class, ExploreHangoutsView$$InjectAdapter.class.getClassLoader(),
      true, true);
    thumbor =
      (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", ExploreHangoutsView.class, ExploreHangoutsView$$InjectAdapter.class.getClassLoader(),
      true, true);
    remoteConfig = (Binding<RemoteConfigManager>) linker.requestBinding("com.fentevia.mobile.ui.util.RemoteConfigManager", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true, true);
    flow =
      (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath", ExploreHangoutsView.class, ExploreHangoutsView$$InjectAdapter.class.getClassLoader(),
      true, true);
    api = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true, true);
    activityOwner =
      (Binding<ActivityOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", ExploreHangoutsView.class, ExploreHangoutsView$$InjectAdapter.class.getClassLoader(),
      true, true);
    hangoutManager = (Binding<HangoutManager>) linker.requestBinding("com.fentevia.mobile.manager.HangoutManager", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true, true);
    screenPresenter =
      (Binding<HangoutsScreen.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.hangout.HangoutsScreen$Presenter", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true, true);
    retrofit =
      (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", ExploreHangoutsView.class, ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true, true);
    deepLinks = (Binding<DeepLinks>) linker.requestBinding("com.fentevia.mobile.ui.DeepLinks", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true, true);
    delayableHandler = (Binding<DelayableHandler>) linker.requestBinding("com.fentevia.mobile.DelayableHandler", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), true, true);
    // The only request with false as its fourth argument, and the only key here with the
    // "members/" prefix.
    base = (Binding<BaseSwipeableContentView>) linker.requestBinding("members/com.fentevia.mobile.ui.view.BaseSwipeableContentView", ExploreHangoutsView.class,
      ExploreHangoutsView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All fifteen bindings go into the member-injection set and none into the get set, since this
    // adapter fills an existing view rather than constructing one.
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
  public void injectMembers(ExploreHangoutsView object) {
    // Each value comes from its binding's get(), so whether the view receives a shared or a fresh
    // instance is up to that binding.
    object.analytics = analytics.get();
    object.csAccount = csAccount.get();
    // The presenter binding fills the field named mainPresenter, not one named presenter.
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
    // Runs after this class's own fields are set, so the base-class fields are filled last.
    base.injectMembers(object);
  }
}
