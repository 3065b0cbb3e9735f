/*
 * Registers the edit-address screen's module with the injection framework by mapping three type
 * keys to provider adapters. Each adapter keeps the module and calls one of its methods on every
 * request, so the Data, Address and User it hands out are whatever the owning EditAddresScreen
 * holds. The presenter's inject adapter asks for exactly these key strings when it links, which is
 * how the screen's state reaches the presenter.
 */
package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

public final class EditAddresScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<com.fentevia.mobile.ui.profile.edit.EditAddresScreen.DaggerModule> {
  /**
   * The "members/" prefix marks a key for field injection into EditAddressView, as distinct from
   * the plain type-name keys used for provided values.
   */
  public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.profile.edit.EditAddressView" };

  public static final Class<?>[] STATIC_INJECTIONS = { };

  public static final Class<?>[] INCLUDES = { };

  public EditAddresScreen$DaggerModule$$ModuleAdapter() {
    super(com.fentevia.mobile.ui.profile.edit.EditAddresScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public final void getBindings(BindingsGroup map, com.fentevia.mobile.ui.profile.edit.EditAddresScreen.DaggerModule module) {
    // Keys are fully qualified names, with "$" for the nested Data class; a consumer must request
    // these exact strings, as EditAddresScreen$Presenter$$InjectAdapter.attach does.
    map.contributeProvidesBinding("com.fentevia.mobile.ui.profile.edit.EditAddresScreen$Data", new ProvidesDataProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.api.cs.model.Address", new ProvidesExistingAddressProvidesAdapter(module));
    map.contributeProvidesBinding("com.fentevia.api.cs.model.User", new ProvidesWorkingUserProvidesAdapter(module));
  }

  /**
   * Nothing is cached here: every get() goes back to the module, so repeated requests return the
   * screen's current field value.
   */
  public static final class ProvidesDataProvidesAdapter extends ProvidesBinding<com.fentevia.mobile.ui.profile.edit.EditAddresScreen.Data> {
    public final com.fentevia.mobile.ui.profile.edit.EditAddresScreen.DaggerModule module;

    public ProvidesDataProvidesAdapter(com.fentevia.mobile.ui.profile.edit.EditAddresScreen.DaggerModule module) {
      super("com.fentevia.mobile.ui.profile.edit.EditAddresScreen$Data", false, "com.fentevia.mobile.ui.profile.edit.EditAddresScreen.DaggerModule", "providesData");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public final com.fentevia.mobile.ui.profile.edit.EditAddresScreen.Data get() {
      // providesData returns the screen's own data field, so the presenter and the screen share
      // one Data instance and edits made through the presenter are parceled with the screen.
      return module.providesData();
    }
  }

  public static final class ProvidesExistingAddressProvidesAdapter extends ProvidesBinding<com.fentevia.api.cs.model.Address> {
    public final com.fentevia.mobile.ui.profile.edit.EditAddresScreen.DaggerModule module;

    public ProvidesExistingAddressProvidesAdapter(com.fentevia.mobile.ui.profile.edit.EditAddresScreen.DaggerModule module) {
      super("com.fentevia.api.cs.model.Address", false, "com.fentevia.mobile.ui.profile.edit.EditAddresScreen.DaggerModule", "providesExistingAddress");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public final com.fentevia.api.cs.model.Address get() {
      return module.providesExistingAddress();
    }
  }

  public static final class ProvidesWorkingUserProvidesAdapter extends ProvidesBinding<com.fentevia.api.cs.model.User> {
    public final com.fentevia.mobile.ui.profile.edit.EditAddresScreen.DaggerModule module;

    public ProvidesWorkingUserProvidesAdapter(com.fentevia.mobile.ui.profile.edit.EditAddresScreen.DaggerModule module) {
      super("com.fentevia.api.cs.model.User", false, "com.fentevia.mobile.ui.profile.edit.EditAddresScreen.DaggerModule", "providesWorkingUser");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public final com.fentevia.api.cs.model.User get() {
      return module.providesWorkingUser();
    }
  }
}
