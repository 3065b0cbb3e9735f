/*
 * Injects the account, flow path, analytics and verification-feature-manager fields of an
 * already-built ProfileVerificationView, then runs the ConstraintLayout members binding on the
 * same object. attach must run first, because every binding field stays null until the linker
 * fills it. The constructor passes null where a provide key would go and there is no get()
 * override, so this adapter only fills existing instances and never creates one.
 */
package com.fentevia.mobile.ui.profile;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.util.VerificationFeatureManager;

import java.util.Set;

/**
 * A {@link Binding} implementation for {@link ProfileVerificationView}.
 */
public final class ProfileVerificationView$$InjectAdapter extends Binding<ProfileVerificationView> {
  // Binding dependencies.
  public Binding<CsAccount> csAccountBinding;
  /**
   * Each of these four is resolved by its plain type key in attach and read with get() when a view
   * is injected.
   */
  public Binding<FlowPath> flowPathBinding;
  public Binding<Analytics> analyticsBinding;
  public Binding<VerificationFeatureManager> verificationFeatureManagerBinding;

  /**
   * Holds the superclass members binding, so anything injectable that ConstraintLayout declares is
   * filled too.
   */
  public Binding<ConstraintLayout> constraintLayoutBinding;

  // Constructor.
  public ProfileVerificationView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.ProfileVerificationView", false, ProfileVerificationView.class);
  }

  // Attach this binding to object graph linker.
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    csAccountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", ProfileVerificationView.class, ProfileVerificationView$$InjectAdapter.class.getClassLoader(), true, true);
    flowPathBinding = (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath", ProfileVerificationView.class, ProfileVerificationView$$InjectAdapter.class.getClassLoader(), true, true);
    analyticsBinding = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", ProfileVerificationView.class, ProfileVerificationView$$InjectAdapter.class.getClassLoader(), true, true);
    verificationFeatureManagerBinding = (Binding<VerificationFeatureManager>) linker.requestBinding("com.fentevia.mobile.util.VerificationFeatureManager", ProfileVerificationView.class, ProfileVerificationView$$InjectAdapter.class.getClassLoader(), true, true);

    // Unlike the field requests, this uses a "members/" key and passes false as the fourth
    // argument.
    constraintLayoutBinding = (Binding<ConstraintLayout>) linker.requestBinding("members/androidx.constraintlayout.widget.ConstraintLayout", ProfileVerificationView.class, ProfileVerificationView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  // Return the binding's dependencies.
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go into the members set and none into the get set, matching an adapter that only
    // injects members.
    injectMembersBindings.add(csAccountBinding);
    injectMembersBindings.add(flowPathBinding);
    injectMembersBindings.add(analyticsBinding);
    injectMembersBindings.add(verificationFeatureManagerBinding);

    injectMembersBindings.add(constraintLayoutBinding);
  }

  // Inject the dependencies of this binding into the given instance.
  @Override public void injectMembers(ProfileVerificationView object) {
    object.account = csAccountBinding.get();
    object.flowPath = flowPathBinding.get();
    object.analytics = analyticsBinding.get();
    object.verificationFeatureManager = verificationFeatureManagerBinding.get();

    // The superclass members binding runs after the four fields are assigned.
    constraintLayoutBinding.injectMembers(object);
  }
}
