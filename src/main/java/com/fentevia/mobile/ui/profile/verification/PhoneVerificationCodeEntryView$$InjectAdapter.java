/*
 * Field injector for PhoneVerificationCodeEntryView. attach requests the presenter, the keyboard
 * owner and the members binding of CoordinatorLayout. injectMembers fills the view's two @Inject
 * fields and then runs the CoordinatorLayout member injection on the same object. The adapter
 * passes null as its first key and does not override get, so it only injects into a view that
 * already exists.
 */
package com.fentevia.mobile.ui.profile.verification;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.KeyboardOwner;

import java.util.Set;

public final class PhoneVerificationCodeEntryView$$InjectAdapter extends Binding {
    private Binding<CoordinatorLayout> coordinatorLayoutBinding;
    private Binding<KeyboardOwner> keyboardOwnerBinding;
    private Binding<PhoneVerificationCodeEntryScreen$Presenter> presenterBinding;

    /**
     * The cast fails for any object that is not a PhoneVerificationCodeEntryView. attach must have
     * run first, or the binding fields are still null.
     */
    @Override
    public final void injectMembers(Object object) {
        PhoneVerificationCodeEntryView phoneVerificationCodeEntryView = (PhoneVerificationCodeEntryView) object;
        phoneVerificationCodeEntryView.presenter = this.presenterBinding.get();
        phoneVerificationCodeEntryView.keyboardOwner = this.keyboardOwnerBinding.get();
        this.coordinatorLayoutBinding.injectMembers(phoneVerificationCodeEntryView);
    }

    public PhoneVerificationCodeEntryView$$InjectAdapter() {
        super(null, "members/com.fentevia.mobile.ui.profile.verification.PhoneVerificationCodeEntryView", false, PhoneVerificationCodeEntryView.class);
    }

    @Override // com.fentevia.mobile.dagger.internal.Binding
    public final void attach(Linker linker) {
        this.presenterBinding = (Binding<PhoneVerificationCodeEntryScreen$Presenter>) linker.requestBinding("com.fentevia.mobile.ui.profile.verification.PhoneVerificationCodeEntryScreen$Presenter", PhoneVerificationCodeEntryView.class, getClass().getClassLoader());
        this.keyboardOwnerBinding = (Binding<KeyboardOwner>) linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", PhoneVerificationCodeEntryView.class, getClass().getClassLoader());
        this.coordinatorLayoutBinding = (Binding<CoordinatorLayout>) linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", PhoneVerificationCodeEntryView.class, getClass().getClassLoader(), false, true);
    }

    /**
     * All three bindings go into injectMembersBindings because the view receives them as fields,
     * never as constructor arguments.
     */
    @Override // com.fentevia.mobile.dagger.internal.Binding
    public final void getDependencies(Set getBindings, Set injectMembersBindings) {
        injectMembersBindings.add(this.presenterBinding);
        injectMembersBindings.add(this.keyboardOwnerBinding);
        injectMembersBindings.add(this.coordinatorLayoutBinding);
    }
}
