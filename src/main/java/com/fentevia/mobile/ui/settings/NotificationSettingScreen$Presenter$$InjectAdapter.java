/*
 * Builds NotificationSettingScreen.Presenter for the injection graph. attach must run first: it
 * asks the linker for a binding for each constructor dependency, plus the members binding of
 * BaseViewPresenter, each keyed by a class-name string. getDependencies reports those bindings,
 * and get resolves them, calls the constructor and then injects the inherited members. get and
 * injectMembers dereference the binding fields, so they depend on attach having filled them.
 */
package com.fentevia.mobile.ui.settings;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.google.gson.Gson;

import java.util.Set;

import retrofit2.Retrofit;

public final class NotificationSettingScreen$Presenter$$InjectAdapter extends Binding<NotificationSettingScreen.Presenter> {
    public Binding<CsApp> app;
    public Binding<BaseActivityPresenter> mainActivityPresenter;
    public Binding<FenteviaServiceAPI> api;
    public Binding<CsAccount> account;
    public Binding<Gson> gson;
    public Binding<FlowPath> flowPath;
    public Binding<Retrofit> retrofit;
    public Binding<BaseViewPresenter> supertype;

    public NotificationSettingScreen$Presenter$$InjectAdapter() {
        // The first key names the presenter as a provided value. The second key, with the
        // "members/" prefix, names injection into an existing presenter, which injectMembers below
        // serves.
        super("com.fentevia.mobile.ui.settings.NotificationSettingScreen$Presenter", "members/com.fentevia.mobile.ui.settings.NotificationSettingScreen$Presenter", true, NotificationSettingScreen.Presenter.class);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        // Each request names the presenter as the requester and loads the bound class through this
        // adapter's class loader.
        app = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", NotificationSettingScreen.Presenter.class, NotificationSettingScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
        mainActivityPresenter = (Binding<BaseActivityPresenter>) linker.requestBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter", NotificationSettingScreen.Presenter.class, NotificationSettingScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
        api = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", NotificationSettingScreen.Presenter.class, NotificationSettingScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
        account = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", NotificationSettingScreen.Presenter.class, NotificationSettingScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
        gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", NotificationSettingScreen.Presenter.class, NotificationSettingScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
        flowPath = (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath", NotificationSettingScreen.Presenter.class, NotificationSettingScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
        retrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", NotificationSettingScreen.Presenter.class, NotificationSettingScreen$Presenter$$InjectAdapter.class.getClassLoader(), true, true);
        // Unlike the requests above, this one uses a members key and passes false as its fourth
        // argument. Its binding fills BaseViewPresenter's fields on a presenter that already
        // exists.
        supertype = (Binding<BaseViewPresenter>) linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", NotificationSettingScreen.Presenter.class, NotificationSettingScreen$Presenter$$InjectAdapter.class.getClassLoader(), false, true);
    }

    /**
     * Splits dependencies by how they are used: the seven values read in get go to getBindings,
     * and the supertype binding goes to injectMembersBindings.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(app);
        getBindings.add(mainActivityPresenter);
        getBindings.add(api);
        getBindings.add(account);
        getBindings.add(gson);
        getBindings.add(flowPath);
        getBindings.add(retrofit);
        injectMembersBindings.add(supertype);
    }

    /**
     * Delegates entirely to the base class binding, because the presenter's own fields are final
     * and are set by its constructor.
     */
    @Override public void injectMembers(NotificationSettingScreen.Presenter object) {
        supertype.injectMembers(object);
    }

    /**
     * Resolves the dependencies in the order the constructor takes them, builds the presenter, and
     * only then runs members injection. Base-class injected fields are therefore still unset while
     * the constructor runs.
     */
    @Override public NotificationSettingScreen.Presenter get() {
        CsApp csApp = app.get();
        BaseActivityPresenter activityPresenter = mainActivityPresenter.get();
        FenteviaServiceAPI serviceApi = api.get();
        CsAccount csAccount = account.get();
        Gson gsonInstance = gson.get();
        FlowPath path = flowPath.get();
        // resolved, but not taken by the presenter's constructor
        retrofit.get();
        NotificationSettingScreen.Presenter result = new NotificationSettingScreen.Presenter(csApp, activityPresenter, serviceApi, csAccount, gsonInstance, path);
        supertype.injectMembers(result);
        return result;
    }
}
