/*
 * Wires PhoneVerificationCodeEntryScreen$Presenter into the injection graph. attach asks the
 * linker for one binding per constructor argument, plus the members binding of BaseViewPresenter.
 * getDependencies reports these bindings, split into constructor-time and member-injection
 * dependencies. get builds the presenter from the five argument bindings and then runs the
 * base-class member injection. attach has to run before get or injectMembers, because both read
 * the binding fields that attach fills.
 */
package com.fentevia.mobile.ui.profile.verification;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;

import java.util.Set;

import retrofit2.Retrofit;

public final class PhoneVerificationCodeEntryScreen$Presenter$$InjectAdapter extends Binding {
    private Binding<BaseViewPresenter> baseViewPresenterBinding;
    private Binding<FenteviaServiceAPI> fenteviaServiceAPIBinding;
    private Binding<CsAccount> csAccountBinding;
    private Binding<CsApp> appBinding;
    private Binding<MainActivityBlueprint.Presenter> mainPresenterBinding;
    private Binding<Retrofit> retrofitBinding;

    /**
     * Used when an existing presenter needs injection. Like the tail of get, it only fills the
     * BaseViewPresenter members.
     */
    @Override
    public final void injectMembers(Object object) {
        injectBase((PhoneVerificationCodeEntryScreen$Presenter) object);
    }

    public PhoneVerificationCodeEntryScreen$Presenter$$InjectAdapter() {
        super("com.fentevia.mobile.ui.profile.verification.PhoneVerificationCodeEntryScreen$Presenter", "members/com.fentevia.mobile.ui.profile.verification.PhoneVerificationCodeEntryScreen$Presenter", true, PhoneVerificationCodeEntryScreen$Presenter.class);
    }

    /**
     * Each request passes this adapter's class loader. The last request, for BaseViewPresenter,
     * uses the "members/" key because only that class's fields are injected; no new instance of it
     * is built.
     */
    @Override // com.fentevia.mobile.dagger.internal.Binding
    public final void attach(Linker linker) {
        this.appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", PhoneVerificationCodeEntryScreen$Presenter.class, getClass().getClassLoader());
        this.mainPresenterBinding = (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", PhoneVerificationCodeEntryScreen$Presenter.class, getClass().getClassLoader());
        this.fenteviaServiceAPIBinding = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", PhoneVerificationCodeEntryScreen$Presenter.class, getClass().getClassLoader());
        this.csAccountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", PhoneVerificationCodeEntryScreen$Presenter.class, getClass().getClassLoader());
        this.retrofitBinding = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", PhoneVerificationCodeEntryScreen$Presenter.class, getClass().getClassLoader());
        this.baseViewPresenterBinding = (Binding<BaseViewPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", PhoneVerificationCodeEntryScreen$Presenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Constructor arguments go into getBindings and the base-class members binding goes into
     * injectMembersBindings, which matches how get and injectBase use them.
     */
    @Override // com.fentevia.mobile.dagger.internal.Binding
    public final void getDependencies(Set getBindings, Set injectMembersBindings) {
        getBindings.add(this.appBinding);
        getBindings.add(this.mainPresenterBinding);
        getBindings.add(this.fenteviaServiceAPIBinding);
        getBindings.add(this.csAccountBinding);
        getBindings.add(this.retrofitBinding);
        injectMembersBindings.add(this.baseViewPresenterBinding);
    }

    /**
     * Only the BaseViewPresenter part of the instance is injected here; the presenter's own fields
     * arrive through its constructor.
     */
    private void injectBase(PhoneVerificationCodeEntryScreen$Presenter instance) {
        this.baseViewPresenterBinding.injectMembers(instance);
    }

    /**
     * The argument order must match the presenter constructor: app, main presenter, service API,
     * account, Retrofit. Member injection runs after construction, so the base-class fields are
     * set before the instance is returned.
     */
    @Override // com.fentevia.mobile.dagger.internal.Binding
    public final Object get() {
        PhoneVerificationCodeEntryScreen$Presenter result = new PhoneVerificationCodeEntryScreen$Presenter(this.appBinding.get(), this.mainPresenterBinding.get(), this.fenteviaServiceAPIBinding.get(), this.csAccountBinding.get(), this.retrofitBinding.get());
        injectBase(result);
        return result;
    }
}
