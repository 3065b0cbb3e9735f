/*
 * Fills the injected fields of an IdVerificationView that already exists, because the view is
 * inflated from layout and calls Mortar.inject from its constructor. attach requests eight typed
 * bindings plus the CoordinatorLayout members binding. injectMembers copies each resolved value
 * into the matching public field and then runs the supertype's member injection.
 */
package com.fentevia.mobile.verification;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.ixsafen.android.sdk.capture.Ixsafen;
import com.ixsafen.android.sdk.capture.ui.options.FlowStep;

import java.util.Set;

public final class IdVerificationView$$InjectAdapter extends Binding<IdVerificationView> {
  public Binding mainPresenterBinding;
  public Binding activityOwnerBinding;
  public Binding screenPresenterBinding;
  public Binding ixsafenBinding;
  public Binding flowStepsBinding;
  public Binding flowPathBinding;
  public Binding accountBinding;
  public Binding analyticsBinding;
  public Binding layoutBinding;

  public IdVerificationView$$InjectAdapter() {
    // Passes null as the provide key, so only the members key names this adapter; nothing here
    // constructs a view.
    super(null, "members/com.fentevia.mobile.verification.IdVerificationView", false, IdVerificationView.class);
  }

  @Override public void attach(Linker linker) {
    mainPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", IdVerificationView.class, IdVerificationView$$InjectAdapter.class.getClassLoader(), true, true);
    activityOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", IdVerificationView.class, IdVerificationView$$InjectAdapter.class.getClassLoader(), true, true);
    // Resolved by IdVerificationScreen$Presenter$$InjectAdapter, whose presenter carries the
    // relays this view subscribes to.
    screenPresenterBinding = linker.requestBinding("com.fentevia.mobile.verification.IdVerificationScreen$Presenter", IdVerificationView.class, IdVerificationView$$InjectAdapter.class.getClassLoader(), true, true);
    // Resolved by ProvideIxsaFenProvidesAdapter, which creates the client from CsApp.
    ixsafenBinding = linker.requestBinding("com.ixsafen.android.sdk.capture.Ixsafen", IdVerificationView.class, IdVerificationView$$InjectAdapter.class.getClassLoader(), true, true);
    // Served by ProvideIxsaFenStepsProvidesAdapter, which builds a new array on each get(), so the
    // view gets the steps as of injection time.
    flowStepsBinding = linker.requestBinding("com.ixsafen.android.sdk.capture.ui.options.FlowStep[]", IdVerificationView.class, IdVerificationView$$InjectAdapter.class.getClassLoader(), true, true);
    flowPathBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", IdVerificationView.class, IdVerificationView$$InjectAdapter.class.getClassLoader(), true, true);
    accountBinding = linker.requestBinding("com.fentevia.mobile.data.CsAccount", IdVerificationView.class, IdVerificationView$$InjectAdapter.class.getClassLoader(), true, true);
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", IdVerificationView.class, IdVerificationView$$InjectAdapter.class.getClassLoader(), true, true);
    // Members key for the superclass; it is used only through injectMembers at the end, never
    // through get().
    layoutBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", IdVerificationView.class, IdVerificationView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Every dependency, including the CoordinatorLayout members binding, goes to ignoreBindings, and
   * allBindings is left untouched.
   */
  @Override public void getDependencies(Set allBindings, Set ignoreBindings) {
    ignoreBindings.add(mainPresenterBinding);
    ignoreBindings.add(activityOwnerBinding);
    ignoreBindings.add(screenPresenterBinding);
    ignoreBindings.add(ixsafenBinding);
    ignoreBindings.add(flowStepsBinding);
    ignoreBindings.add(flowPathBinding);
    ignoreBindings.add(accountBinding);
    ignoreBindings.add(analyticsBinding);
    ignoreBindings.add(layoutBinding);
  }

  /**
   * The view's injected fields stay null until this runs. It reads every binding, so attach must
   * have completed first.
   */
  @Override public void injectMembers(IdVerificationView object) {
    IdVerificationView view = (IdVerificationView) object;
    view.mainPresenter = (MainActivityBlueprint.Presenter) mainPresenterBinding.get();
    view.activityOwner = (ActivityOwner) activityOwnerBinding.get();
    view.screenPresenter = (IdVerificationScreen.Presenter) screenPresenterBinding.get();
    view.ixsafen = (Ixsafen) ixsafenBinding.get();
    view.flowSteps = (FlowStep[]) flowStepsBinding.get();
    view.flowPath = (FlowPath) flowPathBinding.get();
    view.account = (CsAccount) accountBinding.get();
    view.analytics = (Analytics) analyticsBinding.get();
    // Supertype members are injected last, after the view's own fields.
    layoutBinding.injectMembers(view);
  }

}
