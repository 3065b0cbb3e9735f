package com.fentevia.mobile.ui.profile.verification;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.flow.FlowPath;

import java.util.Set;

/**
 * A {@code Binding<IdVerificationCompletedView>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.</li>
 * <li>Injecting the fields defined in the type's ancestors.</li>
 * <li>Depending on other Bindings.</li>
 * </ul>
 */
public final class IdVerificationCompletedView$$InjectAdapter extends Binding {
  private Binding<CsAccount> csAccount;

  private Binding<FlowPath> flowPath;
  /**
   * Covers fields injected in the CoordinatorLayout ancestry, in addition to this view's own
   * fields.
   */
  private Binding<CoordinatorLayout> supertype;

  public IdVerificationCompletedView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.verification.IdVerificationCompletedView", false, IdVerificationCompletedView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    csAccount = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", IdVerificationCompletedView.class, getClass().getClassLoader());
    flowPath = (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath", IdVerificationCompletedView.class, getClass().getClassLoader());
    // The supertype is requested by its "members/" key, the same form this adapter passes to
    // super.
    supertype = (Binding<CoordinatorLayout>) linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", IdVerificationCompletedView.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Registers any required dependencies to {@code getDependencies()}.
   */
  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(csAccount);
    injectMembersBindings.add(flowPath);
    // The supertype binding is registered as a members dependency alongside the two field
    // bindings.
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(Object object) {
    IdVerificationCompletedView target = (IdVerificationCompletedView)object;
    // Each injection reads the current value from the binding rather than caching it in the
    // adapter.
    target.csAccount = csAccount.get();
    target.flowPath = flowPath.get();
    // This view's own fields are set first, then the supertype's members are injected into the
    // same object.
    supertype.injectMembers(target);
  }
}
