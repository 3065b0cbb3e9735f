/*
 * Registers five provider bindings that expose the state of a ProfileReferencesScreen's
 * DaggerModule to the injection graph, and forwards each lookup to the matching module method.
 * getBindings is the entry point and hands each binding to the BindingsGroup under a string key.
 * The Args and Data bindings need no dependencies. Each of the three ReferencesPresenter bindings
 * follows the same sequence: attach resolves six dependency bindings through the Linker,
 * getDependencies reports them, and get pulls their values and calls the module. The
 * ProfileReferencesScreen$Presenter key they depend on is the one the Presenter inject adapter
 * serves, and that adapter in turn consumes the Args and Data bindings registered here.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

import java.util.Set;

import retrofit2.Retrofit;

public final class ProfileReferencesScreen$DaggerModule$$ModuleAdapter
    extends ModuleAdapter<ProfileReferencesScreen.DaggerModule> {
  /**
   * Member-injection keys, each prefixed with members/, for the five reference view classes. Each
   * entry spells the view class as a plain string, so a renamed or moved view needs its string
   * changed here too.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.reference.ProfileReferencesView", "members/com.fentevia.mobile.ui.profile.reference.BaseReferenceView", "members/com.fentevia.mobile.ui.profile.reference.FromHostsReferencesView", "members/com.fentevia.mobile.ui.profile.reference.FromSurfersReferencesView", "members/com.fentevia.mobile.ui.profile.reference.FriendAndOtherReferencesView", };
  /**
   * Both arrays are empty: this module declares no static injections and includes no other
   * modules.
   */
  public static final Class<?>[] STATIC_INJECTIONS = { };
  public static final Class<?>[] INCLUDES = { };

  public ProfileReferencesScreen$DaggerModule$$ModuleAdapter() {
    // Passes the module class, the three arrays above and three boolean flags up to ModuleAdapter;
    // this class reads none of the flags itself.
    super(ProfileReferencesScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, ProfileReferencesScreen.DaggerModule module) {
    // Each key must match, character for character, the key a consumer passes to
    // Linker.requestBinding. For example, the Presenter inject adapter asks for exactly
    // ...BaseReferenceView$Args and ...ProfileReferencesScreen$Presenter$Data, with $ separating
    // nested class names. Every adapter here receives the same module instance, so all five read
    // state from one screen.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.reference.BaseReferenceView$Args", new ProvideBaseReferenceViewArgsProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen$Presenter$Data", new ProvideDataProvidesAdapter(module));
    // Named keys put the @javax.inject.Named qualifier in front of the type, which keeps the three
    // ReferencesPresenter bindings distinct. The pairing does not follow the method names:
    // fromSurfers is served by provideHostReferenceTypePresenter, which builds a FROM_SURFERS
    // presenter, and fromHosts is served by provideSurfReferenceTypePresenter, which builds a
    // FROM_HOSTS presenter.
    map.contributeProvidesBinding("@javax.inject.Named(value=fromSurfers)/com.fentevia.mobile.ui.profile.reference.ReferencesPresenter", new ProvideHostReferenceTypePresenterProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=fromHosts)/com.fentevia.mobile.ui.profile.reference.ReferencesPresenter", new ProvideSurfReferenceTypePresenterProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=friendAndOther)/com.fentevia.mobile.ui.profile.reference.ReferencesPresenter", new ProvideFriendAndOtherReferenceTypePresenterProvidesAdapter(module));
  }

  /**
   * A provides method binding for {@code ProfileReferencesScreen.DaggerModule.provideBaseReferenceViewArgs()}.
   */
  public static final class ProvideBaseReferenceViewArgsProvidesAdapter extends ProvidesBinding<BaseReferenceView.Args> {
    /**
     * DaggerModule is an inner class of the screen, so the Args obtained through this module carry
     * that screen's userId and user.
     */
    public final ProfileReferencesScreen.DaggerModule module;

    public ProvideBaseReferenceViewArgsProvidesAdapter(ProfileReferencesScreen.DaggerModule module) {
      // The provision key comes first, then a flag, then the module's class name written with a
      // dot, then the method name. The flag is false here and in ProvideDataProvidesAdapter, and
      // true for the three ReferencesPresenter bindings.
      super("com.fentevia.mobile.ui.profile.reference.BaseReferenceView$Args", false, "com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen.DaggerModule", "provideBaseReferenceViewArgs");
      this.module = module;
      setLibrary(false);
    }

    @Override public BaseReferenceView.Args get() {
      // There is no attach override because there are no dependencies. This method keeps no cache,
      // and the module builds a new Args object on each call.
      return module.provideBaseReferenceViewArgs();
    }
  }

  /**
   * A provides method binding for {@code ProfileReferencesScreen.DaggerModule.provideData()}.
   */
  public static final class ProvideDataProvidesAdapter extends ProvidesBinding<ProfileReferencesScreen.Presenter.Data> {
    public final ProfileReferencesScreen.DaggerModule module;

    public ProvideDataProvidesAdapter(ProfileReferencesScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen$Presenter$Data", false, "com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen.DaggerModule", "provideData");
      this.module = module;
      setLibrary(false);
    }

    @Override public ProfileReferencesScreen.Presenter.Data get() {
      // Returns the screen's own presenterData object rather than a copy. Whatever the Presenter
      // changes in tab, meta or filter is therefore what the screen later writes in writeToParcel.
      return module.provideData();
    }
  }

  /**
   * A provides method binding for {@code ProfileReferencesScreen.DaggerModule.provideHostReferenceTypePresenter()}.
   */
  public static final class ProvideHostReferenceTypePresenterProvidesAdapter extends ProvidesBinding<ReferencesPresenter> {
    public final ProfileReferencesScreen.DaggerModule module;
    /**
     * The six dependency fields stay null until attach runs, so attach must run before get, which
     * dereferences each of them.
     */
    public Binding<CsApp> appBinding;
    public Binding<com.fentevia.mobile.ui.MainActivityBlueprint.Presenter> mainPresenterBinding;
    public Binding<com.fentevia.api.cs.FenteviaServiceAPI> apiBinding;
    public Binding<com.squareup.picasso.Picasso> picassoBinding;
    public Binding<ProfileReferencesScreen.Presenter> presenterBinding;
    public Binding<Retrofit> retrofitBinding;

    public ProvideHostReferenceTypePresenterProvidesAdapter(ProfileReferencesScreen.DaggerModule module) {
      // Registered under the fromSurfers name, which matches the key used for this adapter in
      // getBindings.
      super("@javax.inject.Named(value=fromSurfers)/com.fentevia.mobile.ui.profile.reference.ReferencesPresenter", true, "com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen.DaggerModule", "provideHostReferenceTypePresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Looks up each dependency by its string key, naming DaggerModule as the requester and using
      // this class's loader; all six requests pass the same two trailing true flags. The casts are
      // unchecked, so a key that resolves to a binding of another type fails with a
      // ClassCastException only when get passes the value on.
      this.appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", ProfileReferencesScreen.DaggerModule.class, ProvideHostReferenceTypePresenterProvidesAdapter.class.getClassLoader(), true, true);
      this.mainPresenterBinding = (Binding<com.fentevia.mobile.ui.MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", ProfileReferencesScreen.DaggerModule.class, ProvideHostReferenceTypePresenterProvidesAdapter.class.getClassLoader(), true, true);
      this.apiBinding = (Binding<com.fentevia.api.cs.FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", ProfileReferencesScreen.DaggerModule.class, ProvideHostReferenceTypePresenterProvidesAdapter.class.getClassLoader(), true, true);
      this.picassoBinding = (Binding<com.squareup.picasso.Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ProfileReferencesScreen.DaggerModule.class, ProvideHostReferenceTypePresenterProvidesAdapter.class.getClassLoader(), true, true);
      this.presenterBinding = (Binding<ProfileReferencesScreen.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen$Presenter", ProfileReferencesScreen.DaggerModule.class, ProvideHostReferenceTypePresenterProvidesAdapter.class.getClassLoader(), true, true);
      this.retrofitBinding = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", ProfileReferencesScreen.DaggerModule.class, ProvideHostReferenceTypePresenterProvidesAdapter.class.getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports all six as provision dependencies and adds nothing to injectMembersBindings, since
      // the presenter is built by the module method rather than by member injection.
      getBindings.add(appBinding);
      getBindings.add(mainPresenterBinding);
      getBindings.add(apiBinding);
      getBindings.add(picassoBinding);
      getBindings.add(presenterBinding);
      getBindings.add(retrofitBinding);
    }

    @Override public ReferencesPresenter get() {
      // Argument order must match the module method's parameters: app, main presenter, API,
      // Picasso, parent presenter, Retrofit. The module then passes Retrofit ahead of the API to
      // the ReferencesPresenter constructor. Nothing is cached here, so each call builds a new
      // ReferencesPresenter.
      return module.provideHostReferenceTypePresenter(appBinding.get(), mainPresenterBinding.get(), apiBinding.get(), picassoBinding.get(), presenterBinding.get(), retrofitBinding.get());
    }
  }

  /**
   * A provides method binding for {@code ProfileReferencesScreen.DaggerModule.provideSurfReferenceTypePresenter()}.
   */
  public static final class ProvideSurfReferenceTypePresenterProvidesAdapter extends ProvidesBinding<ReferencesPresenter> {
    public final ProfileReferencesScreen.DaggerModule module;
    public Binding<CsApp> appBinding;
    public Binding<com.fentevia.mobile.ui.MainActivityBlueprint.Presenter> mainPresenterBinding;
    public Binding<com.fentevia.api.cs.FenteviaServiceAPI> apiBinding;
    public Binding<com.squareup.picasso.Picasso> picassoBinding;
    public Binding<ProfileReferencesScreen.Presenter> presenterBinding;
    public Binding<Retrofit> retrofitBinding;

    public ProvideSurfReferenceTypePresenterProvidesAdapter(ProfileReferencesScreen.DaggerModule module) {
      // Serves the fromHosts key; the module method builds a FROM_HOSTS presenter backed by the
      // screen's fromHostsData.
      super("@javax.inject.Named(value=fromHosts)/com.fentevia.mobile.ui.profile.reference.ReferencesPresenter", true, "com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen.DaggerModule", "provideSurfReferenceTypePresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      this.appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", ProfileReferencesScreen.DaggerModule.class, ProvideSurfReferenceTypePresenterProvidesAdapter.class.getClassLoader(), true, true);
      this.mainPresenterBinding = (Binding<com.fentevia.mobile.ui.MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", ProfileReferencesScreen.DaggerModule.class, ProvideSurfReferenceTypePresenterProvidesAdapter.class.getClassLoader(), true, true);
      this.apiBinding = (Binding<com.fentevia.api.cs.FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", ProfileReferencesScreen.DaggerModule.class, ProvideSurfReferenceTypePresenterProvidesAdapter.class.getClassLoader(), true, true);
      this.picassoBinding = (Binding<com.squareup.picasso.Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ProfileReferencesScreen.DaggerModule.class, ProvideSurfReferenceTypePresenterProvidesAdapter.class.getClassLoader(), true, true);
      this.presenterBinding = (Binding<ProfileReferencesScreen.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen$Presenter", ProfileReferencesScreen.DaggerModule.class, ProvideSurfReferenceTypePresenterProvidesAdapter.class.getClassLoader(), true, true);
      this.retrofitBinding = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", ProfileReferencesScreen.DaggerModule.class, ProvideSurfReferenceTypePresenterProvidesAdapter.class.getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appBinding);
      getBindings.add(mainPresenterBinding);
      getBindings.add(apiBinding);
      getBindings.add(picassoBinding);
      getBindings.add(presenterBinding);
      getBindings.add(retrofitBinding);
    }

    @Override public ReferencesPresenter get() {
      // Passes the same six values in the same order as the fromSurfers adapter; only the tab and
      // the Data object chosen inside the module differ.
      return module.provideSurfReferenceTypePresenter(appBinding.get(), mainPresenterBinding.get(), apiBinding.get(), picassoBinding.get(), presenterBinding.get(), retrofitBinding.get());
    }
  }

  /**
   * A provides method binding for {@code ProfileReferencesScreen.DaggerModule.provideFriendAndOtherReferenceTypePresenter()}.
   */
  public static final class ProvideFriendAndOtherReferenceTypePresenterProvidesAdapter extends ProvidesBinding<ReferencesPresenter> {
    public final ProfileReferencesScreen.DaggerModule module;
    public Binding<CsApp> appBinding;
    public Binding<com.fentevia.mobile.ui.MainActivityBlueprint.Presenter> mainPresenterBinding;
    public Binding<com.fentevia.api.cs.FenteviaServiceAPI> apiBinding;
    public Binding<com.squareup.picasso.Picasso> picassoBinding;
    public Binding<ProfileReferencesScreen.Presenter> presenterBinding;
    public Binding<Retrofit> retrofitBinding;

    public ProvideFriendAndOtherReferenceTypePresenterProvidesAdapter(ProfileReferencesScreen.DaggerModule module) {
      // Serves the friendAndOther key, which maps to Tab.OTHER (whose getParameters value is
      // other_and_friend) and to the screen's friendAndOtherData.
      super("@javax.inject.Named(value=friendAndOther)/com.fentevia.mobile.ui.profile.reference.ReferencesPresenter", true, "com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen.DaggerModule", "provideFriendAndOtherReferenceTypePresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      this.appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", ProfileReferencesScreen.DaggerModule.class, ProvideFriendAndOtherReferenceTypePresenterProvidesAdapter.class.getClassLoader(), true, true);
      this.mainPresenterBinding = (Binding<com.fentevia.mobile.ui.MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", ProfileReferencesScreen.DaggerModule.class, ProvideFriendAndOtherReferenceTypePresenterProvidesAdapter.class.getClassLoader(), true, true);
      this.apiBinding = (Binding<com.fentevia.api.cs.FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", ProfileReferencesScreen.DaggerModule.class, ProvideFriendAndOtherReferenceTypePresenterProvidesAdapter.class.getClassLoader(), true, true);
      this.picassoBinding = (Binding<com.squareup.picasso.Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ProfileReferencesScreen.DaggerModule.class, ProvideFriendAndOtherReferenceTypePresenterProvidesAdapter.class.getClassLoader(), true, true);
      this.presenterBinding = (Binding<ProfileReferencesScreen.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen$Presenter", ProfileReferencesScreen.DaggerModule.class, ProvideFriendAndOtherReferenceTypePresenterProvidesAdapter.class.getClassLoader(), true, true);
      this.retrofitBinding = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", ProfileReferencesScreen.DaggerModule.class, ProvideFriendAndOtherReferenceTypePresenterProvidesAdapter.class.getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appBinding);
      getBindings.add(mainPresenterBinding);
      getBindings.add(apiBinding);
      getBindings.add(picassoBinding);
      getBindings.add(presenterBinding);
      getBindings.add(retrofitBinding);
    }

    @Override public ReferencesPresenter get() {
      // Resolves all six dependencies on every call and builds a new presenter, since neither this
      // method nor the module method keeps the result.
      return module.provideFriendAndOtherReferenceTypePresenter(appBinding.get(), mainPresenterBinding.get(), apiBinding.get(), picassoBinding.get(), presenterBinding.get(), retrofitBinding.get());
    }
  }
}
