/*
 * Creates EditAccountScreen.Presenter objects for the injection graph and fills in their fields.
 * attach looks up nine bindings by string key: eight supply the Presenter constructor arguments,
 * and one members key covers the BaseViewPresenter superclass. getDependencies reports the eight
 * as get dependencies and the base binding as a members-injection dependency. get builds the
 * presenter from the eight resolved values and then injects the base members. attach must run
 * before get or injectMembers, because every binding field stays null until it does.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;

import java.util.Set;

import retrofit2.Retrofit;

public final class EditAccountScreen$Presenter$$InjectAdapter extends Binding<EditAccountScreen.Presenter> {
    /**
     * The fields are raw Binding types. This is why get casts each resolved value to its
     * constructor parameter type.
     */
    private Binding activityPresenterBinding;
    private Binding appBinding;
    private Binding apiBinding;
    private Binding dataBinding;
    private Binding keyboardBinding;
    private Binding accountBinding;
    private Binding retrofitBinding;
    private Binding cacheHolderBinding;
    private Binding baseBinding;

    public EditAccountScreen$Presenter$$InjectAdapter() {
        super("com.fentevia.mobile.ui.settings.EditAccountScreen$Presenter", "members/com.fentevia.mobile.ui.settings.EditAccountScreen$Presenter", true, EditAccountScreen.Presenter.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each key is a fully qualified type name, with $ separating a nested class from its outer
        // class. The requesting class, EditAccountScreen.Presenter, is passed along with each
        // request.
        activityPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", EditAccountScreen.Presenter.class, getClass().getClassLoader(), true, true);
        appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", EditAccountScreen.Presenter.class, getClass().getClassLoader(), true, true);
        apiBinding = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", EditAccountScreen.Presenter.class, getClass().getClassLoader(), true, true);
        dataBinding = linker.requestBinding("com.fentevia.mobile.ui.settings.EditAccountScreen$Data", EditAccountScreen.Presenter.class, getClass().getClassLoader(), true, true);
        keyboardBinding = linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", EditAccountScreen.Presenter.class, getClass().getClassLoader(), true, true);
        accountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", EditAccountScreen.Presenter.class, getClass().getClassLoader(), true, true);
        retrofitBinding = linker.requestBinding("retrofit2.Retrofit", EditAccountScreen.Presenter.class, getClass().getClassLoader(), true, true);
        // The key carries the HttpUserCache qualifier ahead of the type name, so only a
        // HttpCacheHolder bound under that qualifier matches it.
        cacheHolderBinding = linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", EditAccountScreen.Presenter.class, getClass().getClassLoader(), true, true);
        // The members/ key asks for field injection into the BaseViewPresenter superclass, not for
        // an instance. Its fourth argument is false, while the other eight requests pass true.
        baseBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", EditAccountScreen.Presenter.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(activityPresenterBinding);
        getBindings.add(appBinding);
        getBindings.add(apiBinding);
        getBindings.add(dataBinding);
        getBindings.add(keyboardBinding);
        getBindings.add(accountBinding);
        getBindings.add(retrofitBinding);
        getBindings.add(cacheHolderBinding);
        // The base binding goes into the members-injection set, not the get set, because it fills
        // fields on an existing object instead of supplying a value.
        injectMembersBindings.add(baseBinding);
    }

    @Override
    public void injectMembers(EditAccountScreen.Presenter object) {
        // Only superclass members are injected here. The Presenter's own dependencies arrive
        // through its constructor.
        baseBinding.injectMembers(object);
    }

    @Override
    public EditAccountScreen.Presenter get() {
        // The argument order must follow the Presenter constructor exactly. A reordering would
        // fail the casts at run time, or pass values of matching type to the wrong parameter.
        EditAccountScreen.Presenter result = new EditAccountScreen.Presenter((MainActivityBlueprint.Presenter) activityPresenterBinding.get(), (CsApp) appBinding.get(), (FenteviaServiceAPI) apiBinding.get(), (EditAccountScreen.Data) dataBinding.get(), (KeyboardOwner) keyboardBinding.get(), (CsAccount) accountBinding.get(), (retrofit2.Retrofit) retrofitBinding.get(), (HttpCacheHolder) cacheHolderBinding.get());
        // Member injection runs after construction, so the constructor cannot rely on fields
        // injected into BaseViewPresenter.
        baseBinding.injectMembers(result);
        return result;
    }

}
