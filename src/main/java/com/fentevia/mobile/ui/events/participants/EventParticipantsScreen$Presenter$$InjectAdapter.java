/*
 * Builds EventParticipantsScreen.Presenter for the app's internal injection graph. attach asks the
 * linker for nine bindings by string key. getDependencies reports eight of them as construction
 * dependencies and the BaseViewPresenter one as a members-injection dependency. get resolves the
 * eight, passes them to the constructor in parameter order, then runs members injection on the new
 * presenter. The binding fields stay null until attach runs, so attach must come before
 * getDependencies, injectMembers or get.
 */
package com.fentevia.mobile.ui.events.participants;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.squareup.picasso.Picasso;

import java.util.Set;

import retrofit2.Retrofit;

public final class EventParticipantsScreen$Presenter$$InjectAdapter extends Binding<EventParticipantsScreen.Presenter> {
  /**
   * Raw Binding fields; get() casts each resolved value to the constructor's parameter type.
   */
  public Binding appBinding;
  public Binding mainActivityPresenterBinding;
  public Binding apiBinding;
  public Binding argsBinding;
  public Binding picassoBinding;
  public Binding retrofitBinding;
  public Binding analyticsBinding;
  public Binding accountBinding;
  public Binding baseViewPresenterBinding;

  public EventParticipantsScreen$Presenter$$InjectAdapter() {
    super("com.fentevia.mobile.ui.events.participants.EventParticipantsScreen$Presenter", "members/com.fentevia.mobile.ui.events.participants.EventParticipantsScreen$Presenter", true, EventParticipantsScreen.Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each request names Presenter.class as the requiring type and loads through this adapter's
    // class loader.
    appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", EventParticipantsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    mainActivityPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", EventParticipantsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    apiBinding = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", EventParticipantsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    argsBinding = linker.requestBinding("com.fentevia.mobile.ui.events.participants.EventParticipantsScreen$Presenter$Args", EventParticipantsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso", EventParticipantsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    retrofitBinding = linker.requestBinding("retrofit2.Retrofit", EventParticipantsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", EventParticipantsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    accountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", EventParticipantsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // This is a members key, so the binding only fills in what BaseViewPresenter declares for
    // injection rather than supplying a constructor argument.
    baseViewPresenterBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", EventParticipantsScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appBinding);
    getBindings.add(mainActivityPresenterBinding);
    getBindings.add(apiBinding);
    getBindings.add(argsBinding);
    getBindings.add(picassoBinding);
    getBindings.add(retrofitBinding);
    getBindings.add(analyticsBinding);
    getBindings.add(accountBinding);
    injectMembersBindings.add(baseViewPresenterBinding);
  }

  @Override
  public void injectMembers(EventParticipantsScreen.Presenter object) {
    // Members injection is delegated entirely to the BaseViewPresenter binding.
    baseViewPresenterBinding.injectMembers(object);
  }

  @Override
  public EventParticipantsScreen.Presenter get() {
    // The casts follow the constructor's order: app, main activity presenter, API, Args, Picasso,
    // Retrofit, Analytics, account.
    EventParticipantsScreen.Presenter result = new EventParticipantsScreen.Presenter((CsApp) appBinding.get(), (MainActivityBlueprint.Presenter) mainActivityPresenterBinding.get(), (FenteviaServiceAPI) apiBinding.get(), (EventParticipantsScreen.Presenter.Args) argsBinding.get(), (Picasso) picassoBinding.get(), (Retrofit) retrofitBinding.get(), (Analytics) analyticsBinding.get(), (CsAccount) accountBinding.get());
    // Members are injected after construction, so the inherited fields are set before the
    // presenter is returned.
    baseViewPresenterBinding.injectMembers(result);
    return result;
  }
}
