/*
 * Dagger members-injection adapter for PositiveReferenceView. attach requests the
 * ReferencePresenter named "positive" and the BaseReferenceView members binding, and
 * getDependencies reports both as members-injection dependencies. injectMembers assigns presenter
 * and then delegates to the superclass binding for the inherited fields. It depends on attach
 * having run, since the two bindings stay null before that.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class PositiveReferenceView$$InjectAdapter extends Binding<PositiveReferenceView>
  implements MembersInjector<PositiveReferenceView> {
  private Binding<ReferencePresenter> presenter;
  private Binding<BaseReferenceView> supertype;

  public PositiveReferenceView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.reference.PositiveReferenceView", false, com.fentevia.mobile.ui.profile.reference.PositiveReferenceView.class);
  }

  @Override
  public void attach(Linker linker) {
    // Because the Named qualifier is part of the key, this returns the positive presenter.
    presenter = (Binding<ReferencePresenter>) linker.requestBinding("@javax.inject.Named(value=positive)/com.fentevia.mobile.ui.profile.reference.ReferencePresenter", com.fentevia.mobile.ui.profile.reference.PositiveReferenceView.class, getClass().getClassLoader());
    supertype = (Binding<BaseReferenceView>) linker.requestBinding("members/com.fentevia.mobile.ui.profile.reference.BaseReferenceView", com.fentevia.mobile.ui.profile.reference.PositiveReferenceView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(PositiveReferenceView object) {
    object.presenter = presenter.get();
    // The superclass binding injects the members that BaseReferenceView declares.
    supertype.injectMembers(object);
  }

}
