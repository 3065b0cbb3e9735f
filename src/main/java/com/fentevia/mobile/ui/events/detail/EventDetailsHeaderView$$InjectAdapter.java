/*
 * Supplies the header view's injected fields from the object graph. attach asks the linker for one
 * binding per dependency, keyed by type name. getDependencies reports all six bindings, and
 * injectMembers copies each binding's value into the matching public field of an existing view.
 * attach has to run before injectMembers, because the binding fields stay null until then.
 */
package com.fentevia.mobile.ui.events.detail;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

public final class EventDetailsHeaderView$$InjectAdapter extends Binding<EventDetailsHeaderView> {
	public Binding<EventDetailsScreen.Presenter> presenter;
	public Binding<CsAccount> account;
	public Binding<Thumbor> thumbor;
	public Binding<Picasso> picasso;
	public Binding<FlowPath> flowPath;
	public Binding<String> eventId;

	public EventDetailsHeaderView$$InjectAdapter() {
		super(null, "members/com.fentevia.mobile.ui.events.detail.EventDetailsHeaderView", false, EventDetailsHeaderView.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void attach(Linker linker) {
		presenter = (Binding<EventDetailsScreen.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.events.detail.EventDetailsScreen$Presenter", EventDetailsHeaderView.class, EventDetailsHeaderView$$InjectAdapter.class.getClassLoader(), true, true);
		account = (Binding<CsAccount>) linker.requestBinding("com.fentevia.mobile.manager.CsAccount", EventDetailsHeaderView.class, EventDetailsHeaderView$$InjectAdapter.class.getClassLoader(), true, true);
		thumbor = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", EventDetailsHeaderView.class, EventDetailsHeaderView$$InjectAdapter.class.getClassLoader(), true, true);
		picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", EventDetailsHeaderView.class, EventDetailsHeaderView$$InjectAdapter.class.getClassLoader(), true, true);
		flowPath = (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath", EventDetailsHeaderView.class, EventDetailsHeaderView$$InjectAdapter.class.getClassLoader(), true, true);
		// The key carries the EventId qualifier, so only a String bound with that qualifier
		// satisfies it, not any plain String.
		eventId = (Binding<String>) linker.requestBinding("@com.fentevia.mobile.ui.events.detail.EventId()/java.lang.String", EventDetailsHeaderView.class, EventDetailsHeaderView$$InjectAdapter.class.getClassLoader(), true, true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void getDependencies(Set injectables, Set injectables2) {
		// All six bindings go into the second set; the first set is left untouched.
		injectables2.add(presenter);
		injectables2.add(account);
		injectables2.add(thumbor);
		injectables2.add(picasso);
		injectables2.add(flowPath);
		injectables2.add(eventId);
	}

	@Override
	public final void injectMembers(EventDetailsHeaderView object) {
		EventDetailsHeaderView eventDetailsHeaderView = (EventDetailsHeaderView)object;
		eventDetailsHeaderView.presenter = (EventDetailsScreen.Presenter)presenter.get();
		eventDetailsHeaderView.account = (CsAccount)account.get();
		eventDetailsHeaderView.thumbor = (Thumbor)thumbor.get();
		eventDetailsHeaderView.picasso = (Picasso)picasso.get();
		eventDetailsHeaderView.flowPath = (FlowPath)flowPath.get();
		// showDetails later overwrites this injected id with the id of the event it shows.
		eventDetailsHeaderView.eventId = (String)eventId.get();
	}
}
