/*
 * Creates the event details presenter for the injector. attach runs first and looks up, by string
 * key, one binding for each of the twelve constructor arguments, plus a members binding for
 * BaseViewPresenter. getDependencies reports those bindings so the graph can be checked. get()
 * then builds the presenter from the twelve resolved values and injects the base-class members.
 * The adapter keeps these bindings between calls, so get() and injectMembers work only after
 * attach has run.
 */
package com.fentevia.mobile.ui.events.detail;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.service.alarm.EventAlarmManager;
import com.fentevia.mobile.ui.DeepLinks;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.util.ThumborUtils;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

import retrofit2.Retrofit;

public final class EventDetailsScreen$Presenter$$InjectAdapter extends Binding<EventDetailsScreen.Presenter> {
  public Binding<CsApp> app;
  public Binding<MainActivityBlueprint.Presenter> mainPresenter;
  public Binding<FenteviaServiceAPI> api;
  public Binding<Picasso> picasso;
  public Binding<EventDetailsScreen.Presenter.Data> data;
  public Binding<EventAlarmManager> alarmManager;
  public Binding<CsAccount> account;
  public Binding<Analytics> analytics;
  public Binding<Retrofit> retrofit;
  public Binding<DeepLinks> deepLinks;
  public Binding<ThumborUtils> thumborUtils;
  public Binding<Thumbor> thumbor;
  /**
   * Members binding for the base presenter class; it fills inherited injected fields that the
   * constructor does not set.
   */
  public Binding<? super EventDetailsScreen.Presenter> supertype;

  public EventDetailsScreen$Presenter$$InjectAdapter() {
    // Takes one key for providing the presenter and a separate "members/" key for injecting into
    // an existing presenter.
    super("com.fentevia.mobile.ui.events.detail.EventDetailsScreen$Presenter", "members/com.fentevia.mobile.ui.events.detail.EventDetailsScreen$Presenter", true, EventDetailsScreen.Presenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Every key must match a registered binding exactly. The Data key on the Data line, for
    // example, is the one that the event details module adapter registers. A typo here breaks
    // linking, not compilation.
    app = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", EventDetailsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    mainPresenter = (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", EventDetailsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    api = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", EventDetailsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", EventDetailsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    data = (Binding<EventDetailsScreen.Presenter.Data>) linker.requestBinding("com.fentevia.mobile.ui.events.detail.EventDetailsScreen$Presenter$Data", EventDetailsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    alarmManager = (Binding<EventAlarmManager>) linker.requestBinding("com.fentevia.mobile.service.alarm.EventAlarmManager", EventDetailsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    account = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", EventDetailsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", EventDetailsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", EventDetailsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    deepLinks = (Binding<DeepLinks>) linker.requestBinding("com.fentevia.mobile.ui.DeepLinks", EventDetailsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    thumborUtils = (Binding<ThumborUtils>) linker.requestBinding("com.fentevia.mobile.ui.util.ThumborUtils", EventDetailsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    thumbor = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", EventDetailsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // Asks for members injection of BaseViewPresenter, not for a provided instance, and passes
    // false where the other requests pass true.
    supertype = (Binding<? super EventDetailsScreen.Presenter>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", EventDetailsScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to determine the complete set of
   * transitive dependencies for a binding.  Adds all dependencies
   * of this binding into the provided set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor dependencies go into getBindings and the superclass members binding goes into
    // injectMembersBindings, which mirrors how get() uses them.
    getBindings.add(app);
    getBindings.add(mainPresenter);
    getBindings.add(api);
    getBindings.add(picasso);
    getBindings.add(data);
    getBindings.add(alarmManager);
    getBindings.add(account);
    getBindings.add(analytics);
    getBindings.add(retrofit);
    getBindings.add(deepLinks);
    getBindings.add(thumborUtils);
    getBindings.add(thumbor);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EventDetailsScreen.Presenter get() {
   // The arguments follow the Presenter constructor's parameter order. Each has a distinct type,
   // so a swap fails to compile instead of misinjecting.
   EventDetailsScreen.Presenter result = new EventDetailsScreen.Presenter(app.get(), mainPresenter.get(), api.get(), picasso.get(), data.get(), alarmManager.get(), account.get(), analytics.get(), retrofit.get(), deepLinks.get(), thumborUtils.get(), thumbor.get());
    // Base-class fields are injected after construction and before the presenter is returned, so
    // callers always get a fully injected object.
    supertype.injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EventDetailsScreen.Presenter object) {
    // Only inherited members are injected. The presenter's own fields are final and set by its
    // constructor.
    supertype.injectMembers(object);
  }

}
