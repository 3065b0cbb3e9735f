/*
 * Builds ImageUploadTaskService instances and fills their eight injected fields from bindings
 * obtained through a Linker. The call order matters: attach is the only place the binding fields
 * are assigned, and get and injectMembers read them through get(), so attach must run first.
 * getDependencies reports all eight bindings so the linker can resolve them before injection. get
 * creates the service with its no-argument constructor and then calls injectMembers, so both paths
 * fill the same fields.
 */
package com.fentevia.mobile.service;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.data.upload.ImageUploadManager;
import com.fentevia.mobile.manager.AwsManager;
import com.fentevia.mobile.manager.NotificationController;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Set;

public final class ImageUploadTaskService$$InjectAdapter extends Binding<ImageUploadTaskService> {
  public Binding<CsAccount> account;
  public Binding<NotificationController> notificationController;
  public Binding<FenteviaServiceAPI> serviceApi;
  public Binding<ImageUploadManager> uploadManager;
  public Binding<PublishSubject> uploadSuccessSubject;
  public Binding<Analytics> analytics;
  public Binding<BehaviorSubject<Boolean>> progressSubject;
  public Binding<AwsManager> awsManager;

  public ImageUploadTaskService$$InjectAdapter() {
    // The first key is the plain class name. The second adds the members/ prefix, the same form
    // MigrateJobService's adapter uses when it requests its supertype's members binding.
    super("com.fentevia.mobile.service.ImageUploadTaskService", "members/com.fentevia.mobile.service.ImageUploadTaskService", false, com.fentevia.mobile.service.ImageUploadTaskService.class);
  }

  @Override public void attach(Linker linker) {
    account = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.data.CsAccount", com.fentevia.mobile.service.ImageUploadTaskService.class, getClass().getClassLoader());
    notificationController = (Binding<NotificationController>) linker.requestBinding("com.fentevia.mobile.manager.NotificationController", com.fentevia.mobile.service.ImageUploadTaskService.class, getClass().getClassLoader());
    serviceApi = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", com.fentevia.mobile.service.ImageUploadTaskService.class, getClass().getClassLoader());
    uploadManager = (Binding<ImageUploadManager>) linker.requestBinding("com.fentevia.mobile.data.upload.ImageUploadManager", com.fentevia.mobile.service.ImageUploadTaskService.class, getClass().getClassLoader());
    // A key that starts with an annotation such as @...ImageUploadSuccessSubject() selects a
    // qualified binding, so it stays distinct from any unqualified PublishSubject. The key must
    // match the qualifier on the matching field in ImageUploadTaskService.
    uploadSuccessSubject = (Binding<PublishSubject>) linker.requestBinding("@com.fentevia.mobile.data.ImageUploadSuccessSubject()/io.reactivex.subjects.PublishSubject<com.fentevia.mobile.data.upload.ImageUploadSuccessEvent>", com.fentevia.mobile.service.ImageUploadTaskService.class, getClass().getClassLoader());
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", com.fentevia.mobile.service.ImageUploadTaskService.class, getClass().getClassLoader());
    progressSubject = (Binding<BehaviorSubject<Boolean>>) linker.requestBinding("@com.fentevia.mobile.data.ImageUploadProgressSubject()/io.reactivex.subjects.BehaviorSubject<java.lang.Boolean>", com.fentevia.mobile.service.ImageUploadTaskService.class, getClass().getClassLoader());
    awsManager = (Binding<AwsManager>) linker.requestBinding("com.fentevia.mobile.manager.AwsManager", com.fentevia.mobile.service.ImageUploadTaskService.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because all eight
    // only fill fields after construction and none is a constructor argument.
    injectMembersBindings.add(account);
    injectMembersBindings.add(notificationController);
    injectMembersBindings.add(serviceApi);
    injectMembersBindings.add(uploadManager);
    injectMembersBindings.add(uploadSuccessSubject);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(progressSubject);
    injectMembersBindings.add(awsManager);
  }

  @Override public com.fentevia.mobile.service.ImageUploadTaskService get() {
    com.fentevia.mobile.service.ImageUploadTaskService result = new com.fentevia.mobile.service.ImageUploadTaskService();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(com.fentevia.mobile.service.ImageUploadTaskService object) {
    // Each assignment calls get() on its binding at injection time. If attach was never called,
    // the binding is still null and this line throws a NullPointerException.
    object.account = account.get();
    object.notificationController = notificationController.get();
    object.serviceApi = serviceApi.get();
    object.uploadManager = uploadManager.get();
    object.uploadSuccessSubject = uploadSuccessSubject.get();
    object.analytics = analytics.get();
    object.progressSubject = progressSubject.get();
    object.awsManager = awsManager.get();
  }

}
