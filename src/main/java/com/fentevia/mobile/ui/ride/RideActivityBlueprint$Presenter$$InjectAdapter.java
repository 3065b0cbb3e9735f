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

/**
 * Builds the Presenter through its six-argument constructor, then fills BaseActivityPresenter's
 * members into the new instance.
 */
public final class RideActivityBlueprint$Presenter$$InjectAdapter extends Binding<RideActivityBlueprint$Presenter> {
  private Binding<Parcer<Object>> parcerBinding;

  private Binding<ActivityOwner> activityOwnerBinding;

  private Binding<KeyboardOwner> keyboardOwnerBinding;

  private Binding<Analytics> analyticsBinding;

  private Binding<GoogleApiAvailability> googleApiAvailabilityBinding;

  private Binding<CsAccount> csAccountBinding;

  private Binding<BaseActivityPresenter> baseActivityPresenterBinding;

  public RideActivityBlueprint$Presenter$$InjectAdapter() {
    // The true third argument matches the @Singleton on the Presenter class.
    super("com.fentevia.mobile.ui.ride.RideActivityBlueprint$Presenter", "members/com.fentevia.mobile.ui.ride.RideActivityBlueprint$Presenter", true, RideActivityBlueprint$Presenter.class);
  }

  @Override
  public void a(Linker linker) {
    // Keys spell out full generic types. The Parcer<java.lang.Object> key must match exactly the
    // key under which the Parcer is provided.
    parcerBinding = (Binding<Parcer<Object>>) linker.a("com.fentevia.mobile.flow.Parcer<java.lang.Object>", RideActivityBlueprint$Presenter.class, getClass().getClassLoader());
    activityOwnerBinding = (Binding<ActivityOwner>) linker.a("com.fentevia.mobile.ui.ActivityOwner", RideActivityBlueprint$Presenter.class, getClass().getClassLoader());
    keyboardOwnerBinding = (Binding<KeyboardOwner>) linker.a("com.fentevia.mobile.ui.KeyboardOwner", RideActivityBlueprint$Presenter.class, getClass().getClassLoader());
    analyticsBinding = (Binding<Analytics>) linker.a("com.fentevia.mobile.Analytics", RideActivityBlueprint$Presenter.class, getClass().getClassLoader());
    googleApiAvailabilityBinding = (Binding<GoogleApiAvailability>) linker.a("com.google.android.gms.common.GoogleApiAvailability", RideActivityBlueprint$Presenter.class, getClass().getClassLoader());
    csAccountBinding = (Binding<CsAccount>) linker.a("com.fentevia.mobile.data.CsAccount", RideActivityBlueprint$Presenter.class, getClass().getClassLoader());
    baseActivityPresenterBinding = (Binding<BaseActivityPresenter>) linker.a("members/com.fentevia.mobile.ui.base.BaseActivityPresenter", RideActivityBlueprint$Presenter.class, getClass().getClassLoader(), false);
  }

  @Override
  public void a(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(parcerBinding);
    getBindings.add(activityOwnerBinding);
    getBindings.add(keyboardOwnerBinding);
    getBindings.add(analyticsBinding);
    getBindings.add(googleApiAvailabilityBinding);
    getBindings.add(csAccountBinding);
    // Base-class members go into the member-injection set, not the get set, because they are
    // filled into an object that already exists rather than constructed.
    injectMembersBindings.add(baseActivityPresenterBinding);
  }

  @Override
  public RideActivityBlueprint$Presenter a() {
    // Arguments follow the Presenter constructor order, not the order of its super call, which
    // puts analytics first.
    RideActivityBlueprint$Presenter result = new RideActivityBlueprint$Presenter(parcerBinding.a(),activityOwnerBinding.a(),keyboardOwnerBinding.a(),analyticsBinding.a(),googleApiAvailabilityBinding.a(),csAccountBinding.a());
    // Member injection runs only after construction, so inherited injected fields are still unset
    // inside the constructor.
    a(result);
    return result;
  }

  @Override public void a(RideActivityBlueprint$Presenter object) {
    baseActivityPresenterBinding.a(object);
  }
}
