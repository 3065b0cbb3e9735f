/*
 * Provider binding for the entry screen's presenter. Once attach has resolved the app,
 * main-activity presenter, service API, Gson and Retrofit bindings, get builds a new presenter
 * from them and calls injectMembers. injectMembers only passes the object on to the
 * BaseViewPresenter members binding. getDependencies separates the constructor inputs from that
 * single supertype dependency.
 */
package com.fentevia.mobile.ui.profile.verification;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.google.gson.Gson;

import java.util.Set;

import retrofit2.Retrofit;

public final class PhoneVerificationEntryScreen$Presenter$$InjectAdapter extends Binding {
    private Binding<CsApp> appBinding;
    private Binding<FenteviaServiceAPI> serviceApiBinding;
    private Binding<BaseViewPresenter> supertype;
    private Binding<Gson> gsonBinding;
    private Binding<MainActivityBlueprint.Presenter> mainPresenterBinding;
    private Binding<Retrofit> retrofitBinding;

    @Override // com.fentevia.mobile.dagger.internal.Binding
    public final PhoneVerificationEntryScreen$Presenter get() {
        // The arguments are fetched in the order of the constructor's parameters: app, main
        // presenter, service API, Gson, Retrofit.
        PhoneVerificationEntryScreen$Presenter presenter = new PhoneVerificationEntryScreen$Presenter(this.appBinding.get(), this.mainPresenterBinding.get(), this.serviceApiBinding.get(), this.gsonBinding.get(), this.retrofitBinding.get());
        // Superclass fields are injected after construction, so they are not yet set while the
        // constructor runs.
        injectMembers(presenter);
        return presenter;
    }

    @Override // com.fentevia.mobile.dagger.internal.Binding
    public final void injectMembers(Object obj) {
        this.supertype.injectMembers((PhoneVerificationEntryScreen$Presenter) obj);
    }

    public PhoneVerificationEntryScreen$Presenter$$InjectAdapter() {
        // Registers both a provide key and a members key; the true flag corresponds to the
        // presenter's @Singleton annotation.
        super("com.fentevia.mobile.ui.profile.verification.PhoneVerificationEntryScreen$Presenter", "members/com.fentevia.mobile.ui.profile.verification.PhoneVerificationEntryScreen$Presenter", true, PhoneVerificationEntryScreen$Presenter.class);
    }

    @Override // com.fentevia.mobile.dagger.internal.Binding
    public final void attach(Linker linker) {
        this.appBinding = (Binding) linker.requestBinding("com.fentevia.mobile.CsApp", PhoneVerificationEntryScreen$Presenter.class, getClass().getClassLoader());
        this.mainPresenterBinding = (Binding) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", PhoneVerificationEntryScreen$Presenter.class, getClass().getClassLoader());
        this.serviceApiBinding = (Binding) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", PhoneVerificationEntryScreen$Presenter.class, getClass().getClassLoader());
        this.gsonBinding = (Binding) linker.requestBinding("com.google.gson.Gson", PhoneVerificationEntryScreen$Presenter.class, getClass().getClassLoader());
        this.retrofitBinding = (Binding) linker.requestBinding("retrofit2.Retrofit", PhoneVerificationEntryScreen$Presenter.class, getClass().getClassLoader());
        // Requested by members key, so it injects BaseViewPresenter's fields into a presenter that
        // already exists.
        this.supertype = (Binding) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", PhoneVerificationEntryScreen$Presenter.class, getClass().getClassLoader(), false, true);
    }

    @Override // com.fentevia.mobile.dagger.internal.Binding
    public final void getDependencies(Set set, Set set2) {
        // Constructor inputs go into the first set; the superclass members binding goes into the
        // second.
        set.add(this.appBinding);
        set.add(this.mainPresenterBinding);
        set.add(this.serviceApiBinding);
        set.add(this.gsonBinding);
        set.add(this.retrofitBinding);
        set2.add(this.supertype);
    }
}
