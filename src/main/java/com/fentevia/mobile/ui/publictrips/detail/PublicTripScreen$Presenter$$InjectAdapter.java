/*
 * Builds and injects PublicTripScreen$Presenter. attach asks the linker for bindings of the five
 * constructor arguments, plus the members binding of BaseViewPresenter. getDependencies reports
 * the five as get-bindings and the base one as a members-injection dependency. get constructs the
 * presenter from the five values and then runs injectMembers, which only delegates to the base
 * class's members binding. attach must run before get or injectMembers, because the binding fields
 * stay null until then.
 */
package com.fentevia.mobile.ui.publictrips.detail;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.PublicTrip;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint$Presenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PublicTripScreen$Presenter$$InjectAdapter extends Binding<PublicTripScreen$Presenter> implements Provider<PublicTripScreen$Presenter>, MembersInjector<PublicTripScreen$Presenter> {
  private Binding<CsApp> appBinding;
  private Binding<MainActivityBlueprint$Presenter> mainPresenterBinding;
  private Binding<PublicTrip> publicTripBinding;
  private Binding<ActionBarOwner> actionBarOwnerBinding;
  private Binding<FenteviaServiceAPI> serviceApiBinding;
  private Binding<BaseViewPresenter> baseViewPresenterBinding;

  public PublicTripScreen$Presenter$$InjectAdapter() {
    super("com.fentevia.mobile.ui.publictrips.detail.PublicTripScreen$Presenter", "members/com.fentevia.mobile.ui.publictrips.detail.PublicTripScreen$Presenter", true, PublicTripScreen$Presenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", PublicTripScreen$Presenter.class, getClass().getClassLoader());
    mainPresenterBinding = (Binding<MainActivityBlueprint$Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", PublicTripScreen$Presenter.class, getClass().getClassLoader());
    publicTripBinding = (Binding<PublicTrip>) linker.requestBinding("com.fentevia.api.cs.model.PublicTrip", PublicTripScreen$Presenter.class, getClass().getClassLoader());
    actionBarOwnerBinding = (Binding<ActionBarOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActionBarOwner", PublicTripScreen$Presenter.class, getClass().getClassLoader());
    serviceApiBinding = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", PublicTripScreen$Presenter.class, getClass().getClassLoader());
    // The base class is requested by its members key because only its field injection is used,
    // through injectMembers, and no instance of it is ever constructed.
    baseViewPresenterBinding = (Binding<BaseViewPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", PublicTripScreen$Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(appBinding);
    getBindings.add(mainPresenterBinding);
    getBindings.add(publicTripBinding);
    getBindings.add(actionBarOwnerBinding);
    getBindings.add(serviceApiBinding);
    injectMembersBindings.add(baseViewPresenterBinding);
  }

  @Override
  public PublicTripScreen$Presenter get() {
    // The argument order must match the @Inject constructor: application, main presenter, trip,
    // action bar owner and then service API.
    PublicTripScreen$Presenter result = new PublicTripScreen$Presenter(appBinding.get(), mainPresenterBinding.get(), publicTripBinding.get(), actionBarOwnerBinding.get(), serviceApiBinding.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PublicTripScreen$Presenter object) {
    // The presenter class declares no injected fields of its own, so its members injection is
    // exactly the base class's.
    baseViewPresenterBinding.injectMembers(object);
  }

}
