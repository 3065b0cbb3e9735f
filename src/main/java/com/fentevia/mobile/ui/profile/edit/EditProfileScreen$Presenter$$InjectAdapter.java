/*
 * Builds EditProfileScreen.Presenter for the injection framework. attach must run first: it looks
 * up, through the Linker, one binding per constructor argument plus a members binding for the
 * BaseViewPresenter superclass. getDependencies then reports the eleven constructor bindings as
 * get dependencies and the superclass binding as a members-injection dependency, so the linker can
 * resolve them. get constructs the presenter from the current values of those bindings, in
 * constructor order, and injects the superclass members afterwards.
 */
package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.google.gson.Gson;

import java.util.Set;

import retrofit2.Retrofit;

/**
 * A {@code Binder} for the fields of {@link EditProfileScreen.Presenter}
 * and its superclasses.
 */
public final class EditProfileScreen$Presenter$$InjectAdapter extends Binding<EditProfileScreen.Presenter> {
    /**
     * Every binding field is null until attach runs, and get and getDependencies rely on attach
     * having been called first.
     */
    public Binding<MainActivityBlueprint.Presenter> mainActivityPresenterBinding;
    public Binding<CsApp> appBinding;
    public Binding<FenteviaServiceAPI> apiBinding;
    public Binding<Gson> gsonBinding;
    public Binding<Retrofit> retrofitBinding;
    public Binding<KeyboardOwner> keyboardOwnerBinding;
    public Binding<EditProfileScreen.Data> dataBinding;
    public Binding<CsAccount> accountBinding;
    public Binding<Analytics> analyticsBinding;
    public Binding<EditProfileScreen.Focus> focusBinding;
    public Binding<HttpCacheHolder> cacheHolderBinding;
    public Binding<BaseViewPresenter<EditProfileView>> baseViewPresenterBinding;

    public EditProfileScreen$Presenter$$InjectAdapter() {
        // Registers the adapter under both the plain key and the members/ key for Presenter.
        super("com.fentevia.mobile.ui.profile.edit.EditProfileScreen$Presenter", "members/com.fentevia.mobile.ui.profile.edit.EditProfileScreen$Presenter", true, EditProfileScreen.Presenter.class);
    }

    @Override public final void attach(Linker linker) {
        mainActivityPresenterBinding = (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", EditProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
        appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", EditProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
        apiBinding = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", EditProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
        gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", EditProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
        retrofitBinding = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", EditProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
        keyboardOwnerBinding = (Binding<KeyboardOwner>) linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", EditProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
        dataBinding = (Binding<EditProfileScreen.Data>) linker.requestBinding("com.fentevia.mobile.ui.profile.edit.EditProfileScreen$Data", EditProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
        accountBinding = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", EditProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
        analyticsBinding = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", EditProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
        focusBinding = (Binding<EditProfileScreen.Focus>) linker.requestBinding("com.fentevia.mobile.ui.profile.edit.EditProfileScreen$Focus", EditProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
        // This key carries the HttpUserCache qualifier, so it resolves to the qualified
        // HttpCacheHolder binding and not to an unqualified one. If the qualifier on the
        // constructor parameter changes, this string must change with it.
        cacheHolderBinding = (Binding<HttpCacheHolder>) linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", EditProfileScreen.Presenter.class, getClass().getClassLoader(), true, true);
        // Unlike the other requests, this one passes false as the fourth argument and uses a
        // members/ key, because the superclass is only member-injected and never constructed here.
        baseViewPresenterBinding = (Binding<BaseViewPresenter<EditProfileView>>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", EditProfileScreen.Presenter.class, getClass().getClassLoader(), false, true);
    }

    /**
     * These sets must list every binding requested in attach; a binding left out here is not
     * resolved before get uses it.
     */
    @Override public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(mainActivityPresenterBinding);
        getBindings.add(appBinding);
        getBindings.add(apiBinding);
        getBindings.add(gsonBinding);
        getBindings.add(retrofitBinding);
        getBindings.add(keyboardOwnerBinding);
        getBindings.add(dataBinding);
        getBindings.add(accountBinding);
        getBindings.add(analyticsBinding);
        getBindings.add(focusBinding);
        getBindings.add(cacheHolderBinding);
        injectMembersBindings.add(baseViewPresenterBinding);
    }

    /**
     * Only superclass fields are injected here; Presenter's own dependencies arrive through the
     * constructor in get().
     */
    @Override public final void injectMembers(EditProfileScreen.Presenter object) {
        baseViewPresenterBinding.injectMembers(object);
    }

    @Override public final EditProfileScreen.Presenter get() {
        // Argument order must match the Presenter constructor's parameter list. A new constructor
        // parameter also needs a field, a request in attach and an entry in getDependencies.
        EditProfileScreen.Presenter result = new EditProfileScreen.Presenter(mainActivityPresenterBinding.get(), appBinding.get(), apiBinding.get(), gsonBinding.get(), retrofitBinding.get(), keyboardOwnerBinding.get(), dataBinding.get(), accountBinding.get(), analyticsBinding.get(), focusBinding.get(), cacheHolderBinding.get());
        // Members are injected after construction, so the superclass fields are still unset while
        // the constructor runs.
        baseViewPresenterBinding.injectMembers(result);
        return result;
    }
}
