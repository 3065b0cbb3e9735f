/*
 * Members-injection binding that fills VerificationSuccessPopup's thumbor and picasso fields from
 * bindings resolved by the linker, then runs BaseDialogPopup's member injection. attach must run
 * before getDependencies or injectMembers, because the binding fields stay null until then.
 */
package com.fentevia.mobile.ui.profile.verification;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

// Injects the members of VerificationSuccessPopup, then those of its superclass.
public final class VerificationSuccessPopup$$InjectAdapter
    extends Binding<VerificationSuccessPopup>
{

    public Binding picassoBinding;
    public Binding supertypeBinding;
    public Binding thumborBinding;

    public VerificationSuccessPopup$$InjectAdapter()
    {
        super(null, "members/com.fentevia.mobile.ui.profile.verification.VerificationSuccessPopup", false, VerificationSuccessPopup.class);
    }

    @Override
    public final void attach(Linker linker)
    {
        // Both field keys are full type names, so they must match the declared types of the
        // popup's fields.
        thumborBinding = linker.requestBinding("com.squareup.pollexor.Thumbor", VerificationSuccessPopup.class, VerificationSuccessPopup$$InjectAdapter.class.getClassLoader(), true, true);
        picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso", VerificationSuccessPopup.class, VerificationSuccessPopup$$InjectAdapter.class.getClassLoader(), true, true);
        // The "members/" key with false as the fourth argument requests the superclass's field
        // injector, not an instance.
        supertypeBinding = linker.requestBinding("members/com.fentevia.mobile.ui.view.BaseDialogPopup", VerificationSuccessPopup.class, VerificationSuccessPopup$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set getBindings, Set injectMembersBindings)
    {
        // All three bindings are reported as member-injection dependencies, and getBindings is
        // left empty.
        injectMembersBindings.add(thumborBinding);
        injectMembersBindings.add(picassoBinding);
        injectMembersBindings.add(supertypeBinding);
    }

    @Override
    public final void injectMembers(VerificationSuccessPopup object)
    {
        VerificationSuccessPopup popup = (VerificationSuccessPopup) object;
        popup.thumbor = (Thumbor)thumborBinding.get();
        popup.picasso = (Picasso)picassoBinding.get();
        // Superclass fields are injected after this class's own fields.
        supertypeBinding.injectMembers(popup);
    }
}
