/*
 * Exposes ReferencesScreen.DaggerModule's four providers to the project's dagger.internal
 * injector: the references Args and Data, and two ReferenceRatingPresenter bindings told apart by
 * @Named positive and negative keys. The Args and Data adapters simply forward to the module. The
 * two presenter adapters need six dependencies each. Their attach looks up one Binding per
 * dependency, getDependencies reports those six, and only after that can get() read each binding
 * and pass the values into the module method. Both presenter adapters register with a true second
 * flag, matching the @Singleton on their module methods.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.profile.reference.ReferenceRatingPresenter;
import com.fentevia.mobile.ui.profile.reference.ReferencesPresenter;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class ProfileFlow$ReferencesScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<ProfileFlow.ReferencesScreen.DaggerModule> {
  /**
   * The module declares it can inject members of both ReferencesView and ReferenceRatingView.
   */
  private static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.reference.ReferencesView", "members/com.fentevia.mobile.ui.profile.reference.ReferenceRatingView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ProfileFlow$ReferencesScreen$DaggerModule$$ModuleAdapter() {
    // The base constructor gets the module class, the two members keys, empty static-injection and
    // include arrays, and three fixed flags.
    super(ProfileFlow.ReferencesScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
public void getBindings(BindingsGroup bindings, ProfileFlow.ReferencesScreen.DaggerModule module) {
    // Four keys and four adapters, all built around the same module instance and therefore the
    // same ReferencesScreen.
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.profile.reference.ReferencesPresenter$Args", new ProvideArgsProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.profile.reference.ReferencesPresenter$Data", new ProvideDataProvidesAdapter(module));
    // The @Named qualifier is part of the key, so the positive and negative presenters are
    // separate bindings of one type, and a lookup must use the matching name.
    bindings.contributeProvidesBinding("@javax.inject.Named(value=positive)/com.fentevia.mobile.ui.profile.reference.ReferenceRatingPresenter", new ProvidePositiveReferenceTypePresenterProvidesAdapter(module));
    bindings.contributeProvidesBinding("@javax.inject.Named(value=negative)/com.fentevia.mobile.ui.profile.reference.ReferenceRatingPresenter", new ProvideNegativeReferenceTypePresenterProvidesAdapter(module));
  }

  public static final class ProvideArgsProvidesAdapter extends ProvidesBinding implements Provider {
    private final ProfileFlow.ReferencesScreen.DaggerModule module;

    @Override
  public Object get() {
      return createArgs();
    }

    public ProvideArgsProvidesAdapter(ProfileFlow.ReferencesScreen.DaggerModule module) {
      // The Args and Data bindings pass false as the second argument, unlike the two presenter
      // bindings below.
      super("com.fentevia.mobile.ui.profile.reference.ReferencesPresenter$Args", false, "com.fentevia.mobile.ui.profile.ProfileFlow.ReferencesScreen.DaggerModule", "provideArgs");
      this.module = module;
      setLibrary(false);
    }

    public ReferencesPresenter.Args createArgs() {
      // Builds new Args from the screen's rating, offset and count on each call.
      return module.provideArgs();
    }
  }

  public static final class ProvideDataProvidesAdapter extends ProvidesBinding implements Provider {
    private final ProfileFlow.ReferencesScreen.DaggerModule module;

    @Override
  public Object get() {
      return createData();
    }

    public ProvideDataProvidesAdapter(ProfileFlow.ReferencesScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.reference.ReferencesPresenter$Data", false, "com.fentevia.mobile.ui.profile.ProfileFlow.ReferencesScreen.DaggerModule", "provideData");
      this.module = module;
      setLibrary(false);
    }

    public ReferencesPresenter.Data createData() {
      // Hands back the screen's referencesData itself, so state kept there goes into the screen's
      // parcel.
      return module.provideData();
    }
  }

  public static final class ProvideNegativeReferenceTypePresenterProvidesAdapter extends ProvidesBinding implements Provider {
    private final ProfileFlow.ReferencesScreen.DaggerModule module;
    /**
     * These six Binding fields stay null until attach runs, so calling get() before attach throws
     * a NullPointerException in createNegativePresenter.
     */
    private Binding<CsApp> app;
    private Binding<MainActivityBlueprint.Presenter> mainActivityBlueprint;
    private Binding<FenteviaServiceAPI> csApi;
    private Binding<Gson> gson;
    private Binding<ActionBarOwner> actionbar;
    private Binding<Tracker> tracker;

    @Override
  public Object get() {
      return createNegativePresenter();
    }

    public ProvideNegativeReferenceTypePresenterProvidesAdapter(ProfileFlow.ReferencesScreen.DaggerModule module) {
      // The true second argument matches the @Singleton on provideNegativeReferenceTypePresenter;
      // the Args and Data adapters in this file pass false.
      super("@javax.inject.Named(value=negative)/com.fentevia.mobile.ui.profile.reference.ReferenceRatingPresenter", true, "com.fentevia.mobile.ui.profile.ProfileFlow.ReferencesScreen.DaggerModule", "provideNegativeReferenceTypePresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
  public void attach(Linker linker) {
      // Each request names the dependency by its key string and passes the module class and this
      // adapter's class loader along.
      app = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", ProfileFlow.ReferencesScreen.DaggerModule.class, getClass().getClassLoader());
      mainActivityBlueprint = (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", ProfileFlow.ReferencesScreen.DaggerModule.class, getClass().getClassLoader());
      csApi = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", ProfileFlow.ReferencesScreen.DaggerModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ProfileFlow.ReferencesScreen.DaggerModule.class, getClass().getClassLoader());
      actionbar = (Binding<ActionBarOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActionBarOwner", ProfileFlow.ReferencesScreen.DaggerModule.class, getClass().getClassLoader());
      // The Tracker key is the plain class name with no qualifier, so an unqualified Tracker
      // binding is what it resolves to.
      tracker = (Binding<Tracker>) linker.requestBinding("com.google.android.gms.analytics.Tracker", ProfileFlow.ReferencesScreen.DaggerModule.class, getClass().getClassLoader());
    }

    @Override
  public void getDependencies(Set injectMembersBindings, Set attachedBindings) {
      // All six go into injectMembersBindings, and attachedBindings is left unchanged.
      injectMembersBindings.add(app);
      injectMembersBindings.add(mainActivityBlueprint);
      injectMembersBindings.add(csApi);
      injectMembersBindings.add(gson);
      injectMembersBindings.add(actionbar);
      injectMembersBindings.add(tracker);
    }

    public ReferenceRatingPresenter createNegativePresenter() {
      // Reads the six bindings in the module method's parameter order. The module adds
      // screen.negativeData, screen.userId, the NEGATIVE rating and a fixed screen name of its
      // own.
      return module.provideNegativeReferenceTypePresenter(app.get(), mainActivityBlueprint.get(), csApi.get(), gson.get(), actionbar.get(), tracker.get());
    }
  }

  /**
   * Mirrors the negative adapter; only the key, the method name and the module method it calls
   * differ.
   */
  public static final class ProvidePositiveReferenceTypePresenterProvidesAdapter extends ProvidesBinding implements Provider {
    private final ProfileFlow.ReferencesScreen.DaggerModule module;
    private Binding<CsApp> app;
    private Binding<MainActivityBlueprint.Presenter> mainActivityBlueprint;
    private Binding<FenteviaServiceAPI> csApi;
    private Binding<Gson> gson;
    private Binding<ActionBarOwner> actionbar;
    private Binding<Tracker> tracker;

    @Override
  public Object get() {
      return createPositivePresenter();
    }

    public ProvidePositiveReferenceTypePresenterProvidesAdapter(ProfileFlow.ReferencesScreen.DaggerModule module) {
      super("@javax.inject.Named(value=positive)/com.fentevia.mobile.ui.profile.reference.ReferenceRatingPresenter", true, "com.fentevia.mobile.ui.profile.ProfileFlow.ReferencesScreen.DaggerModule", "providePositiveReferenceTypePresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
  public void attach(Linker linker) {
      // These requests are identical to the negative adapter's, so both presenters resolve the
      // same six bindings.
      app = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", ProfileFlow.ReferencesScreen.DaggerModule.class, getClass().getClassLoader());
      mainActivityBlueprint = (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", ProfileFlow.ReferencesScreen.DaggerModule.class, getClass().getClassLoader());
      csApi = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", ProfileFlow.ReferencesScreen.DaggerModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", ProfileFlow.ReferencesScreen.DaggerModule.class, getClass().getClassLoader());
      actionbar = (Binding<ActionBarOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActionBarOwner", ProfileFlow.ReferencesScreen.DaggerModule.class, getClass().getClassLoader());
      tracker = (Binding<Tracker>) linker.requestBinding("com.google.android.gms.analytics.Tracker", ProfileFlow.ReferencesScreen.DaggerModule.class, getClass().getClassLoader());
    }

    @Override
  public void getDependencies(Set injectMembersBindings, Set attachedBindings) {
      injectMembersBindings.add(app);
      injectMembersBindings.add(mainActivityBlueprint);
      injectMembersBindings.add(csApi);
      injectMembersBindings.add(gson);
      injectMembersBindings.add(actionbar);
      injectMembersBindings.add(tracker);
    }

    public ReferenceRatingPresenter createPositivePresenter() {
      // Passes the same six values in the same order. The module pairs them with
      // screen.positiveData and the POSITIVE rating, so the two presenters share userId but keep
      // separate data objects.
      return module.providePositiveReferenceTypePresenter(app.get(), mainActivityBlueprint.get(), csApi.get(), gson.get(), actionbar.get(), tracker.get());
    }
  }
}
