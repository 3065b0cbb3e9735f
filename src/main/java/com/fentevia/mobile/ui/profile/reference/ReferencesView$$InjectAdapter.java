/*
 * Dagger members-injection adapter for ReferencesView. attach looks up the unqualified
 * ReferencesScreen$Presenter binding, getDependencies reports it, and injectMembers assigns the
 * presenter field from it. No supertype binding is requested, so no inherited members are
 * injected.
 */
package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class ReferencesView$$InjectAdapter extends Binding<ReferencesView> implements MembersInjector<ReferencesView> {
   private Binding<ReferencesScreen$Presenter> presenter;

   public ReferencesView$$InjectAdapter() {
      super((String)null, "members/com.fentevia.mobile.ui.profile.reference.ReferencesView", false, ReferencesView.class);
   }

   @Override
   public void attach(Linker linker) {
      this.presenter = (Binding)linker.requestBinding("com.fentevia.mobile.ui.profile.reference.ReferencesScreen$Presenter", ReferencesView.class, this.getClass().getClassLoader());
   }

   @Override
   public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      injectMembersBindings.add(this.presenter);
   }

   @Override
   public void injectMembers(ReferencesView object) {
      // Valid only after attach; before that the binding field is null.
      object.presenter = (ReferencesScreen$Presenter)this.presenter.get();
   }
}
