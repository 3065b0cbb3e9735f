/*
 * Builds AlbumsScreen.Presenter instances and injects their members for the injector. attach looks
 * up six bindings: five for the constructor arguments and one for BaseViewPresenter's members.
 * get() constructs the presenter from the five, then runs the supertype members injection on it.
 * attach must run before get() or injectMembers, because both read binding fields that stay null
 * until attach sets them.
 */
package com.fentevia.mobile.ui.profile.photo;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.AlbumsManager;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

public final class AlbumsScreen$Presenter$$InjectAdapter extends Binding<AlbumsScreen.Presenter> {

  public  Binding applicationBinding;
  public  Binding mainPresenterBinding;
  public  Binding argsBinding;
  public  Binding dataBinding;
  public  Binding albumsManagerBinding;
  public  Binding supertypeBinding;

  public AlbumsScreen$Presenter$$InjectAdapter() {
    // The first key is the provided type, the second its members-injection key.
    super("com.fentevia.mobile.ui.profile.photo.AlbumsScreen$Presenter", "members/com.fentevia.mobile.ui.profile.photo.AlbumsScreen$Presenter", true, AlbumsScreen.Presenter.class);
  }

  /**
   * Links your bindings to the other bindings in the {@code linker} injector that is fulfilling un-injected
   * types.
   */
  @Override
  public void attach(Linker linker) {
    applicationBinding = linker.requestBinding("com.fentevia.mobile.CsApp", AlbumsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    mainPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", AlbumsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    argsBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.photo.AlbumsScreen$Presenter$Args", AlbumsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    dataBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.photo.AlbumsScreen$Presenter$Data", AlbumsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    albumsManagerBinding = linker.requestBinding("com.fentevia.mobile.manager.AlbumsManager", AlbumsScreen.Presenter.class, getClass().getClassLoader(), true, true);
    // The base class's members binding fills injected fields of BaseViewPresenter rather than
    // building an object, so it is requested under a "members/" key.
    supertypeBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", AlbumsScreen.Presenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    getBindings.add(applicationBinding);
    getBindings.add(mainPresenterBinding);
    getBindings.add(argsBinding);
    getBindings.add(dataBinding);
    getBindings.add(albumsManagerBinding);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public void injectMembers(AlbumsScreen.Presenter object) {
    AlbumsScreen.Presenter member = (AlbumsScreen.Presenter)object;
    // The presenter declares no injected fields of its own, so member injection goes entirely to
    // the base class binding.
    supertypeBinding.injectMembers(member);
  }

  @Override
  public AlbumsScreen.Presenter get() {
    // The argument order must match the Presenter constructor: application, main presenter, args,
    // data, albums manager.
    AlbumsScreen.Presenter result = new AlbumsScreen.Presenter((CsApp)applicationBinding.get(), (MainActivityBlueprint.Presenter)mainPresenterBinding.get(), (AlbumsScreen.Presenter.Args)argsBinding.get(), (AlbumsScreen.Presenter.Data)dataBinding.get(), (AlbumsManager)albumsManagerBinding.get());
    supertypeBinding.injectMembers(result);
    return result;
  }

}
