/*
 * Injects fields into an already-built PhoneVerificationEntryView for the injection framework.
 * attach asks the linker for six field bindings plus the members binding of CoordinatorLayout.
 * getDependencies reports all of them as members dependencies. injectMembers copies each resolved
 * value into the view's public field and then lets the supertype binding inject its fields. attach
 * must run before injectMembers, because every binding field is null until the linker fills it.
 */
package com.fentevia.mobile.verification;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.ui.KeyboardOwner;

import java.util.Set;

import retrofit2.Retrofit;

public final class PhoneVerificationEntryView$$InjectAdapter
    extends Binding<PhoneVerificationEntryView> {
  public Binding presenterBinding;
  public Binding accountBinding;
  public Binding apiBinding;
  public Binding keyboardBinding;
  public Binding retrofitBinding;
  public Binding flowPathBinding;
  public Binding superBinding;

  public PhoneVerificationEntryView$$InjectAdapter() {
    // Passes null where a provide key would go and gives only a members key. This binding can
    // therefore only fill fields of a view created elsewhere, such as by layout inflation, and
    // never constructs one.
    super(null, "members/com.fentevia.mobile.verification.PhoneVerificationEntryView",
        false, PhoneVerificationEntryView.class);
  }

  @Override
  public final void attach(Linker linker) {
    presenterBinding = linker
        .requestBinding(
        "com.fentevia.mobile.verification.PhoneVerificationEntryScreen$Presenter",
        PhoneVerificationEntryView.class, getClass().getClassLoader(), true, true);
    accountBinding = linker.requestBinding(
        "com.fentevia.mobile.data.CsAccount", PhoneVerificationEntryView.class,
        getClass().getClassLoader(), true, true);
    apiBinding = linker.requestBinding(
        "com.fentevia.api.cs.FenteviaServiceAPI",
        PhoneVerificationEntryView.class, getClass().getClassLoader(), true, true);
    keyboardBinding = linker
        .requestBinding("com.fentevia.mobile.ui.KeyboardOwner",
        PhoneVerificationEntryView.class, getClass().getClassLoader(), true, true);
    retrofitBinding = linker.requestBinding("retrofit2.Retrofit",
        PhoneVerificationEntryView.class, getClass().getClassLoader(), true, true);
    flowPathBinding = linker
        .requestBinding("com.fentevia.mobile.flow.FlowPath",
        PhoneVerificationEntryView.class, getClass().getClassLoader(), true, true);
    // The members key and the false fourth argument mark this as field injection for the parent
    // class, not a provided instance.
    superBinding = linker
        .requestBinding(
        "members/androidx.coordinatorlayout.widget.CoordinatorLayout",
        PhoneVerificationEntryView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set getBindings,
      Set injectMembersBindings) {
    // All seven bindings go in the members set, including those whose values get() supplies. The
    // view has no injected constructor, so every dependency is consumed during field injection.
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(accountBinding);
    injectMembersBindings.add(apiBinding);
    injectMembersBindings.add(keyboardBinding);
    injectMembersBindings.add(retrofitBinding);
    injectMembersBindings.add(flowPathBinding);
    injectMembersBindings.add(superBinding);
  }

  @Override
  public final void injectMembers(PhoneVerificationEntryView object) {
    // Each cast must match the key requested for that binding in attach. Changing a field's type
    // in the view requires changing its key here as well.
    object.presenter = (PhoneVerificationEntryScreen.Presenter) presenterBinding.get();
    object.account = (CsAccount) accountBinding.get();
    object.csApi = (FenteviaServiceAPI) apiBinding.get();
    object.keyboardOwner = (KeyboardOwner) keyboardBinding.get();
    object.retrofit = (Retrofit) retrofitBinding.get();
    object.flowPath = (FlowPath) flowPathBinding.get();
    // The parent class's fields are injected after the view's own fields.
    superBinding.injectMembers(object);
  }

}
