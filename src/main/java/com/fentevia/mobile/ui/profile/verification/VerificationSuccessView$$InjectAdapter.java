/*
 * Fills the injectable fields of an existing VerificationSuccessView. attach looks up one binding
 * per injected field, plus a members binding for CoordinatorLayout. getDependencies reports all
 * six as members-injection dependencies. injectMembers copies each binding's current value into
 * the view's public fields and then hands the view to the supertype binding. attach must run
 * before injectMembers, because the binding fields stay null until then.
 */
package com.fentevia.mobile.ui.profile.verification;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.util.VerificationFeatureManager;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

/**
 * A Dagger Adapter for com.fentevia.mobile.ui.profile.verification.VerificationSuccessView
 */
public final class VerificationSuccessView$$InjectAdapter extends Binding<VerificationSuccessView> {
  public Binding<VerificationSuccessScreen.Presenter.Args> args;
  public Binding<Picasso> picasso;
  public Binding<Thumbor> thumbor;
  public Binding<FlowPath> flowPath;
  public Binding<VerificationFeatureManager> verificationFeatureManager;
  public Binding<CoordinatorLayout> supertype;

  public VerificationSuccessView$$InjectAdapter() {
    // The members/ key marks this as a binding that fills fields on a VerificationSuccessView it
    // is given, rather than one looked up by the plain type name.
    super(null, "members/com.fentevia.mobile.ui.profile.verification.VerificationSuccessView", false, VerificationSuccessView.class);
  }

  @Override
  public final void attach(Linker linker) {
    // Each key is the binary class name, with $ for nested types, so the Args request has to spell
    // out VerificationSuccessScreen$Presenter$Args exactly.
    args = (Binding<VerificationSuccessScreen.Presenter.Args>) linker.requestBinding("com.fentevia.mobile.ui.profile.verification.VerificationSuccessScreen$Presenter$Args", VerificationSuccessView.class, getClass().getClassLoader(), true, true);
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", VerificationSuccessView.class, getClass().getClassLoader(), true, true);
    thumbor = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", VerificationSuccessView.class, getClass().getClassLoader(), true, true);
    flowPath = (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath", VerificationSuccessView.class, getClass().getClassLoader(), true, true);
    verificationFeatureManager = (Binding<VerificationFeatureManager>) linker.requestBinding("com.fentevia.mobile.util.VerificationFeatureManager", VerificationSuccessView.class, getClass().getClassLoader(), true, true);
    // The members/ prefix asks for CoordinatorLayout's own members binding, so any injectable
    // fields declared higher in the hierarchy are filled too.
    supertype = (Binding<CoordinatorLayout>) linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", VerificationSuccessView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(args);
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(thumbor);
    injectMembersBindings.add(flowPath);
    injectMembersBindings.add(verificationFeatureManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final void injectMembers(VerificationSuccessView object) {
    object.args = args.get();
    object.picasso = picasso.get();
    object.thumbor = thumbor.get();
    object.flowPath = flowPath.get();
    object.verificationFeatureManager = verificationFeatureManager.get();
    // The supertype runs after this class's own fields are set, so the whole hierarchy is
    // populated before injectMembers returns.
    supertype.injectMembers(object);
  }
}
