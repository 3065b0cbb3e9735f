/*
 * Builds ComposerScreen.Presenter instances for the dependency graph. attach asks the linker for
 * one binding per constructor parameter and for a members binding of BaseViewPresenter.
 * getDependencies reports those bindings, and get resolves each one, calls the ten-argument
 * constructor and then runs member injection on the new object. attach must run before get or
 * injectMembers, because every binding field is null until it does.
 */
package com.fentevia.mobile.ui.profile.composer;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class ComposerScreen$Presenter$$InjectAdapter extends Binding<ComposerScreen.Presenter> {
  /**
   * Each of these ten fields holds the binding for one Presenter constructor argument, in the same
   * order as the constructor parameters; all stay null until attach assigns them.
   */
  public Binding activityPresenterBinding;
  public Binding appBinding;
  public Binding syncManagerBinding;
  public Binding keyboardOwnerBinding;
  public Binding picassoBinding;
  public Binding accountBinding;
  public Binding dataBinding;
  public Binding argsBinding;
  public Binding userIdBinding;
  public Binding analyticsBinding;
  /**
   * Binding that injects fields declared on BaseViewPresenter; it supplies no constructor
   * argument.
   */
  public Binding supertypeBinding;

  public ComposerScreen$Presenter$$InjectAdapter() {
    // Registers the adapter under both the plain key and the members/ key of the presenter class,
    // so it answers both instance requests and member injection.
    super("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Presenter", "members/com.fentevia.mobile.ui.profile.composer.ComposerScreen$Presenter", true, ComposerScreen.Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    activityPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", ComposerScreen.Presenter.class, ComposerScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", ComposerScreen.Presenter.class, ComposerScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    syncManagerBinding = linker.requestBinding("com.fentevia.mobile.manager.SyncManager", ComposerScreen.Presenter.class, ComposerScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    keyboardOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", ComposerScreen.Presenter.class, ComposerScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso", ComposerScreen.Presenter.class, ComposerScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    accountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", ComposerScreen.Presenter.class, ComposerScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    dataBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Presenter$Data", ComposerScreen.Presenter.class, ComposerScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    argsBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.composer.ComposerScreen$Args", ComposerScreen.Presenter.class, ComposerScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    // The key carries the CompletenessAction qualifier, so it resolves the qualified String bound
    // for the userId parameter, not an unqualified String.
    userIdBinding = linker.requestBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", ComposerScreen.Presenter.class, ComposerScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", ComposerScreen.Presenter.class, ComposerScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
    // Unlike the other requests, this one passes false as the fourth flag, matching its use for
    // member injection rather than construction.
    supertypeBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", ComposerScreen.Presenter.class, ComposerScreen$Presenter$$InjectAdapter.class.getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Constructor bindings go into getBindings and the supertype binding into
    // injectMembersBindings, mirroring how get and injectMembers use them.
    getBindings.add(activityPresenterBinding);
    getBindings.add(appBinding);
    getBindings.add(syncManagerBinding);
    getBindings.add(keyboardOwnerBinding);
    getBindings.add(picassoBinding);
    getBindings.add(accountBinding);
    getBindings.add(dataBinding);
    getBindings.add(argsBinding);
    getBindings.add(userIdBinding);
    getBindings.add(analyticsBinding);
    injectMembersBindings.add(supertypeBinding);
  }

  @Override
  public void injectMembers(ComposerScreen.Presenter object) {
    supertypeBinding.injectMembers(object);
  }

  @Override
  public ComposerScreen.Presenter get() {
    // The argument order must match the Presenter constructor exactly; reordering here would hand
    // values to the wrong parameters or fail the casts.
    ComposerScreen.Presenter result = new ComposerScreen.Presenter((com.fentevia.mobile.ui.MainActivityBlueprint.Presenter)activityPresenterBinding.get(), (com.fentevia.mobile.CsApp)appBinding.get(), (com.fentevia.mobile.manager.SyncManager)syncManagerBinding.get(), (com.fentevia.mobile.ui.KeyboardOwner)keyboardOwnerBinding.get(), (com.squareup.picasso.Picasso)picassoBinding.get(), (com.fentevia.mobile.manager.CsAccount)accountBinding.get(), (com.fentevia.mobile.ui.profile.composer.ComposerScreen.Presenter.Data)dataBinding.get(), (com.fentevia.mobile.ui.profile.composer.ComposerScreen.Args)argsBinding.get(), (java.lang.String)userIdBinding.get(), (com.fentevia.mobile.Analytics)analyticsBinding.get());
    // BaseViewPresenter fields are injected only after construction, so they are not yet set while
    // the constructor runs.
    supertypeBinding.injectMembers(result);
    return result;
  }

}
