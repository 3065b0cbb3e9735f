/*
 * Registers the four providers of SetupActivityBlueprint.DaggerModule under their binding keys.
 * Every provider calls a static method of DaggerModule, so the module instance passed to
 * getBindings is never read. ActivityOwner and KeyboardOwner need nothing. FlowPath and
 * BaseActivityPresenter both depend on the SetupActivityBlueprint.Presenter binding, which each of
 * them requests in attach and lists in getDependencies before its get can run. Keys name nested
 * types with $, as Class.getName does, while each provider writes the module's name with dots.
 */
package com.fentevia.mobile.ui.setup;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;

import java.util.Set;

/**
 * Registers the four providers of SetupActivityBlueprint.DaggerModule. SetupActivity and
 * SetupView members are injected through this module.
 */
public final class SetupActivityBlueprint$DaggerModule$$ModuleAdapter extends ModuleAdapter<SetupActivityBlueprint.DaggerModule> {
  /**
   * Only SetupActivity and SetupView may be injected from this module, which declares no static
   * injections and includes no other modules.
   */
  private static final String[] INJECTS = { "members/com.fentevia.mobile.ui.setup.SetupActivity", "members/com.fentevia.mobile.ui.setup.SetupView", };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public SetupActivityBlueprint$DaggerModule$$ModuleAdapter() {
    // Uses the same arguments as the licences module adapter except the last flag, true here,
    // matching the setLibrary(true) of each provider below.
    super(SetupActivityBlueprint.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public SetupActivityBlueprint.DaggerModule newModule() {
    return new SetupActivityBlueprint.DaggerModule();
  }

  @Override
  public void getBindings(BindingsGroup bindings, SetupActivityBlueprint.DaggerModule module) {
    // Each key is the binary class name of the provided type, so a request for that type's key
    // finds this provider.
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.ActivityOwner", new ProvideActivityOwnerProvidesAdapter());
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.KeyboardOwner", new ProvideKeyboardOwnerProvidesAdapter());
    bindings.contributeProvidesBinding("com.fentevia.mobile.flow.FlowPath", new ProvideAppFlowProvidesAdapter());
    bindings.contributeProvidesBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", new ProvideActivityPresenterProvidesAdapter());
  }

  public static final class ProvideActivityOwnerProvidesAdapter extends ProvidesBinding<ActivityOwner> {
    public ProvideActivityOwnerProvidesAdapter() {
      // Passes true where the FlowPath and BaseActivityPresenter providers pass false.
      // provideActivityOwner takes no arguments, so there is nothing to link.
      super("com.fentevia.mobile.ui.ActivityOwner", true, "com.fentevia.mobile.ui.setup.SetupActivityBlueprint.DaggerModule", "provideActivityOwner");
      setLibrary(true);
    }

    @Override
    public ActivityOwner get() {
      return SetupActivityBlueprint.DaggerModule.provideActivityOwner();
    }
  }

  public static final class ProvideKeyboardOwnerProvidesAdapter extends ProvidesBinding<KeyboardOwner> {
    public ProvideKeyboardOwnerProvidesAdapter() {
      super("com.fentevia.mobile.ui.KeyboardOwner", true, "com.fentevia.mobile.ui.setup.SetupActivityBlueprint.DaggerModule", "provideKeyboardOwner");
      setLibrary(true);
    }

    @Override
    public KeyboardOwner get() {
      return SetupActivityBlueprint.DaggerModule.provideKeyboardOwner();
    }
  }

  /**
   * Unscoped, so each request reads the Presenter's flowPath field again.
   */
  public static final class ProvideAppFlowProvidesAdapter extends ProvidesBinding<FlowPath> {
    private Binding<SetupActivityBlueprint.Presenter> presenter;

    public ProvideAppFlowProvidesAdapter() {
      super("com.fentevia.mobile.flow.FlowPath", false, "com.fentevia.mobile.ui.setup.SetupActivityBlueprint.DaggerModule", "provideAppFlow");
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Looks up the Presenter by its binary name. The binding stays null until this runs, so
      // get() depends on attach having been called.
      presenter = (Binding<SetupActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.setup.SetupActivityBlueprint$Presenter", SetupActivityBlueprint.DaggerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing it as a get dependency makes the linker link the Presenter before provideAppFlow
      // reads it.
      getBindings.add(presenter);
    }

    @Override
    public FlowPath get() {
      return SetupActivityBlueprint.DaggerModule.provideAppFlow(presenter.get());
    }
  }

  public static final class ProvideActivityPresenterProvidesAdapter extends ProvidesBinding<BaseActivityPresenter> {
    private Binding<SetupActivityBlueprint.Presenter> presenter;

    public ProvideActivityPresenterProvidesAdapter() {
      // Passes false, as the FlowPath provider does, so each request calls
      // provideActivityPresenter again with the current Presenter.
      super("com.fentevia.mobile.ui.base.BaseActivityPresenter", false, "com.fentevia.mobile.ui.setup.SetupActivityBlueprint.DaggerModule", "provideActivityPresenter");
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      presenter = (Binding<SetupActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.setup.SetupActivityBlueprint$Presenter", SetupActivityBlueprint.DaggerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(presenter);
    }

    @Override
    public BaseActivityPresenter get() {
      return SetupActivityBlueprint.DaggerModule.provideActivityPresenter(presenter.get());
    }
  }
}
