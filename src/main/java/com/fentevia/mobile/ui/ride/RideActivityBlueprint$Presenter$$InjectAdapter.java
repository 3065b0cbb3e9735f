/*
 * Builds the ride Presenter for the injector. attach asks the linker for six constructor
 * dependencies and for the members binding of BaseActivityPresenter. getDependencies reports the
 * six as construction needs and the last as a members-injection need. get calls the constructor
 * with the resolved values and then runs injectMembers, so fields declared on
 * BaseActivityPresenter are filled after construction. attach must precede get and injectMembers,
 * since every binding field is null until it runs.
 */
package com.fentevia.mobile.ui.ride;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.flow.Parcer;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Set;

public final class RideActivityBlueprint$Presenter$$InjectAdapter extends Binding<RideActivityBlueprint$Presenter> {
  private Binding<Parcer<Object>> parcerBinding;

  private Binding<ActivityOwner> activityOwnerBinding;

  private Binding<KeyboardOwner> keyboardOwnerBinding;

  private Binding<Analytics> analyticsBinding;

  private Binding<GoogleApiAvailability> googleApiAvailabilityBinding;

  private Binding<CsAccount> csAccountBinding;

  private Binding<BaseActivityPresenter> baseActivityPresenterBinding;

  public RideActivityBlueprint$Presenter$$InjectAdapter() {
    // The first key is the provided type and the second is the members/ key for field injection.
    // true matches the @Singleton on Presenter.
    super("com.fentevia.mobile.ui.ride.RideActivityBlueprint$Presenter", "members/com.fentevia.mobile.ui.ride.RideActivityBlueprint$Presenter", true, RideActivityBlueprint$Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key spells out the type argument, Parcer<java.lang.Object>, so it has to match the exact
    // generic key that Parcer is provided under.
    parcerBinding = (Binding<Parcer<Object>>) linker.requestBinding("com.fentevia.mobile.flow.Parcer<java.lang.Object>", RideActivityBlueprint$Presenter.class, getClass().getClassLoader());
    activityOwnerBinding = (Binding<ActivityOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", RideActivityBlueprint$Presenter.class, getClass().getClassLoader());
    keyboardOwnerBinding = (Binding<KeyboardOwner>) linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", RideActivityBlueprint$Presenter.class, getClass().getClassLoader());
    analyticsBinding = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", RideActivityBlueprint$Presenter.class, getClass().getClassLoader());
    googleApiAvailabilityBinding = (Binding<GoogleApiAvailability>) linker.requestBinding("com.google.android.gms.common.GoogleApiAvailability", RideActivityBlueprint$Presenter.class, getClass().getClassLoader());
    csAccountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.data.CsAccount", RideActivityBlueprint$Presenter.class, getClass().getClassLoader());
    // Unlike the others, this requests a members/ key with two extra flags. It asks for field
    // injection into the BaseActivityPresenter part of the object, not for a provider of it.
    baseActivityPresenterBinding = (Binding<BaseActivityPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseActivityPresenter", RideActivityBlueprint$Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(parcerBinding);
    getBindings.add(activityOwnerBinding);
    getBindings.add(keyboardOwnerBinding);
    getBindings.add(analyticsBinding);
    getBindings.add(googleApiAvailabilityBinding);
    getBindings.add(csAccountBinding);
    // Listed as a members-injection need rather than a get need, because it is used only through
    // injectMembers.
    injectMembersBindings.add(baseActivityPresenterBinding);
  }

  @Override
  public RideActivityBlueprint$Presenter get() {
    // Argument order follows the Presenter constructor: Parcer, ActivityOwner, KeyboardOwner,
    // Analytics, GoogleApiAvailability, CsAccount.
    RideActivityBlueprint$Presenter result = new RideActivityBlueprint$Presenter(parcerBinding.get(),activityOwnerBinding.get(),keyboardOwnerBinding.get(),analyticsBinding.get(),googleApiAvailabilityBinding.get(),csAccountBinding.get());
    // Field injection runs only after the constructor returns, so fields it sets are not yet
    // available inside the constructor.
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(RideActivityBlueprint$Presenter object) {
    baseActivityPresenterBinding.injectMembers(object);
  }
}
