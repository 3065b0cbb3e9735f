/*
 * Performs field injection for CreateEventCommentView. attach requests a binding for each of the
 * seven injected fields and a members binding for the CoordinatorLayout superclass. Fields are
 * keyed by type, except the event id and completeness action, which are keyed by qualifier plus
 * type. getDependencies reports all eight as member-injection dependencies, because the view is
 * created by layout inflation and only filled in here. injectMembers assigns each field from its
 * binding and then injects the superclass members.
 */
package com.fentevia.mobile.ui.events.detail;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.KeyboardOwner;

import java.util.Set;

public final class CreateEventCommentView$$InjectAdapter extends Binding<CreateEventCommentView> {
  public Binding account;
  public Binding flowPath;
  public Binding keyboardOwner;
  public Binding eventId;
  public Binding completenessAction;
  public Binding analytics;
  public Binding presenter;
  public Binding coordinatorLayoutBinding;

  public CreateEventCommentView$$InjectAdapter() {
    // Only the members key is given, with no provide key, and get is not overridden. The adapter
    // is therefore used to fill in a view that already exists.
    super(null, "members/com.fentevia.mobile.ui.events.detail.CreateEventCommentView", false, CreateEventCommentView.class);
  }

  @Override public void attach(Linker linker) {
    account = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", CreateEventCommentView.class, CreateEventCommentView$$InjectAdapter.class.getClassLoader(), true, true);
    flowPath = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", CreateEventCommentView.class, CreateEventCommentView$$InjectAdapter.class.getClassLoader(), true, true);
    keyboardOwner = linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", CreateEventCommentView.class, CreateEventCommentView$$InjectAdapter.class.getClassLoader(), true, true);
    // Qualified string keys must equal those contributed by the screen module adapter, which joins
    // the qualifier and the type.
    eventId = linker.requestBinding("@com.fentevia.mobile.ui.events.detail.EventId()/java.lang.String", CreateEventCommentView.class, CreateEventCommentView$$InjectAdapter.class.getClassLoader(), true, true);
    completenessAction = linker.requestBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", CreateEventCommentView.class, CreateEventCommentView$$InjectAdapter.class.getClassLoader(), true, true);
    analytics = linker.requestBinding("com.fentevia.mobile.Analytics", CreateEventCommentView.class, CreateEventCommentView$$InjectAdapter.class.getClassLoader(), true, true);
    // Resolves to the screen's singleton Presenter, whose popup presenters the view copies right
    // after injection.
    presenter = linker.requestBinding("com.fentevia.mobile.ui.events.detail.CreateEventCommentScreen$Presenter", CreateEventCommentView.class, CreateEventCommentView$$InjectAdapter.class.getClassLoader(), true, true);
    // Passes false as the fourth argument, as the presenter adapter does for its supertype.
    coordinatorLayoutBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", CreateEventCommentView.class, CreateEventCommentView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(account);
    injectMembersBindings.add(flowPath);
    injectMembersBindings.add(keyboardOwner);
    injectMembersBindings.add(eventId);
    injectMembersBindings.add(completenessAction);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(coordinatorLayoutBinding);
  }

  /**
   * presenter must be non-null when this finishes, because the view's constructor reads
   * presenter.confirmerPresenter right after its injection call.
   */
  @Override public void injectMembers(CreateEventCommentView object) {
    object.account = (CsAccount) account.get();
    object.flowPath = (FlowPath) flowPath.get();
    object.keyboardOwner = (KeyboardOwner) keyboardOwner.get();
    object.eventId = (String) eventId.get();
    object.completenessAction = (String) completenessAction.get();
    object.analytics = (Analytics) analytics.get();
    object.presenter = (CreateEventCommentScreen.Presenter) presenter.get();
    // Superclass members are injected last, after the view's own fields.
    coordinatorLayoutBinding.injectMembers(object);
  }
}
