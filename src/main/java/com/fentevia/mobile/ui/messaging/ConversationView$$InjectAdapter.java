/*
 * Fills the public fields of a ConversationView from bindings supplied by a Linker. attach
 * requests one binding per field, keyed by the dependency's class name, plus a members binding for
 * the CoordinatorLayout superclass. getDependencies reports all nine bindings as injection
 * dependencies. injectMembers then reads each binding's value into the matching field. attach must
 * run before injectMembers, because the binding fields are null until then.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.mobile.DelayableHandler;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

import nl.qbusict.cupboard.Cupboard;

public final class ConversationView$$InjectAdapter extends Binding<ConversationView> {
  /**
   * Each field holds the binding for the ConversationView field with the same name, and all of
   * them are null until attach runs.
   */
  public Binding accountBinding;
  public Binding cupboardBinding;
  public Binding presenterBinding;
  public Binding thumborBinding;
  public Binding picassoBinding;
  public Binding presenterArgsBinding;
  public Binding flowPathBinding;
  public Binding delayableHandlerBinding;
  public Binding coordinatorLayoutBinding;

  public ConversationView$$InjectAdapter() {
    // Registers under the members/ key for ConversationView, the same key form that attach uses
    // for the CoordinatorLayout superclass.
    super(null, "members/com.fentevia.mobile.ui.messaging.ConversationView", false, ConversationView.class);
  }

  @Override public void attach(Linker linker) {
    accountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", ConversationView.class, ConversationView$$InjectAdapter.class.getClassLoader(), true, true);
    cupboardBinding = linker.requestBinding("nl.qbusict.cupboard.Cupboard", ConversationView.class, ConversationView$$InjectAdapter.class.getClassLoader(), true, true);
    presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.messaging.ConversationScreen$Presenter", ConversationView.class, ConversationView$$InjectAdapter.class.getClassLoader(), true, true);
    thumborBinding = linker.requestBinding("com.squareup.pollexor.Thumbor", ConversationView.class, ConversationView$$InjectAdapter.class.getClassLoader(), true, true);
    picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso", ConversationView.class, ConversationView$$InjectAdapter.class.getClassLoader(), true, true);
    presenterArgsBinding = linker.requestBinding("com.fentevia.mobile.ui.messaging.ConversationScreen$Presenter$Args", ConversationView.class, ConversationView$$InjectAdapter.class.getClassLoader(), true, true);
    flowPathBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", ConversationView.class, ConversationView$$InjectAdapter.class.getClassLoader(), true, true);
    delayableHandlerBinding = linker.requestBinding("com.fentevia.mobile.DelayableHandler", ConversationView.class, ConversationView$$InjectAdapter.class.getClassLoader(), true, true);
    // Unlike the other requests, this one passes false as its fourth argument and uses a members/
    // key. Its binding is not read with get(); instead injectMembers uses it to fill the
    // superclass's fields on the same object.
    coordinatorLayoutBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", ConversationView.class, ConversationView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Only injectBindings receives entries and the bindings set is left unchanged, because every
   * dependency of this adapter is a field.
   */
  @Override public void getDependencies(Set bindings, Set injectBindings) {
    injectBindings.add(accountBinding);
    injectBindings.add(cupboardBinding);
    injectBindings.add(presenterBinding);
    injectBindings.add(thumborBinding);
    injectBindings.add(picassoBinding);
    injectBindings.add(presenterArgsBinding);
    injectBindings.add(flowPathBinding);
    injectBindings.add(delayableHandlerBinding);
    injectBindings.add(coordinatorLayoutBinding);
  }

  /**
   * Each get() result is cast to the field's declared type, so a binding that yields another type
   * fails here with a ClassCastException.
   */
  @Override public void injectMembers(ConversationView object) {
    ConversationView typedObject = (ConversationView) object;
    typedObject.account = (CsAccount) accountBinding.get();
    typedObject.cupboard = (Cupboard) cupboardBinding.get();
    typedObject.presenter = (ConversationScreen.Presenter) presenterBinding.get();
    typedObject.thumbor = (Thumbor) thumborBinding.get();
    typedObject.picasso = (Picasso) picassoBinding.get();
    typedObject.presenterArgs = (ConversationScreen.Presenter.Args) presenterArgsBinding.get();
    typedObject.flowPath = (FlowPath) flowPathBinding.get();
    typedObject.delayableHandler = (DelayableHandler) delayableHandlerBinding.get();
    // Runs after this class's own fields are set and applies the superclass's member injection to
    // the same instance.
    coordinatorLayoutBinding.injectMembers(typedObject);
  }
}
