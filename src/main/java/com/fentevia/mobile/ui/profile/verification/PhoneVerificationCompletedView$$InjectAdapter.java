/*
 * Members-injection binding for PhoneVerificationCompletedView, and attach must run before the
 * other methods. attach asks the Linker for the CsAccount and FlowPath bindings and for the
 * CoordinatorLayout members binding. injectMembers copies the first two into the view's fields and
 * then hands the view to the superclass binding. getDependencies reports all three.
 */
package com.fentevia.mobile.ui.profile.verification;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.flow.FlowPath;

import java.util.Set;

public final class PhoneVerificationCompletedView$$InjectAdapter extends Binding {
    private Binding<CsAccount> accountBinding;
    private Binding<CoordinatorLayout> coordinatorLayoutBinding;
    private Binding<FlowPath> flowPathBinding;

    @Override // com.fentevia.mobile.dagger.internal.Binding
    public final void injectMembers(Object obj) {
        PhoneVerificationCompletedView phoneVerificationCompletedView = (PhoneVerificationCompletedView) obj;
        phoneVerificationCompletedView.account = this.accountBinding.get();
        phoneVerificationCompletedView.flowPath = this.flowPathBinding.get();
        // Runs the superclass members binding only after the view's own fields have been set.
        this.coordinatorLayoutBinding.injectMembers(phoneVerificationCompletedView);
    }

    public PhoneVerificationCompletedView$$InjectAdapter() {
        // The null provide key and the false flag register this binding for injecting an existing
        // view only. The view itself is created by inflation and injects itself from its
        // constructor.
        super(null, "members/com.fentevia.mobile.ui.profile.verification.PhoneVerificationCompletedView", false, PhoneVerificationCompletedView.class);
    }

    @Override // com.fentevia.mobile.dagger.internal.Binding
    public final void attach(Linker linker) {
        this.accountBinding = (Binding) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", PhoneVerificationCompletedView.class, getClass().getClassLoader());
        this.flowPathBinding = (Binding) linker.requestBinding("com.fentevia.mobile.flow.FlowPath", PhoneVerificationCompletedView.class, getClass().getClassLoader());
        this.coordinatorLayoutBinding = (Binding) linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", PhoneVerificationCompletedView.class, getClass().getClassLoader(), false, true);
    }

    @Override // com.fentevia.mobile.dagger.internal.Binding
    public final void getDependencies(Set set, Set set2) {
        // All three go into the second set, the injected-member dependencies. The view has no
        // injected constructor, so nothing goes into the first set.
        set2.add(this.accountBinding);
        set2.add(this.flowPathBinding);
        set2.add(this.coordinatorLayoutBinding);
    }
}
