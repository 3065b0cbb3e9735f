/*
 * Registers the screen module's four provider methods with the injection graph under string keys,
 * and lists the four view types whose members this module may inject. getBindings builds one
 * adapter per provider; each holds the module instance and forwards get() to the matching module
 * method. Only the user-id adapter has a dependency of its own, which it resolves in attach before
 * get can run. Lookups match on the exact key string, so a presenter that requests the Friend
 * PublishSubject key receives whatever provideNewFriendPublish returns for that screen.
 */
package com.fentevia.mobile.ui.friends;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.BindingsGroup;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.dagger.internal.ModuleAdapter;
import com.fentevia.mobile.dagger.internal.ProvidesBinding;

import java.util.Set;

public final class MyFriendsScreen$DaggerModule$$ModuleAdapter extends ModuleAdapter<com.fentevia.mobile.ui.friends.MyFriendsScreen.DaggerModule> {
    /**
     * The "members/" prefix makes these members-injection keys for the four views rather than
     * provision keys.
     */
    public static final String[] INJECTS = { "members/com.fentevia.mobile.ui.friends.MyFriendsView", "members/com.fentevia.mobile.ui.friends.FriendsListView", "members/com.fentevia.mobile.ui.friends.FriendRequestsView", "members/com.fentevia.mobile.ui.friends.SuggestedFriendsView",  };
    public static final Class<?>[] STATIC_INJECTIONS = { };
    public static final Class<?>[] INCLUDES = { };

    public MyFriendsScreen$DaggerModule$$ModuleAdapter() {
        super(com.fentevia.mobile.ui.friends.MyFriendsScreen.DaggerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    /**
     * Each binding is keyed by the type string that consumers request; the Named qualifier is part
     * of the user-id key, so a plain String request does not reach that provider.
     */
    @Override public void getBindings(BindingsGroup map, com.fentevia.mobile.ui.friends.MyFriendsScreen.DaggerModule o) {
        com.fentevia.mobile.ui.friends.MyFriendsScreen.DaggerModule module = (com.fentevia.mobile.ui.friends.MyFriendsScreen.DaggerModule) o;
        // The nested Tab type is spelled with $ both here and in the adapter's super call; the two
        // strings must stay identical for lookups to match.
        map.contributeProvidesBinding("com.fentevia.mobile.util.Consumable<com.fentevia.mobile.ui.friends.MyFriendsScreen$Tab>", new ProvideTabArgProvidesAdapter(module));
        map.contributeProvidesBinding("@javax.inject.Named(value=user_id)/java.lang.String", new ProvideUserIdProvidesAdapter(module));
        map.contributeProvidesBinding("io.reactivex.subjects.PublishSubject<com.fentevia.api.cs.model.Friend>", new ProvideNewFriendPublishProvidesAdapter(module));
        map.contributeProvidesBinding("io.reactivex.subjects.PublishSubject<com.fentevia.api.cs.model.FriendListMeta>", new ProvideMetaPublishProvidesAdapter(module));
    }

    /**
     * Calls provideTabArg on every get(), so consumers see the screen's tabArg field as it is at
     * that moment, which is null for a screen built without a tab or restored with -1.
     */
    public static final class ProvideTabArgProvidesAdapter extends ProvidesBinding<com.fentevia.mobile.util.Consumable<com.fentevia.mobile.ui.friends.MyFriendsScreen.Tab>> {
        public final MyFriendsScreen.DaggerModule module;

        public ProvideTabArgProvidesAdapter(MyFriendsScreen.DaggerModule module) {
            super("com.fentevia.mobile.util.Consumable<com.fentevia.mobile.ui.friends.MyFriendsScreen$Tab>", false, "com.fentevia.mobile.ui.friends.MyFriendsScreen.DaggerModule", "provideTabArg");
            this.module = module;
            setLibrary(false);
        }

        @Override public com.fentevia.mobile.util.Consumable<com.fentevia.mobile.ui.friends.MyFriendsScreen.Tab> get() {
            return module.provideTabArg();
        }
    }

    public static final class ProvideUserIdProvidesAdapter extends ProvidesBinding<java.lang.String> {
        public final MyFriendsScreen.DaggerModule module;
        /**
         * Filled by attach; get() dereferences it, so attach must run before any get.
         */
        public Binding<com.fentevia.mobile.manager.CsAccount> csAccount;

        public ProvideUserIdProvidesAdapter(MyFriendsScreen.DaggerModule module) {
            super("@javax.inject.Named(value=user_id)/java.lang.String", false, "com.fentevia.mobile.ui.friends.MyFriendsScreen.DaggerModule", "provideUserId");
            this.module = module;
            setLibrary(false);
        }

        /**
         * Asks the linker for the CsAccount binding on behalf of the module class; getDependencies
         * then reports it so the graph knows this provider needs an account.
         */
        @Override @SuppressWarnings("unchecked") public void attach(Linker linker) {
            csAccount = (Binding<com.fentevia.mobile.manager.CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", com.fentevia.mobile.ui.friends.MyFriendsScreen.DaggerModule.class, getClass().getClassLoader(), true, true);
        }

        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(csAccount);
        }

        @Override public java.lang.String get() {
            // The account is resolved on each call, and the module reads its userId field, so the
            // value follows whichever account the graph supplies at that time.
            return module.provideUserId(csAccount.get());
        }
    }

    /**
     * Returns the screen's single newFriendSubject, so every consumer of this key inside one
     * screen shares the same subject instance.
     */
    public static final class ProvideNewFriendPublishProvidesAdapter extends ProvidesBinding<io.reactivex.subjects.PublishSubject<com.fentevia.api.cs.model.Friend>> {
        public final MyFriendsScreen.DaggerModule module;

        public ProvideNewFriendPublishProvidesAdapter(MyFriendsScreen.DaggerModule module) {
            super("io.reactivex.subjects.PublishSubject<com.fentevia.api.cs.model.Friend>", false, "com.fentevia.mobile.ui.friends.MyFriendsScreen.DaggerModule", "provideNewFriendPublish");
            this.module = module;
            setLibrary(false);
        }

        @Override public io.reactivex.subjects.PublishSubject<com.fentevia.api.cs.model.Friend> get() {
            return module.provideNewFriendPublish();
        }
    }

    /**
     * Likewise hands out the screen's one friendListMetaSubject, shared by all consumers of the
     * FriendListMeta subject key.
     */
    public static final class ProvideMetaPublishProvidesAdapter extends ProvidesBinding<io.reactivex.subjects.PublishSubject<com.fentevia.api.cs.model.FriendListMeta>> {
        public final MyFriendsScreen.DaggerModule module;

        public ProvideMetaPublishProvidesAdapter(MyFriendsScreen.DaggerModule module) {
            super("io.reactivex.subjects.PublishSubject<com.fentevia.api.cs.model.FriendListMeta>", false, "com.fentevia.mobile.ui.friends.MyFriendsScreen.DaggerModule", "provideMetaPublish");
            this.module = module;
            setLibrary(false);
        }

        @Override public io.reactivex.subjects.PublishSubject<com.fentevia.api.cs.model.FriendListMeta> get() {
            return module.provideMetaPublish();
        }
    }
}
