/*
 * Supplies dependency injection for EventParticipantView by filling its public fields from
 * bindings looked up by key. attach must run first: it asks the Linker for one binding per
 * dependency, and until then every binding field here is null. getDependencies reports all seven
 * bindings to the caller as members-injection dependencies. injectMembers then reads each
 * binding's value into the view and finally hands the object to the CoordinatorLayout members
 * binding.
 */
package com.fentevia.mobile.ui.events.participants;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

public final class EventParticipantView$$InjectAdapter extends Binding<EventParticipantView> {
    public Binding<EventParticipantsScreen.Presenter> presenterBinding;
    public Binding<Picasso> picassoBinding;
    public Binding<Thumbor> thumborBinding;
    public Binding<EventParticipantsScreen.Presenter.Args> argsBinding;
    public Binding<FlowPath> flowPathBinding;
    public Binding<CsApp> appBinding;
    public Binding<CoordinatorLayout> viewBinding;

    /**
     * Only a members key is given, in the same "members/" form used below to request the
     * CoordinatorLayout binding.
     */
    public EventParticipantView$$InjectAdapter() {
        super(null, "members/com.fentevia.mobile.ui.events.participants.EventParticipantView", false, EventParticipantView.class);
    }

    @Override
    public final void attach(Linker linker) {
        presenterBinding = (Binding<EventParticipantsScreen.Presenter>) linker.requestBinding("com.fentevia.mobile.ui.events.participants.EventParticipantsScreen$Presenter", EventParticipantView.class, getClass().getClassLoader(), true, true);
        picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", EventParticipantView.class, getClass().getClassLoader(), true, true);
        thumborBinding = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", EventParticipantView.class, getClass().getClassLoader(), true, true);
        argsBinding = (Binding<EventParticipantsScreen.Presenter.Args>) linker.requestBinding("com.fentevia.mobile.ui.events.participants.EventParticipantsScreen$Presenter$Args", EventParticipantView.class, getClass().getClassLoader(), true, true);
        flowPathBinding = (Binding<FlowPath>) linker.requestBinding("com.fentevia.mobile.flow.FlowPath", EventParticipantView.class, getClass().getClassLoader(), true, true);
        appBinding = (Binding<CsApp>) linker.requestBinding("com.fentevia.mobile.CsApp", EventParticipantView.class, getClass().getClassLoader(), true, true);
        // Unlike the six value bindings, this key carries the "members/" prefix and passes false
        // as the fourth argument; injectMembers uses it to inject the view as a CoordinatorLayout
        // rather than to read a value.
        viewBinding = (Binding<CoordinatorLayout>) linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", EventParticipantView.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set getBindings, Set injectMembersBindings) {
        // Every binding goes into the members set and none into getBindings, because this adapter
        // only sets fields on an existing view and never provides one.
        injectMembersBindings.add(presenterBinding);
        injectMembersBindings.add(picassoBinding);
        injectMembersBindings.add(thumborBinding);
        injectMembersBindings.add(argsBinding);
        injectMembersBindings.add(flowPathBinding);
        injectMembersBindings.add(appBinding);
        injectMembersBindings.add(viewBinding);
    }

    @Override
    public final void injectMembers(EventParticipantView object) {
        object.presenter = presenterBinding.get();
        object.picasso = picassoBinding.get();
        object.thumbor = thumborBinding.get();
        object.screenArgs = argsBinding.get();
        object.flowPath = flowPathBinding.get();
        object.app = appBinding.get();
        // Runs after the view's own fields are set and passes the same object, so any injection
        // declared for the CoordinatorLayout type is applied as well.
        viewBinding.injectMembers(object);
    }
}
