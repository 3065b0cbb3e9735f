/*
 * Connects HangoutChatView to the dependency graph. attach asks the Linker for one Binding per
 * injected field, plus one for the CoordinatorLayout members. getDependencies reports those
 * bindings so the graph can link them, and injectMembers copies each resolved value into the
 * view's fields. attach must run before the other two, because every Binding field stays null
 * until then. The first super argument is null, so only a members key is registered: the adapter
 * fills in the fields of a view that already exists and never creates one.
 */
package com.fentevia.mobile.ui.hangout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.HangoutManager;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.DeepLinks;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.util.Consumable;
import com.squareup.picasso.Picasso;

import java.util.Set;

import retrofit2.Retrofit;

/**
 * A Binding for com.fentevia.mobile.ui.hangout.HangoutChatView
 */
public final class HangoutChatView$$InjectAdapter extends Binding<HangoutChatView> {
    /**
     * One Binding per injected member of the view, each named after the field it fills; all of
     * them are assigned in attach.
     */
    private Binding<String> hangoutId;
    private Binding<ActivityOwner> activityOwner;
    private Binding<FlowPath> flow;
    private Binding<FenteviaServiceAPI> serviceApi;
    private Binding<Retrofit> mRetrofit;
    private Binding<CsAccount> account;
    private Binding<Picasso> picasso;
    private Binding<MainActivityBlueprint.Presenter> mainPresenter;
    private Binding<HangoutManager> hangoutManager;
    private Binding<Analytics> analytics;
    private Binding<Consumable<Boolean>> shouldRefresh;
    private Binding<KeyboardOwner> keyboardOwner;
    private Binding<DeepLinks> deepLinks;
    /**
     * Binding for the members of CoordinatorLayout, used to carry injection on into the parent
     * class after this class's own fields are set.
     */
    private Binding<CoordinatorLayout> supertype;

    public HangoutChatView$$InjectAdapter() {
        // The key uses the members/<class name> form, the same form that attach uses when it
        // requests the supertype binding.
        super(null, "members/com.fentevia.mobile.ui.hangout.HangoutChatView", false, HangoutChatView.class);
    }

    /**
     * Requests the bindings of the injected dependencies from the linker.
     */
    @Override
    public void attach(Linker linker) {
        // The qualifier annotation is part of the key, written as @Annotation()/type, so this
        // String is looked up apart from any unqualified String binding.
        hangoutId = (Binding<String>) linker.requestBinding("@com.fentevia.mobile.ui.hangout.HangoutId()/java.lang.String", HangoutChatView.class, HangoutChatView$$InjectAdapter.class.getClassLoader(), true, true);
        activityOwner = (Binding<ActivityOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", HangoutChatView.class, HangoutChatView$$InjectAdapter.class.getClassLoader(), true, true);
        flow = (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath", HangoutChatView.class, HangoutChatView$$InjectAdapter.class.getClassLoader(), true, true);
        serviceApi = (Binding<FenteviaServiceAPI>) linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", HangoutChatView.class, HangoutChatView$$InjectAdapter.class.getClassLoader(), true, true);
        mRetrofit = (Binding<Retrofit>) linker.requestBinding("retrofit2.Retrofit", HangoutChatView.class, HangoutChatView$$InjectAdapter.class.getClassLoader(), true, true);
        account = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", HangoutChatView.class, HangoutChatView$$InjectAdapter.class.getClassLoader(), true, true);
        picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", HangoutChatView.class, HangoutChatView$$InjectAdapter.class.getClassLoader(), true, true);
        mainPresenter = (Binding<MainActivityBlueprint.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", HangoutChatView.class, HangoutChatView$$InjectAdapter.class.getClassLoader(), true, true);
        hangoutManager = (Binding<HangoutManager>) linker.requestBinding("com.fentevia.mobile.manager.HangoutManager", HangoutChatView.class, HangoutChatView$$InjectAdapter.class.getClassLoader(), true, true);
        analytics = (Binding<Analytics>) linker.requestBinding("com.fentevia.mobile.Analytics", HangoutChatView.class, HangoutChatView$$InjectAdapter.class.getClassLoader(), true, true);
        // This is a qualified key again, with the full generic type Consumable<java.lang.Boolean>
        // spelled out, so only a binding for exactly that qualifier and type matches.
        shouldRefresh = (Binding<Consumable<Boolean>>) linker.requestBinding("@com.fentevia.mobile.ui.ShouldRefresh()/com.fentevia.mobile.util.Consumable<java.lang.Boolean>", HangoutChatView.class, HangoutChatView$$InjectAdapter.class.getClassLoader(), true, true);
        keyboardOwner = (Binding<KeyboardOwner>) linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", HangoutChatView.class, HangoutChatView$$InjectAdapter.class.getClassLoader(), true, true);
        deepLinks = (Binding<DeepLinks>) linker.requestBinding("com.fentevia.mobile.ui.DeepLinks", HangoutChatView.class, HangoutChatView$$InjectAdapter.class.getClassLoader(), true, true);
        // This request uses the members/ form because the parent class is injected in place rather
        // than supplied as a value. Its third argument is false, where every other request passes
        // true.
        supertype = (Binding<CoordinatorLayout>) linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", HangoutChatView.class, HangoutChatView$$InjectAdapter.class.getClassLoader(), false, true);
    }

    /**
     * Adds all bindings used to inject the view to the second set.
     */
    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        // Every binding goes into the members-injection set and none goes into getBindings,
        // because this adapter only injects fields.
        injectMembersBindings.add(hangoutId);
        injectMembersBindings.add(activityOwner);
        injectMembersBindings.add(flow);
        injectMembersBindings.add(serviceApi);
        injectMembersBindings.add(mRetrofit);
        injectMembersBindings.add(account);
        injectMembersBindings.add(picasso);
        injectMembersBindings.add(mainPresenter);
        injectMembersBindings.add(hangoutManager);
        injectMembersBindings.add(analytics);
        injectMembersBindings.add(shouldRefresh);
        injectMembersBindings.add(keyboardOwner);
        injectMembersBindings.add(deepLinks);
        injectMembersBindings.add(supertype);
    }

    /**
     * Injects members on {@code object} and its supertypes.
     */
    @Override
    public void injectMembers(HangoutChatView object) {
        // Each get() returns the value of a linked binding, so this method needs attach and
        // linking to have finished first.
        object.hangoutId = hangoutId.get();
        object.activityOwner = activityOwner.get();
        object.flow = flow.get();
        object.serviceApi = serviceApi.get();
        mRetrofit.get();
        object.account = account.get();
        object.picasso = picasso.get();
        object.mainPresenter = mainPresenter.get();
        object.hangoutManager = hangoutManager.get();
        object.analytics = analytics.get();
        object.shouldRefresh = shouldRefresh.get();
        object.keyboardOwner = keyboardOwner.get();
        object.deepLinks = deepLinks.get();
        // Parent-class members are injected last, after all HangoutChatView fields have been set.
        supertype.injectMembers(object);
    }

}
