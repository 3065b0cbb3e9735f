/*
 * Fills the fields of PhoneVerificationCodeEntryView; with a null first key and no get override,
 * this adapter only injects into existing views. attach resolves the presenter, the KeyboardOwner
 * and the CoordinatorLayout members, and getDependencies lists all three as members dependencies.
 * injectMembers writes presenter and keyboardOwner, then hands the view to the supertype binding.
 */
package com.fentevia.mobile.verification;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.KeyboardOwner;

import java.util.Set;

/**
 * A {@link Binding <T>} implementation which satisfies the Dagger
 * dependency graph for {@link PhoneVerificationCodeEntryView}.
 */
public final class PhoneVerificationCodeEntryView$$InjectAdapter extends Binding<PhoneVerificationCodeEntryView> {
  public Binding presenterBinding;
  public Binding keyboardBinding;
  public Binding supertypeBinding;

  public PhoneVerificationCodeEntryView$$InjectAdapter() {
    super(null, "members/com.fentevia.mobile.verification.PhoneVerificationCodeEntryView", false, PhoneVerificationCodeEntryView.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Requests the presenter by the plain key that the presenter's own adapter registers, so the
    // view gets whatever presenter the graph hands out.
    presenterBinding = linker.requestBinding("com.fentevia.mobile.verification.PhoneVerificationCodeEntryScreen$Presenter", PhoneVerificationCodeEntryView.class, getClass().getClassLoader(), true, true);
    keyboardBinding = linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", PhoneVerificationCodeEntryView.class, getClass().getClassLoader(), true, true);
    // Supertype members come from CoordinatorLayout, the view's direct superclass.
    supertypeBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", PhoneVerificationCodeEntryView.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information.
   */
  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    // All three bindings go in the members set and none in getBindings, because nothing is passed
    // to a constructor.
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(keyboardBinding);
    injectMembersBindings.add(supertypeBinding);
  }

  /**
   * Injects the fields of the given instance.
   */
  @Override
  public void injectMembers(PhoneVerificationCodeEntryView object) {
    PhoneVerificationCodeEntryView view = (PhoneVerificationCodeEntryView) object;
    // Both fields are assigned before the supertype injection runs. attach must already have run,
    // or these bindings are null.
    view.presenter = (PhoneVerificationCodeEntryScreen.Presenter) presenterBinding.get();
    view.keyboardOwner = (KeyboardOwner) keyboardBinding.get();
    supertypeBinding.injectMembers(view);
  }

}
