/*
 * Builds PhotoUploadScreen.Presenter for the injection graph. attach resolves eight bindings from
 * the linker by string key. Seven of them supply constructor arguments, and the eighth, a
 * "members/" key for BaseViewPresenter, only injects fields. getDependencies reports the seven as
 * get dependencies and the last as a members-injection dependency. get and injectMembers read the
 * fields that attach sets, so attach must run before either of them.
 */
package com.fentevia.mobile.ui.profile.photo;

import androidx.work.WorkManager;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.image_upload.ImageQueueProvider;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

public final class PhotoUploadScreen$Presenter$$InjectAdapter extends Binding<PhotoUploadScreen.Presenter> {
  /**
   * The fields are raw Binding, which is why get casts every value it takes from them.
   */
  public Binding csAppBinding;
  public Binding csAccountBinding;
  public Binding mainPresenterBinding;
  public Binding dataBinding;
  public Binding keyboardOwnerBinding;
  public Binding workManagerBinding;
  public Binding imageQueueProviderBinding;
  public Binding baseViewPresenterBinding;
  
  public PhotoUploadScreen$Presenter$$InjectAdapter() {
    super("com.fentevia.mobile.ui.profile.photo.PhotoUploadScreen$Presenter", "members/com.fentevia.mobile.ui.profile.photo.PhotoUploadScreen$Presenter", true, PhotoUploadScreen.Presenter.class);
  }
  
  @Override public void attach(Linker linker) {
    csAppBinding = linker.requestBinding("com.fentevia.mobile.CsApp", PhotoUploadScreen.Presenter.class, PhotoUploadScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    csAccountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", PhotoUploadScreen.Presenter.class, PhotoUploadScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    mainPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", PhotoUploadScreen.Presenter.class, PhotoUploadScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    dataBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.photo.PhotoUploadScreen$Presenter$Data", PhotoUploadScreen.Presenter.class, PhotoUploadScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    keyboardOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", PhotoUploadScreen.Presenter.class, PhotoUploadScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    workManagerBinding = linker.requestBinding("androidx.work.WorkManager", PhotoUploadScreen.Presenter.class, PhotoUploadScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    imageQueueProviderBinding = linker.requestBinding("com.fentevia.mobile.image_upload.ImageQueueProvider", PhotoUploadScreen.Presenter.class, PhotoUploadScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    // This key carries the "members/" prefix and passes false where the other requests pass true.
    // It is never used for get, only to fill fields declared in BaseViewPresenter.
    baseViewPresenterBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", PhotoUploadScreen.Presenter.class, PhotoUploadScreen$Presenter$$InjectAdapter.class.getClassLoader(), false, true);
  }
  
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(csAppBinding);
    getBindings.add(csAccountBinding);
    getBindings.add(mainPresenterBinding);
    getBindings.add(dataBinding);
    getBindings.add(keyboardOwnerBinding);
    getBindings.add(workManagerBinding);
    getBindings.add(imageQueueProviderBinding);
    injectMembersBindings.add(baseViewPresenterBinding);
  }
  
  @Override public void injectMembers(PhotoUploadScreen.Presenter object) {
    // For an instance that already exists, only the BaseViewPresenter members are filled;
    // constructor dependencies are not touched.
    baseViewPresenterBinding.injectMembers(object);
  }
  
  @Override public PhotoUploadScreen.Presenter get() {
    // The argument order follows the Presenter constructor's parameter order. The casts match the
    // binding keys requested in attach, so a key that points at the wrong type fails here with a
    // ClassCastException.
    PhotoUploadScreen.Presenter result = new PhotoUploadScreen.Presenter((CsApp) csAppBinding.get(), (CsAccount) csAccountBinding.get(), (MainActivityBlueprint.Presenter) mainPresenterBinding.get(), (PhotoUploadScreen.Presenter.Data) dataBinding.get(), (KeyboardOwner) keyboardOwnerBinding.get(), (WorkManager) workManagerBinding.get(), (ImageQueueProvider) imageQueueProviderBinding.get());
    // Members are injected after construction, so fields filled by this step are still unset while
    // the Presenter constructor runs.
    baseViewPresenterBinding.injectMembers(result);
    return result;
  }
}
