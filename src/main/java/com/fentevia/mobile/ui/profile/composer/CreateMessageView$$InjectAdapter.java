/*
 * Fills a CreateMessageView's analytics and csAccount fields from the injection graph, then has
 * the ComposerView members binding fill the inherited fields. attach looks up the three bindings
 * by key. getDependencies reports all three as members-injection dependencies. injectMembers reads
 * each one with get(). attach must run before injectMembers, because all three fields stay null
 * until it does.
 */
package com.fentevia.mobile.ui.profile.composer;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;

import java.util.Set;

public final class CreateMessageView$$InjectAdapter extends Binding<CreateMessageView> {
  public Binding analytics;

  public Binding csAccount;

  public Binding supertype;

  public CreateMessageView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.composer.CreateMessageView", false, CreateMessageView.class);
  }

  @Override
  public final void attach(Linker linker) {
    analytics = linker.requestBinding("com.fentevia.mobile.Analytics", CreateMessageView.class, getClass().getClassLoader(), true, true);
    csAccount = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", CreateMessageView.class, getClass().getClassLoader(), true, true);
    // The members/ prefix, like this adapter's own key, asks for the binding that injects
    // ComposerView's fields into an existing view instead of one that supplies a value.
    supertype = linker.requestBinding("members/com.fentevia.mobile.ui.profile.composer.ComposerView", CreateMessageView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(csAccount);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final void injectMembers(CreateMessageView object) {
    CreateMessageView view = (CreateMessageView) object;
    view.analytics = (Analytics) analytics.get();
    view.csAccount = (CsAccount) csAccount.get();
    // The subclass fields are set first and the parent class's fields last.
    supertype.injectMembers(view);
  }
}
