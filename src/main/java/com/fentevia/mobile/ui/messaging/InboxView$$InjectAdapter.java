/*
 * Fills the injected fields of an InboxView. attach asks the linker for one binding per field,
 * using fully qualified type names as keys, plus a members binding for ConstraintLayout;
 * getDependencies reports all eight so the graph can check them; injectMembers reads each linked
 * binding into its field and then hands the same target to the ConstraintLayout binding. attach
 * must run before getDependencies or injectMembers, because every binding field stays null until
 * then.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

import nl.qbusict.cupboard.Cupboard;

/**
 * A {@code Binding<InboxView>} that injects the members of {@link InboxView}.
 */
public final class InboxView$$InjectAdapter extends Binding<InboxView> {
  /**
   * One binding per injected InboxView field, plus one for the superclass members; all are set
   * only by attach.
   */
  public Binding thumborBinding;
  public Binding picassoBinding;
  public Binding cupboardBinding;
  public Binding presenterBinding;
  public Binding accountBinding;
  public Binding flowPathBinding;
  public Binding analyticsBinding;
  public Binding constraintLayoutBinding;

  /**
   * Creates the binding.
   */
  public InboxView$$InjectAdapter() {
    // The key carries the "members/" prefix, the same form attach uses to request the
    // ConstraintLayout binding.
    super(null, "members/com.fentevia.mobile.ui.messaging.InboxView", false, InboxView.class);
  }

  /**
   * Links the binding to its dependencies.
   */
  @Override public void attach(Linker linker) {
    // InboxView is passed as the requester and this class's loader is used for the lookup; the
    // seven type keys all pass true for both trailing flags.
    thumborBinding =
        linker.requestBinding("com.squareup.pollexor.Thumbor", InboxView.class, getClass().getClassLoader(), true, true);
    picassoBinding =
        linker.requestBinding("com.squareup.picasso.Picasso", InboxView.class, getClass().getClassLoader(), true, true);
    cupboardBinding =
        linker.requestBinding("nl.qbusict.cupboard.Cupboard", InboxView.class, getClass().getClassLoader(), true, true);
    presenterBinding =
        linker.requestBinding("com.fentevia.mobile.ui.messaging.InboxScreen$Presenter", InboxView.class,
            getClass().getClassLoader(), true, true);
    accountBinding =
        linker.requestBinding("com.fentevia.mobile.manager.CsAccount", InboxView.class, getClass().getClassLoader(),
            true, true);
    flowPathBinding =
        linker.requestBinding("com.fentevia.mobile.flow.FlowPath", InboxView.class, getClass().getClassLoader(),
            true, true);
    analyticsBinding =
        linker.requestBinding("com.fentevia.mobile.Analytics", InboxView.class, getClass().getClassLoader(),
            true, true);
    // Unlike the seven type keys, this members key is requested with false as its fourth argument.
    constraintLayoutBinding = linker.requestBinding("members/androidx.constraintlayout.widget.ConstraintLayout",
        InboxView.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the dependencies of this binding to {@code dependencies}.
   */
  @Override public void getDependencies(Set required, Set dependencies) {
    // Only dependencies is filled; the required set is left as passed.
    dependencies.add(thumborBinding);
    dependencies.add(picassoBinding);
    dependencies.add(cupboardBinding);
    dependencies.add(presenterBinding);
    dependencies.add(accountBinding);
    dependencies.add(flowPathBinding);
    dependencies.add(analyticsBinding);
    dependencies.add(constraintLayoutBinding);
  }

  /**
   * Injects the {@code @Inject} annotated fields in the given instance,
   * as well as any inherited from its superclass.
   *
   * @param object The object whose members should be injected.
   */
  @Override public void injectMembers(InboxView object) {
    InboxView target = (InboxView) object;
    // Each get() yields the linked instance, and the cast matches the field type it is assigned
    // to.
    target.thumbor = (Thumbor) thumborBinding.get();
    target.picasso = (Picasso) picassoBinding.get();
    target.cupboard = (Cupboard) cupboardBinding.get();
    target.presenter = (InboxScreen.Presenter) presenterBinding.get();
    target.account = (CsAccount) accountBinding.get();
    target.flowPath = (FlowPath) flowPathBinding.get();
    target.analytics = (Analytics) analyticsBinding.get();
    // Runs after InboxView's own fields are set, letting the superclass binding inject into the
    // same target.
    constraintLayoutBinding.injectMembers(target);
  }
}
