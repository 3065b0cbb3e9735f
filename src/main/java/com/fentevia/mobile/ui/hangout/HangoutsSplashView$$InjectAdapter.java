/*
 * Supplies the nine injected fields of HangoutsSplashView from a linker. The constructor registers
 * it under a members-only key with no provide key, so it fills in a view that already exists
 * rather than building one. attach must run first: it looks up each dependency by its string key
 * and keeps the returned Binding. getDependencies then reports all nine as members-injection
 * dependencies, and injectMembers copies each binding's current value into the matching field of
 * the view.
 */
package com.fentevia.mobile.ui.hangout;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.HangoutManager;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.drawer.DrawerPresenter;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class HangoutsSplashView$$InjectAdapter extends Binding<HangoutsSplashView> {
  private Binding<Analytics> analytics;
  private Binding<CsAccount> account;
  private Binding<FlowPath> flowPath;
  private Binding<DrawerPresenter> drawerPresenter;
  private Binding<ActivityOwner> activityOwner;
  private Binding<HangoutsSplashScreen.Presenter> splashPresenter;
  private Binding<HangoutManager> hangoutManager;
  private Binding<MainActivityBlueprint.Presenter> mainPresenter;
  private Binding<String> completenessAction;

  public HangoutsSplashView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.hangout.HangoutsSplashView", false, HangoutsSplashView.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is the dependency's fully qualified class name, and nested types use the binary
    // form with $. These strings must change if a type is moved or renamed.
    analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", HangoutsSplashView.class, getClass().getClassLoader());
    account = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.data.CsAccount", HangoutsSplashView.class, getClass().getClassLoader());
    flowPath = (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath", HangoutsSplashView.class, getClass().getClassLoader());
    drawerPresenter = (Binding<DrawerPresenter>) linker.requestBinding("com.fentevia.mobile.ui.drawer.DrawerPresenter", HangoutsSplashView.class, getClass().getClassLoader());
    activityOwner = (Binding<ActivityOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", HangoutsSplashView.class, getClass().getClassLoader());
    splashPresenter = (Binding<HangoutsSplashScreen.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.hangout.HangoutsSplashScreen$Presenter", HangoutsSplashView.class, getClass().getClassLoader());
    hangoutManager = (Binding<HangoutManager>) linker.requestBinding("com.fentevia.mobile.manager.HangoutManager", HangoutsSplashView.class, getClass().getClassLoader());
    mainPresenter = (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", HangoutsSplashView.class, getClass().getClassLoader());
    // The qualifier is part of the key, in the form @Annotation()/type, so this resolves a
    // different binding than an unqualified String would.
    completenessAction = (Binding<String>) linker.requestBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", HangoutsSplashView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All nine go into the members-injection set and none into getBindings, because they are
    // assigned to fields rather than passed to a constructor.
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(account);
    injectMembersBindings.add(flowPath);
    injectMembersBindings.add(drawerPresenter);
    injectMembersBindings.add(activityOwner);
    injectMembersBindings.add(splashPresenter);
    injectMembersBindings.add(hangoutManager);
    injectMembersBindings.add(mainPresenter);
    injectMembersBindings.add(completenessAction);
  }

  @Override
  public void injectMembers(HangoutsSplashView object) {
    // Values are read at injection time. A new @Inject field in the view needs a line here, in
    // attach and in getDependencies, or it stays null.
    object.analytics = analytics.get();
    object.account = account.get();
    object.flowPath = flowPath.get();
    object.drawerPresenter = drawerPresenter.get();
    object.activityOwner = activityOwner.get();
    object.splashPresenter = splashPresenter.get();
    object.hangoutManager = hangoutManager.get();
    object.mainPresenter = mainPresenter.get();
    object.completenessAction = completenessAction.get();
  }
}
