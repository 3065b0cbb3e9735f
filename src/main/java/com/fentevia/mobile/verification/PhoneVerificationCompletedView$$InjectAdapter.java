package com.fentevia.mobile.verification;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.flow.FlowPath;

import java.util.Set;

/**
 * A {@link Binding <T>} implementation which satisfies the Dagger
 * dependency graph for {@link PhoneVerificationCompletedView}.
 */
public final class PhoneVerificationCompletedView$$InjectAdapter extends Binding<PhoneVerificationCompletedView> {
  /**
   * Filled by the linker before d() reads them.
   */
  public Binding accountBinding;
  public Binding flowPathBinding;
  public Binding supertypeBinding;

  public PhoneVerificationCompletedView$$InjectAdapter() {
    // There is no provide key because this view is only member-injected. The members key matches
    // the completed module adapter's INJECTS entry.
    super(null, "members/com.fentevia.mobile.verification.PhoneVerificationCompletedView", false, PhoneVerificationCompletedView.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified names; they must match what the graph registers for CsAccount and
    // FlowPath.
    accountBinding = linker.requestBinding("com.fentevia.mobile.data.CsAccount", PhoneVerificationCompletedView.class, getClass().getClassLoader(), true, true);
    flowPathBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", PhoneVerificationCompletedView.class, getClass().getClassLoader(), true, true);
    supertypeBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", PhoneVerificationCompletedView.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    // All three go to injectMembersBindings, since nothing is constructor-injected.
    injectMembersBindings.add(accountBinding);
    injectMembersBindings.add(flowPathBinding);
    injectMembersBindings.add(supertypeBinding);
  }

  /**
   * Injects the fields of the given instance.
   */
  @Override
  public void injectMembers(PhoneVerificationCompletedView object) {
    PhoneVerificationCompletedView view = (PhoneVerificationCompletedView) object;
    // Own fields are set first, then the CoordinatorLayout members.
    view.account = (CsAccount) accountBinding.get();
    view.flowPath = (FlowPath) flowPathBinding.get();
    supertypeBinding.injectMembers(view);
  }

}
