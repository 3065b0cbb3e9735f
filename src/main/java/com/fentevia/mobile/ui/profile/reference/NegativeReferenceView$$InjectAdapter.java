/*
 * Dagger members-injection adapter for NegativeReferenceView. attach resolves the
 * ReferencePresenter qualified as @Named("negative") and the members binding of BaseReferenceView,
 * and getDependencies reports both. injectMembers fills the presenter field and then lets the
 * superclass binding inject the inherited fields. attach must run before injectMembers, because
 * both binding fields are null until then.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class NegativeReferenceView$$InjectAdapter extends Binding<NegativeReferenceView>
  implements MembersInjector<NegativeReferenceView> {
  private Binding<ReferencePresenter> presenter;
  private Binding<BaseReferenceView> supertype;

  public NegativeReferenceView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.reference.NegativeReferenceView", false, com.fentevia.mobile.ui.profile.reference.NegativeReferenceView.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key string carries the Named qualifier, so this resolves the negative presenter and not
    // the neutral or positive one.
    presenter = (Binding<ReferencePresenter>) linker.requestBinding("@javax.inject.Named(value=negative)/com.fentevia.mobile.ui.profile.reference.ReferencePresenter", com.fentevia.mobile.ui.profile.reference.NegativeReferenceView.class, getClass().getClassLoader());
    supertype = (Binding<BaseReferenceView>) linker.requestBinding("members/com.fentevia.mobile.ui.profile.reference.BaseReferenceView", com.fentevia.mobile.ui.profile.reference.NegativeReferenceView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(NegativeReferenceView object) {
    object.presenter = presenter.get();
    // Delegating to the BaseReferenceView binding injects the members declared in the superclass.
    supertype.injectMembers(object);
  }

}
