/*
 * Fills the injectable fields of a CreateResponseView that already exists, rather than building
 * one. attach looks up eight bindings by string key through the Linker. getDependencies reports
 * all of them as member-injection dependencies. injectMembers copies each bound value into the
 * matching public field of the view. attach has to run before injectMembers, because the binding
 * fields it reads stay null until then.
 */
package com.fentevia.mobile.ui.profile.reference.response;

import com.fentevia.api.cs.model.Reference;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

public final class CreateResponseView$$InjectAdapter extends Binding<CreateResponseView> {
  public Binding picasso;
  public Binding thumbor;
  public Binding presenter;
  public Binding reference;
  public Binding flowPath;
  public Binding keyboardOwner;
  public Binding analytics;
  /**
   * Covers the members declared on the CoordinatorLayout superclass, so the view's own fields and
   * its inherited ones are injected through separate bindings.
   */
  public Binding supertype;

  public CreateResponseView$$InjectAdapter() {
    // The key is members/ followed by the view's full class name, the same form the supertype
    // request uses for CoordinatorLayout.
    super(null, "members/com.fentevia.mobile.ui.profile.reference.response.CreateResponseView", false, CreateResponseView.class);
  }

  @Override public void attach(Linker linker) {
    picasso = linker.requestBinding("com.squareup.picasso.Picasso", CreateResponseView.class, CreateResponseView$$InjectAdapter.class.getClassLoader(), true, true);
    thumbor = linker.requestBinding("com.squareup.pollexor.Thumbor", CreateResponseView.class, CreateResponseView$$InjectAdapter.class.getClassLoader(), true, true);
    presenter = linker.requestBinding("com.fentevia.mobile.ui.profile.reference.response.CreateResponseScreen$Presenter", CreateResponseView.class, CreateResponseView$$InjectAdapter.class.getClassLoader(), true, true);
    reference = linker.requestBinding("com.fentevia.api.cs.model.Reference", CreateResponseView.class, CreateResponseView$$InjectAdapter.class.getClassLoader(), true, true);
    flowPath = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", CreateResponseView.class, CreateResponseView$$InjectAdapter.class.getClassLoader(), true, true);
    keyboardOwner = linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", CreateResponseView.class, CreateResponseView$$InjectAdapter.class.getClassLoader(), true, true);
    analytics = linker.requestBinding("com.fentevia.mobile.Analytics", CreateResponseView.class, CreateResponseView$$InjectAdapter.class.getClassLoader(), true, true);
    // Unlike the seven field requests, this one passes false as its fourth argument and asks for
    // the superclass's members key instead of a type name.
    supertype = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", CreateResponseView.class, CreateResponseView$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * getBindings is left empty and all eight requests feed member injection, since filling fields
   * is the only work this adapter does.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(thumbor);
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(reference);
    injectMembersBindings.add(flowPath);
    injectMembersBindings.add(keyboardOwner);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(CreateResponseView object) {
    // Each cast must match the field type; a binding that yields an object of another type fails
    // here with a ClassCastException.
    object.picasso = (Picasso) picasso.get();
    object.thumbor = (Thumbor) thumbor.get();
    object.presenter = (CreateResponseScreen.Presenter) presenter.get();
    object.reference = (Reference) reference.get();
    object.flowPath = (FlowPath) flowPath.get();
    object.keyboardOwner = (KeyboardOwner) keyboardOwner.get();
    object.analytics = (Analytics) analytics.get();
    // Superclass members are injected only after the view's own fields are set.
    supertype.injectMembers(object);
  }
}
