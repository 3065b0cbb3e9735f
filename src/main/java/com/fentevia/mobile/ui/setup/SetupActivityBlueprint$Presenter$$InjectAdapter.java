/*
 * Dagger binding that creates the setup Presenter. attach resolves a binding for each constructor
 * argument and a members binding for BaseActivityPresenter. getDependencies reports them to the
 * graph, and get builds the Presenter, then fills its inherited fields. The binding fields stay
 * null until attach runs, so attach must come before get or injectMembers.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.Parcer;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Set;

/**
 * Builds the singleton setup Presenter through its five-argument constructor, then fills
 * BaseActivityPresenter's members into the new instance.
 */
public final class SetupActivityBlueprint$Presenter$$InjectAdapter extends Binding<SetupActivityBlueprint.Presenter> {
  /**
   * Bindings for the constructor arguments, declared in the order the Presenter constructor takes
   * them.
   */
  private Binding<Parcer<Object>> parcer;
  private Binding<ActivityOwner> activityOwner;
  private Binding<KeyboardOwner> keyboardOwner;
  private Binding<Analytics> analytics;
  private Binding<GoogleApiAvailability> googleApiAvailability;
  /**
   * Looked up under the members/ key, so it only fills the fields of an instance that get has
   * already built.
   */
  private Binding<BaseActivityPresenter> supertype;

  public SetupActivityBlueprint$Presenter$$InjectAdapter() {
    // Registered under both Presenter keys; the true flag matches the @Singleton on Presenter.
    super("com.fentevia.mobile.ui.setup.SetupActivityBlueprint$Presenter", "members/com.fentevia.mobile.ui.setup.SetupActivityBlueprint$Presenter", true, SetupActivityBlueprint.Presenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    parcer = (Binding<Parcer<Object>>) linker.requestBinding("com.fentevia.mobile.flow.Parcer<java.lang.Object>", SetupActivityBlueprint.Presenter.class, getClass().getClassLoader());
    activityOwner = (Binding<ActivityOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", SetupActivityBlueprint.Presenter.class, getClass().getClassLoader());
    keyboardOwner = (Binding<KeyboardOwner>) linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", SetupActivityBlueprint.Presenter.class, getClass().getClassLoader());
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", SetupActivityBlueprint.Presenter.class, getClass().getClassLoader());
    googleApiAvailability = (Binding<GoogleApiAvailability>) linker.requestBinding("com.google.android.gms.common.GoogleApiAvailability", SetupActivityBlueprint.Presenter.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivityPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseActivityPresenter", SetupActivityBlueprint.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // get needs the constructor arguments, and only injectMembers needs the supertype, hence the
    // two sets.
    getBindings.add(parcer);
    getBindings.add(activityOwner);
    getBindings.add(keyboardOwner);
    getBindings.add(analytics);
    getBindings.add(googleApiAvailability);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SetupActivityBlueprint.Presenter get() {
    // Arguments follow Presenter's own order, not the order it passes them to
    // BaseActivityPresenter. Members are injected only after construction, so the constructor
    // can't read BaseActivityPresenter's injected fields.
    SetupActivityBlueprint.Presenter result = new SetupActivityBlueprint.Presenter(parcer.get(), activityOwner.get(), keyboardOwner.get(), analytics.get(), googleApiAvailability.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SetupActivityBlueprint.Presenter object) {
    // Presenter declares no @Inject fields of its own, so only the supertype's fields are filled.
    supertype.injectMembers(object);
  }
}
