/*
 * Dagger binding that fills the fields of an already inflated IdVerificationCompletedView. attach
 * resolves FlowPath and the CoordinatorLayout members binding. injectMembers sets flowPath and
 * then runs supertype injection.
 */
package com.fentevia.mobile.verification;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;

import java.util.Set;

public final class IdVerificationCompletedView$$InjectAdapter
        extends Binding<IdVerificationCompletedView> {
  public Binding flowPath;
  public Binding supertype;

  public IdVerificationCompletedView$$InjectAdapter() {
    // The provide key is null and there is no get override, so this adapter only performs member
    // injection.
    super(null, "members/com.fentevia.mobile.verification.IdVerificationCompletedView",
            false, IdVerificationCompletedView.class);
  }

  @Override public void attach(Linker linker) {
    flowPath = linker.requestBinding("com.fentevia.mobile.flow.FlowPath",
            IdVerificationCompletedView.class,
            getClass().getClassLoader(),
            true, true);
    supertype =
            linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", IdVerificationCompletedView.class,
                    getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set injectables, Set injectorsz) {
    injectorsz.add(flowPath);
    injectorsz.add(supertype);
  }

  /**
   * attach must have run first; otherwise flowPath and supertype are still null here.
   */
  @Override public void injectMembers(IdVerificationCompletedView object) {
    IdVerificationCompletedView view = (IdVerificationCompletedView) object;
    view.flowPath = (FlowPath) flowPath.get();
    supertype.injectMembers(view);
  }
}
