/*
 * Builds EditAddresScreen.Presenter for the injection framework. attach must run first: it
 * resolves seven bindings for the constructor arguments plus one members binding for
 * BaseViewPresenter's fields. getDependencies reports them in two groups, and get() constructs the
 * presenter and then injects its inherited fields.
 */
package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Address;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

public final class EditAddresScreen$Presenter$$InjectAdapter extends Binding<com.fentevia.mobile.ui.profile.edit.EditAddresScreen.Presenter> {
  /**
   * Each Binding field stays null until attach runs, so calling get() on an unlinked adapter fails
   * at the first dereference.
   */
  public Binding mainActivityPresenter;
  public Binding app;
  public Binding serviceApi;
  public Binding keyboardOwner;
  public Binding address;
  public Binding data;
  public Binding user;
  public Binding supertype;

  public EditAddresScreen$Presenter$$InjectAdapter() {
    super("com.fentevia.mobile.ui.profile.edit.EditAddresScreen$Presenter", "members/com.fentevia.mobile.ui.profile.edit.EditAddresScreen$Presenter", true, EditAddresScreen.Presenter.class);
  }

  @Override
  public final void attach(Linker linker) {
    mainActivityPresenter = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", EditAddresScreen.Presenter.class, EditAddresScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    app = linker.requestBinding("com.fentevia.mobile.CsApp", EditAddresScreen.Presenter.class, EditAddresScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    serviceApi = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", EditAddresScreen.Presenter.class, EditAddresScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    keyboardOwner = linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", EditAddresScreen.Presenter.class, EditAddresScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    // The Address, Data and User keys match the strings contributed by
    // EditAddresScreen$DaggerModule$$ModuleAdapter, so these three resolve to values from the
    // current screen.
    address = linker.requestBinding("com.fentevia.api.cs.model.Address", EditAddresScreen.Presenter.class, EditAddresScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    data = linker.requestBinding("com.fentevia.mobile.ui.profile.edit.EditAddresScreen$Data", EditAddresScreen.Presenter.class, EditAddresScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    user = linker.requestBinding("com.fentevia.api.cs.model.User", EditAddresScreen.Presenter.class, EditAddresScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    // This "members/" key asks for field injection of BaseViewPresenter, not a new instance;
    // unlike the other seven, it passes false as the fourth argument.
    supertype = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", EditAddresScreen.Presenter.class, EditAddresScreen$Presenter$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor arguments go into getBindings, while the supertype goes into
    // injectMembersBindings because it only fills fields on an object that already exists.
    getBindings.add(mainActivityPresenter);
    getBindings.add(app);
    getBindings.add(serviceApi);
    getBindings.add(keyboardOwner);
    getBindings.add(address);
    getBindings.add(data);
    getBindings.add(user);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final com.fentevia.mobile.ui.profile.edit.EditAddresScreen.Presenter get() {
    // Arguments must follow the Presenter constructor's order: activity presenter, app, service
    // API, keyboard owner, address, data, user. Each needs a cast because the fields are raw
    // Binding.
    com.fentevia.mobile.ui.profile.edit.EditAddresScreen.Presenter result = new EditAddresScreen.Presenter((MainActivityBlueprint.Presenter) mainActivityPresenter.get(), (CsApp) app.get(), (FenteviaServiceAPI) serviceApi.get(), (KeyboardOwner) keyboardOwner.get(), (Address) address.get(), (EditAddresScreen.Data) data.get(), (User) user.get());
    // Base-class fields are injected before the presenter is returned, so callers never receive a
    // half-initialized instance.
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(com.fentevia.mobile.ui.profile.edit.EditAddresScreen.Presenter object) {
    supertype.injectMembers(object);
  }

}
