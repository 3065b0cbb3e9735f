/*
 * Fills IdVerificationView's ten @Inject fields and then its CoordinatorLayout members. The
 * binding only injects members: it has no provide key, and every dependency, the supertype
 * included, is listed as a members-injection dependency. attach must run before injectMembers,
 * which calls get on each binding in field order.
 */
package com.fentevia.mobile.ui.profile.verification;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.NetworkManager;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.ixsafen.android.sdk.capture.Ixsafen;
import com.ixsafen.android.sdk.capture.IxsafenConfig;

import java.util.Set;

public final class IdVerificationView$$InjectAdapter extends Binding {
  private Binding<MainActivityBlueprint.Presenter> mainPresenter;
  
  private Binding<ActivityOwner> activityOwner;
  
  private Binding<IdVerificationScreen$Presenter> presenter;
  
  private Binding<KeyboardOwner> keyboardOwner;
  
  private Binding<NetworkManager> networkManager;
  
  private Binding<Ixsafen> ixsafen;
  
  private Binding<IxsafenConfig> ixsafenConfig;
  
  private Binding<FlowPath> flowPath;
  
  private Binding<CsAccount> account;
  
  private Binding<Analytics> analytics;
  
  private Binding<CoordinatorLayout> supertype;
  
  public IdVerificationView$$InjectAdapter() {
    // The null provide key means this binding cannot create views; it only fills views built
    // elsewhere, such as by layout inflation calling the view's constructor.
    super(null, "members/com.fentevia.mobile.ui.profile.verification.IdVerificationView", false, IdVerificationView.class);
  }
  
  @Override
  public final void attach(Linker linker) {
    mainPresenter = (Binding<MainActivityBlueprint.Presenter>)linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", IdVerificationView.class, getClass().getClassLoader());
    activityOwner = (Binding<ActivityOwner>)linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", IdVerificationView.class, getClass().getClassLoader());
    presenter = (Binding<IdVerificationScreen$Presenter>)linker.requestBinding("com.fentevia.mobile.ui.profile.verification.IdVerificationScreen$Presenter", IdVerificationView.class, getClass().getClassLoader());
    keyboardOwner = (Binding<KeyboardOwner>)linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", IdVerificationView.class, getClass().getClassLoader());
    networkManager = (Binding<NetworkManager>)linker.requestBinding("com.fentevia.mobile.manager.NetworkManager", IdVerificationView.class, getClass().getClassLoader());
    ixsafen = (Binding<Ixsafen>)linker.requestBinding("com.ixsafen.android.sdk.capture.Ixsafen", IdVerificationView.class, getClass().getClassLoader());
    ixsafenConfig = (Binding<IxsafenConfig>)linker.requestBinding("com.ixsafen.android.sdk.capture.IxsafenConfig", IdVerificationView.class, getClass().getClassLoader());
    flowPath = (Binding<FlowPath>)linker.requestBinding("com.fentevia.mobile.flow.FlowPath", IdVerificationView.class, getClass().getClassLoader());
    account = (Binding<CsAccount>)linker.requestBinding("com.fentevia.mobile.manager.CsAccount", IdVerificationView.class, getClass().getClassLoader());
    analytics = (Binding<Analytics>)linker.requestBinding("com.fentevia.mobile.Analytics", IdVerificationView.class, getClass().getClassLoader());
    supertype = (Binding<CoordinatorLayout>)linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", IdVerificationView.class, getClass().getClassLoader(), false, true);
  }
  
  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings) {
    // Everything is listed under members injection because injectMembers is the only place these
    // bindings are read.
    injectMembersBindings.add(mainPresenter);
    injectMembersBindings.add(activityOwner);
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(keyboardOwner);
    injectMembersBindings.add(networkManager);
    injectMembersBindings.add(ixsafen);
    injectMembersBindings.add(ixsafenConfig);
    injectMembersBindings.add(flowPath);
    injectMembersBindings.add(account);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(supertype);
  }
  
  @Override
  public final void injectMembers(Object target) {
    IdVerificationView object = (IdVerificationView) target;
    object.mainPresenter = mainPresenter.get();
    object.activityOwner = activityOwner.get();
    object.presenter = presenter.get();
    object.keyboardOwner = keyboardOwner.get();
    object.networkManager = networkManager.get();
    object.ixsafen = ixsafen.get();
    // ixsafenConfig.get() calls provideIxsafenConfig, which pulls the token through
    // provideIxsafenToken, so injecting a view waits for that server request.
    object.ixsafenConfig = ixsafenConfig.get();
    object.flowPath = flowPath.get();
    object.account = account.get();
    object.analytics = analytics.get();
    // The superclass's members are filled last, after this class's own fields.
    supertype.injectMembers(object);
  }
}
