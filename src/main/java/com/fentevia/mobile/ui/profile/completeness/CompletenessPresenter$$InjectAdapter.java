/*
 * Binding that constructs CompletenessPresenter from nine resolved dependencies and then runs
 * member injection for its WebViewPresenter superclass. attach must run first, because it asks the
 * Linker for every binding by key. getDependencies then reports the nine constructor keys as get
 * bindings and the superclass members key as an inject-members binding. get and injectMembers use
 * those resolved bindings. The two String arguments are distinguished only by their qualifier
 * annotations in the keys: one for the action and one for the page link.
 */
package com.fentevia.mobile.ui.profile.completeness;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Set;

public final class CompletenessPresenter$$InjectAdapter extends Binding<CompletenessPresenter> {
    /**
     * Each field holds the resolved Binding for one constructor argument and is null until attach
     * runs; supertype holds the superclass members binding.
     */
    public Binding app;
    public Binding activityPresenter;
    public Binding activity;
    public Binding serviceApi;
    public Binding mainPresenter;
    public Binding account;
    public Binding url;
    public Binding imageUploadProgress;
    public Binding analytics;
    public Binding supertype;


    public CompletenessPresenter$$InjectAdapter() {
        // The provide key is the class name and the members key is the same name with the members/
        // prefix.
        super("com.fentevia.mobile.ui.profile.completeness.CompletenessPresenter",
            "members/com.fentevia.mobile.ui.profile.completeness.CompletenessPresenter",
            true, CompletenessPresenter.class);
    }


    @Override
    public void attach(Linker linker) {
        app = linker.requestBinding("com.fentevia.mobile.CsApp",
            CompletenessPresenter.class, getClass().getClassLoader(), true, true);
        activityPresenter = linker.requestBinding("com.fentevia.mobile.ui.base.BaseActivityPresenter",
            CompletenessPresenter.class, getClass().getClassLoader(), true, true);
        // The qualifier prefix separates this String from the link String requested for url;
        // swapping the two keys would pass the link as the action and the action as the link.
        activity = linker.requestBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String",
            CompletenessPresenter.class, getClass().getClassLoader(), true, true);
        serviceApi =
            linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", CompletenessPresenter.class,
                getClass().getClassLoader(), true, true);
        mainPresenter = linker
            .requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter",
                CompletenessPresenter.class, getClass().getClassLoader(), true, true);
        account =
            linker.requestBinding("com.fentevia.mobile.manager.CsAccount", CompletenessPresenter.class,
                getClass().getClassLoader(), true, true);
        url = linker
            .requestBinding("@com.fentevia.mobile.data.LinkCompleteness()/java.lang.String",
                CompletenessPresenter.class, getClass().getClassLoader(), true, true);
        imageUploadProgress = linker
            .requestBinding("@com.fentevia.mobile.data.ImageUploadProgressSubject()/io.reactivex.subjects.BehaviorSubject<java.lang.Boolean>",
                CompletenessPresenter.class, getClass().getClassLoader(), true, true);
        analytics =
            linker.requestBinding("com.fentevia.mobile.Analytics", CompletenessPresenter.class,
                getClass().getClassLoader(), true, true);
        // The superclass is requested only by its members key, because it is never constructed
        // here, only injected into an existing presenter.
        supertype =
            linker.requestBinding("members/com.fentevia.mobile.ui.webview.WebViewPresenter",
                CompletenessPresenter.class,
                getClass().getClassLoader(), false, true);
    }


    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        // Only the constructor arguments are get bindings; the superclass binding is listed
        // separately as a members dependency.
        getBindings.add(app);
        getBindings.add(activityPresenter);
        getBindings.add(activity);
        getBindings.add(serviceApi);
        getBindings.add(mainPresenter);
        getBindings.add(account);
        getBindings.add(url);
        getBindings.add(imageUploadProgress);
        getBindings.add(analytics);
        injectMembersBindings.add(supertype);
    }


    @Override
    public void injectMembers(CompletenessPresenter object) {
        CompletenessPresenter presenter = (CompletenessPresenter) object;
        supertype.injectMembers(presenter);
    }


    @Override
    public CompletenessPresenter get() {
        // The argument order must match the presenter constructor: app, activity presenter, action
        // string, service API, main presenter, account, link, upload-progress subject, analytics.
        CompletenessPresenter result =
            new CompletenessPresenter((CsApp) app.get(),
                (BaseActivityPresenter) activityPresenter.get(), (String) activity.get(),
                (FenteviaServiceAPI) serviceApi.get(),
                (MainActivityBlueprint.Presenter) mainPresenter.get(), (CsAccount) account.get(),
                (String) url.get(), (BehaviorSubject) imageUploadProgress.get(),
                (Analytics) analytics.get());
        // Superclass fields are injected only after construction, so the constructor cannot use
        // them.
        supertype.injectMembers(result);
        return result;
    }
}
