/*
 * Dagger-style binding that fills the injected fields of a ProfileView. attach asks the Linker for
 * one binding per dependency. getDependencies hands all of them back to the linker as
 * members-injection dependencies. injectMembers reads each binding's value into the view, then
 * delegates to the CoordinatorLayout members binding. The binding fields are shared state that
 * stay null until attach runs, so attach must come before either of the other two calls.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.DeepLinks;
import com.fentevia.mobile.ui.util.ThumborUtils;
import com.fentevia.mobile.util.VerificationFeatureManager;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

public final class ProfileView$$InjectAdapter extends Binding<ProfileView>
{
    /**
     * Each field holds the linked binding for the ProfileView field of the same name, except
     * supertype, which covers the superclass's members.
     */
    public Binding presenter;
    public Binding picasso;
    public Binding thumbor;
    public Binding account;
    public Binding analytics;
    public Binding args;
    public Binding flowPath;
    public Binding verificationFeatureManager;
    public Binding deepLinks;
    public Binding thumborUtils;
    public Binding activityOwner;
    /**
     * Members binding for CoordinatorLayout, so injections declared above ProfileView in the class
     * hierarchy also run.
     */
    public Binding supertype;

    public ProfileView$$InjectAdapter()
    {
        // The first argument is null and only a members/ key is given, so this binding injects an
        // existing ProfileView rather than providing one.
        super(null, "members/com.fentevia.mobile.ui.profile.ProfileView", false, ProfileView.class);
    }

    @Override
    public final void attach(Linker linker)
    {
        // Every request names ProfileView as the requester and resolves the key with this
        // adapter's class loader; nested types use $ in their keys, so the keys must match how
        // those types were bound.
        presenter = linker.requestBinding("com.fentevia.mobile.ui.profile.ProfileScreen$Presenter", ProfileView.class, ProfileView$$InjectAdapter.class.getClassLoader(), true, true);
        picasso = linker.requestBinding("com.squareup.picasso.Picasso", ProfileView.class, ProfileView$$InjectAdapter.class.getClassLoader(), true, true);
        thumbor = linker.requestBinding("com.squareup.pollexor.Thumbor", ProfileView.class, ProfileView$$InjectAdapter.class.getClassLoader(), true, true);
        account = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", ProfileView.class, ProfileView$$InjectAdapter.class.getClassLoader(), true, true);
        analytics = linker.requestBinding("com.fentevia.mobile.Analytics", ProfileView.class, ProfileView$$InjectAdapter.class.getClassLoader(), true, true);
        args = linker.requestBinding("com.fentevia.mobile.ui.profile.ProfileScreen$Presenter$Args", ProfileView.class, ProfileView$$InjectAdapter.class.getClassLoader(), true, true);
        flowPath = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", ProfileView.class, ProfileView$$InjectAdapter.class.getClassLoader(), true, true);
        verificationFeatureManager = linker.requestBinding("com.fentevia.mobile.util.VerificationFeatureManager", ProfileView.class, ProfileView$$InjectAdapter.class.getClassLoader(), true, true);
        deepLinks = linker.requestBinding("com.fentevia.mobile.ui.DeepLinks", ProfileView.class, ProfileView$$InjectAdapter.class.getClassLoader(), true, true);
        thumborUtils = linker.requestBinding("com.fentevia.mobile.ui.util.ThumborUtils", ProfileView.class, ProfileView$$InjectAdapter.class.getClassLoader(), true, true);
        activityOwner = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", ProfileView.class, ProfileView$$InjectAdapter.class.getClassLoader(), true, true);
        // Only this request passes false as the fourth flag, and its key carries the members/
        // prefix, so it resolves to a members injector rather than an instance provider.
        supertype = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", ProfileView.class, ProfileView$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set getBindings, Set injectMembersBindings)
    {
        // Every dependency, including the supertype, goes into the members-injection set and none
        // into getBindings, which fits an adapter that only injects members.
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(picasso);
        injectMembersBindings.add(thumbor);
        injectMembersBindings.add(account);
        injectMembersBindings.add(analytics);
        injectMembersBindings.add(args);
        injectMembersBindings.add(flowPath);
        injectMembersBindings.add(verificationFeatureManager);
        injectMembersBindings.add(deepLinks);
        injectMembersBindings.add(thumborUtils);
        injectMembersBindings.add(activityOwner);
        injectMembersBindings.add(supertype);
    }

    @Override
    public final void injectMembers(ProfileView object)
    {
        ProfileView view = (ProfileView) object;
        // Each get() returns the value provided for that binding at injection time; the casts rely
        // on attach having requested exactly these keys.
        view.presenter = (ProfileScreen.Presenter) presenter.get();
        // Picasso is resolved but not assigned to the view
        Picasso picasso = (Picasso) this.picasso.get();
        view.thumbor = (Thumbor) thumbor.get();
        view.account = (CsAccount) account.get();
        view.analytics = (Analytics) analytics.get();
        view.args = (ProfileScreen.Presenter.Args) args.get();
        view.flowPath = (FlowPath) flowPath.get();
        view.verificationFeatureManager = (VerificationFeatureManager) verificationFeatureManager.get();
        view.deepLinks = (DeepLinks) deepLinks.get();
        view.thumborUtils = (ThumborUtils) thumborUtils.get();
        view.activityOwner = (ActivityOwner) activityOwner.get();
        // Runs last, after the view's own fields are set.
        supertype.injectMembers(view);
    }
}
