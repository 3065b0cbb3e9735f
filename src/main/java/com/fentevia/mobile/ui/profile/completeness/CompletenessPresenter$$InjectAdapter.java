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

/**
 * Builds CompletenessPresenter through its constructor, then injects the WebViewPresenter fields.
 * Dependencies are looked up by string keys, so renaming a type or qualifier means updating the
 * matching key here.
 */
public final class CompletenessPresenter$$InjectAdapter extends Binding<CompletenessPresenter> {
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
        super("com.fentevia.mobile.ui.profile.completeness.CompletenessPresenter",
            "members/com.fentevia.mobile.ui.profile.completeness.CompletenessPresenter",
            CompletenessPresenter.class, true);
    }


    @Override
    public void a(Linker linker) {
        app = linker.f("com.fentevia.mobile.CsApp",
            CompletenessPresenter.class, getClass().getClassLoader(), true);
        activityPresenter = linker.f("com.fentevia.mobile.ui.base.BaseActivityPresenter",
            CompletenessPresenter.class, getClass().getClassLoader(), true);
        // Two String dependencies are told apart only by their qualifier. Swapping this key with
        // the url key would pass the link in as the action, and the action in as the link.
        activity = linker.f("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String",
            CompletenessPresenter.class, getClass().getClassLoader(), true);
        serviceApi =
            linker.f("com.fentevia.api.cs.FenteviaServiceAPI", CompletenessPresenter.class,
                getClass().getClassLoader(), true);
        mainPresenter = linker
            .f("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter",
                CompletenessPresenter.class, getClass().getClassLoader(), true);
        account =
            linker.f("com.fentevia.mobile.manager.CsAccount", CompletenessPresenter.class,
                getClass().getClassLoader(), true);
        url = linker
            .f("@com.fentevia.mobile.data.LinkCompleteness()/java.lang.String",
                CompletenessPresenter.class, getClass().getClassLoader(), true);
        imageUploadProgress = linker
            .f("@com.fentevia.mobile.data.ImageUploadProgressSubject()/io.reactivex.subjects.BehaviorSubject<java.lang.Boolean>",
                CompletenessPresenter.class, getClass().getClassLoader(), true);
        analytics =
            linker.f("com.fentevia.mobile.Analytics", CompletenessPresenter.class,
                getClass().getClassLoader(), true);
        // Inherited fields come through this separate members binding, not through the
        // constructor.
        supertype =
            linker.f("members/com.fentevia.mobile.ui.webview.WebViewPresenter",
                CompletenessPresenter.class,
                getClass().getClassLoader(), false);
    }


    @Override
    public void c(Set getBindings, Set injectMembersBindings) {
        // Constructor arguments are registered as get dependencies. The supertype is registered
        // only as a members dependency.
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
    public void d(Object object) {
        CompletenessPresenter presenter = (CompletenessPresenter) object;
        supertype.d(presenter);
    }


    @Override
    public CompletenessPresenter get() {
        // The argument order must match the constructor. The action and the url are both plain
        // Strings, so a swap still compiles.
        CompletenessPresenter result =
            new CompletenessPresenter((CsApp) app.get(),
                (BaseActivityPresenter) activityPresenter.get(), (String) activity.get(),
                (FenteviaServiceAPI) serviceApi.get(),
                (MainActivityBlueprint.Presenter) mainPresenter.get(), (CsAccount) account.get(),
                (String) url.get(), (BehaviorSubject) imageUploadProgress.get(),
                (Analytics) analytics.get());
        // Inherited fields are filled only after construction, so neither constructor may rely on
        // them.
        supertype.d(result);
        return result;
    }
}
