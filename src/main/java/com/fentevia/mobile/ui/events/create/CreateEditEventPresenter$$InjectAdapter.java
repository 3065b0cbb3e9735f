/*
 * Builds CreateEditEventPresenter for the injection framework. attach looks up one binding for
 * each of the nine constructor arguments, plus a members binding for BaseViewPresenter.
 * getDependencies reports those bindings to the linker. get resolves each binding, calls the
 * constructor and then runs member injection through the base binding. attach has to run before
 * get or injectMembers, because every binding field stays null until then.
 */
package com.fentevia.mobile.ui.events.create;

import androidx.work.WorkManager;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.image_upload.ImageQueueProvider;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import io.reactivex.Scheduler;

import java.util.Set;

public final class CreateEditEventPresenter$$InjectAdapter extends Binding<CreateEditEventPresenter> {
  /**
   * Each field from here to schedulerBinding holds the linker's binding for one constructor
   * parameter, while supertypeBinding injects the members declared on BaseViewPresenter.
   */
  public Binding appBinding;
  public Binding accountBinding;
  public Binding activityPresenterBinding;
  public Binding workManagerBinding;
  public Binding imageQueueBinding;
  public Binding apiBinding;
  public Binding httpCacheHolderBinding;
  public Binding keyboardOwnerBinding;
  public Binding schedulerBinding;
  public Binding supertypeBinding;

  public CreateEditEventPresenter$$InjectAdapter() {
    // The first key names the type for provision, and the second key, with the members/ prefix,
    // names it for member injection; both refer to CreateEditEventPresenter.
    super(
        "com.fentevia.mobile.ui.events.create.CreateEditEventPresenter",
        "members/com.fentevia.mobile.ui.events.create.CreateEditEventPresenter",
        true, CreateEditEventPresenter.class);
  }

  @Override
  public void attach(final Linker linker) {
    // Keys use the binary type name, so the nested presenter key ends in $Presenter, and qualified
    // parameters put the annotation first, as the HttpUserCache and ComputationScheduler keys
    // below do. Each request names CreateEditEventPresenter as the requester and uses this
    // adapter's class loader.
    appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", CreateEditEventPresenter.class, getClass().getClassLoader(), true, true);
    accountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", CreateEditEventPresenter.class, getClass().getClassLoader(), true, true);
    activityPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", CreateEditEventPresenter.class, getClass().getClassLoader(), true, true);
    workManagerBinding = linker.requestBinding("androidx.work.WorkManager", CreateEditEventPresenter.class, getClass().getClassLoader(), true, true);
    imageQueueBinding = linker.requestBinding("com.fentevia.mobile.image_upload.ImageQueueProvider", CreateEditEventPresenter.class, getClass().getClassLoader(), true, true);
    apiBinding = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", CreateEditEventPresenter.class, getClass().getClassLoader(), true, true);
    httpCacheHolderBinding = linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", CreateEditEventPresenter.class, getClass().getClassLoader(), true, true);
    keyboardOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", CreateEditEventPresenter.class, getClass().getClassLoader(), true, true);
    schedulerBinding = linker.requestBinding("@com.fentevia.mobile.ComputationScheduler()/io.reactivex.Scheduler", CreateEditEventPresenter.class, getClass().getClassLoader(), true, true);
    // Unlike the nine constructor bindings, this members binding is requested with false as its
    // fourth argument.
    supertypeBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", CreateEditEventPresenter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(final Set getBindings,
      final Set injectMembersBindings) {
    // Constructor inputs go into the get-time set, and the base type's members binding goes into
    // the separate injection set, so the linker can tell what construction needs from what member
    // injection needs.
    getBindings.add(this.appBinding);
    getBindings.add(this.accountBinding);
    getBindings.add(this.activityPresenterBinding);
    getBindings.add(this.workManagerBinding);
    getBindings.add(this.imageQueueBinding);
    getBindings.add(this.apiBinding);
    getBindings.add(this.httpCacheHolderBinding);
    getBindings.add(this.keyboardOwnerBinding);
    getBindings.add(this.schedulerBinding);
    injectMembersBindings.add(this.supertypeBinding);
  }

  @Override
  public CreateEditEventPresenter get() {
    // The casts follow the constructor's parameter order; putting two bindings of different types
    // in the wrong order would fail with ClassCastException at runtime, not at build time.
    final CreateEditEventPresenter result =
        new CreateEditEventPresenter((CsApp) this.appBinding.get(), (CsAccount) this.accountBinding.get(),
            (MainActivityBlueprint.Presenter) this.activityPresenterBinding.get(),
            (WorkManager) this.workManagerBinding.get(), (ImageQueueProvider) this.imageQueueBinding.get(),
            (FenteviaServiceAPI) this.apiBinding.get(), (HttpCacheHolder) this.httpCacheHolderBinding.get(),
            (KeyboardOwner) this.keyboardOwnerBinding.get(),
            (Scheduler) this.schedulerBinding.get());
    // Member injection runs after construction, so the base presenter's injected members are
    // filled before the instance is returned.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(final CreateEditEventPresenter object) {
    // The presenter adds no member injection of its own, so all of it goes through the
    // BaseViewPresenter binding.
    this.supertypeBinding.injectMembers(object);
  }
}
