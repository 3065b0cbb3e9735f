package com.fentevia.mobile.ui.profile.reference;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

/**
 * Injects the presenter qualified as friendAndOther, then passes the view to the BaseReferenceView
 * members binding.
 */
public final class FriendAndOtherReferencesView$$InjectAdapter
    extends Binding<FriendAndOtherReferencesView>
{
  public Binding presenterBinding;
  public Binding baseViewBinding;

  public FriendAndOtherReferencesView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.ui.profile.reference.FriendAndOtherReferencesView", FriendAndOtherReferencesView.class, false);
  }

  @Override
  public void a(Linker linker) {
    // The @Named qualifier in this key decides which ReferencesPresenter this view receives,
    // separating it from the fromHosts and fromSurfers ones.
    presenterBinding = linker.f("@javax.inject.Named(value=friendAndOther)/com.fentevia.mobile.ui.profile.reference.ReferencesPresenter", FriendAndOtherReferencesView.class, FriendAndOtherReferencesView$$InjectAdapter.class.getClassLoader(), true);
    baseViewBinding = linker.f("members/com.fentevia.mobile.ui.profile.reference.BaseReferenceView", FriendAndOtherReferencesView.class, FriendAndOtherReferencesView$$InjectAdapter.class.getClassLoader(), false);
  }

  @Override
  public void c(Set injectables, Set dependencies) {
    dependencies.add(presenterBinding);
    dependencies.add(baseViewBinding);
  }

  @Override
  public void d(Object object) {
    FriendAndOtherReferencesView target = (FriendAndOtherReferencesView)object;
    target.presenter = (ReferencesPresenter)presenterBinding.get();
    // Base members are injected only after presenter is set.
    baseViewBinding.d(target);
  }
}
