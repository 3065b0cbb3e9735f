/*
 * Lets the injection framework create DataProvider instances and fill their three injected fields.
 * The linker first calls attach, which looks up bindings for Cupboard, SyncManager and
 * ConversationPagingManager by class name; getDependencies then reports them as member-injection
 * dependencies. get builds a fresh DataProvider on each call, and injectMembers fills an existing
 * one. Both go through injectFields, which reads from those bindings and so needs attach to have
 * run first.
 */
package com.fentevia.mobile.data.sql;

import com.fentevia.mobile.manager.ConversationPagingManager;
import com.fentevia.mobile.manager.SyncManager;

import com.fentevia.mobile.dagger.MembersInjector;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import nl.qbusict.cupboard.Cupboard;

/**
 * A binding representing an object's inject fields. The type of {@code @Inject}
 * annotations on the object's fields determine this binding's dependencies.
 */
public final class DataProvider$$InjectAdapter extends Binding
		implements
		MembersInjector,
		Provider {
    private Binding<Cupboard> cupboardBinding;
    private Binding<SyncManager> syncManagerBinding;
    private Binding<ConversationPagingManager> conversationPagingManagerBinding;

	@Override
	public void injectMembers(final Object object) {
		// Any object that is not a DataProvider fails this cast.
		injectFields((DataProvider) object);
	}

	@Override
	public Object get() {
		return newDataProvider();
	}

	/** Creates a new binding to an object's inject fields. */
	public DataProvider$$InjectAdapter() {

		super("com.fentevia.mobile.data.sql.DataProvider", "members/com.fentevia.mobile.data.sql.DataProvider", false, DataProvider.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void attach(final Linker linker) {

        cupboardBinding = (Binding<Cupboard>) linker.requestBinding("nl.qbusict.cupboard.Cupboard", DataProvider.class, getClass().getClassLoader());
        syncManagerBinding = (Binding<SyncManager>) linker.requestBinding("com.fentevia.mobile.manager.SyncManager", DataProvider.class, getClass().getClassLoader());
        conversationPagingManagerBinding = (Binding<ConversationPagingManager>) linker.requestBinding("com.fentevia.mobile.manager.ConversationPagingManager",
                DataProvider.class, getClass().getClassLoader());
    }

	/**
	 * All three go into the member-injection set and none into getBindings, because DataProvider
	 * is built with its no-argument constructor.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void getDependencies(final Set getBindings, final Set injectMembersBindings) {

        injectMembersBindings.add(cupboardBinding);
        injectMembersBindings.add(syncManagerBinding);
        injectMembersBindings.add(conversationPagingManagerBinding);

    }

	public DataProvider newDataProvider() {
		DataProvider result = new DataProvider();
		injectFields(result);
		return result;
	}

	/**
	 * Assigns DataProvider's package-private fields directly, which works because this class
	 * shares its package; it calls get on each binding every time.
	 */
	public void injectFields(final DataProvider object) {

        object.cupboard = cupboardBinding.get();
        object.syncManager = syncManagerBinding.get();
        object.conversationPagingManager = conversationPagingManagerBinding.get();

    }
}
