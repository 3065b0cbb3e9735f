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
        super(null, "members/com.fentevia.mobile.ui.profile.verification.VerificationSuccessPopup", VerificationSuccessPopup.class, false);
    }

    @Override
    public final void a(Linker linker)
    {
        // Field bindings pass true as the last argument. The superclass entry passes false.
        thumborBinding = linker.f("com.squareup.pollexor.Thumbor", VerificationSuccessPopup.class, VerificationSuccessPopup$$InjectAdapter.class.getClassLoader(), true);
        picassoBinding = linker.f("com.squareup.picasso.Picasso", VerificationSuccessPopup.class, VerificationSuccessPopup$$InjectAdapter.class.getClassLoader(), true);
        supertypeBinding = linker.f("members/com.fentevia.mobile.ui.view.BaseDialogPopup", VerificationSuccessPopup.class, VerificationSuccessPopup$$InjectAdapter.class.getClassLoader(), false);
    }

    @Override
    public final void c(Set getBindings, Set injectMembersBindings)
    {
        // Lists every binding linked in a(). getBindings is not touched.
        injectMembersBindings.add(thumborBinding);
        injectMembersBindings.add(picassoBinding);
        injectMembersBindings.add(supertypeBinding);
    }

    @Override
    public final void d(Object object)
    {
        VerificationSuccessPopup popup = (VerificationSuccessPopup) object;
        // Fields are set before the superclass step. a() must run first, or the bindings are still
        // null.
        popup.thumbor = (Thumbor)thumborBinding.get();
        popup.picasso = (Picasso)picassoBinding.get();
        supertypeBinding.d(popup);
    }
}
