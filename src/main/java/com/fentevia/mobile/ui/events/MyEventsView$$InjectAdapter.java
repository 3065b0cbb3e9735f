/*
 * Fills a MyEventsView's public dependency fields from the injector's bindings. The constructor
 * registers the adapter under the members key for MyEventsView with a null first argument, so this
 * binding only injects fields into an existing view and never creates one. attach must run before
 * getDependencies or injectMembers, because it fills the six binding fields that both of them
 * read, and those fields are null until then.
 */
package com.fentevia.mobile.ui.events;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.util.Consumable;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

public final class MyEventsView$$InjectAdapter extends Binding<MyEventsView>{
	/**
	 * Each field holds the linker's binding for one dependency. attach sets it, and injectMembers
	 * reads it.
	 */
	public Binding presenterBinding;
	public Binding picassoBinding;
	public Binding thumborBinding;
	public Binding flowPathBinding;
	public Binding consumableBinding;
	public Binding coordinatorLayoutBinding;
	
	public MyEventsView$$InjectAdapter() {
		super(null,
              "members/com.fentevia.mobile.ui.events.MyEventsView",
              false,
              MyEventsView.class);
	}
	
	@Override
	public void attach(Linker linker) {
		presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.events.MyEventsScreen$Presenter",
				MyEventsView.class, getClass().getClassLoader(), true, true);
		picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso",
				MyEventsView.class, getClass().getClassLoader(), true, true);
		thumborBinding = linker.requestBinding("com.squareup.pollexor.Thumbor",
				MyEventsView.class, getClass().getClassLoader(), true, true);
		flowPathBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath",
				MyEventsView.class, getClass().getClassLoader(), true, true);
		// The key puts the ShouldRefresh qualifier ahead of the type, so it matches only a
		// qualified Consumable<Boolean> binding and not an unqualified one.
		consumableBinding = linker.requestBinding("@com.fentevia.mobile.ui.ShouldRefresh()/com.fentevia.mobile.util.Consumable<java.lang.Boolean>",
				MyEventsView.class, getClass().getClassLoader(), true, true);
		// The superclass is requested by its members key, with false as the fourth argument where
		// the other five requests pass true.
		coordinatorLayoutBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout",
				MyEventsView.class, getClass().getClassLoader(), false, true);
	}
	
	@Override
	public void getDependencies(Set getBindings, Set injectMembersBindings) {
		// All six bindings are reported as members-injection dependencies and none as get
		// dependencies, which fits an adapter that only fills fields.
		injectMembersBindings.add(presenterBinding);
		injectMembersBindings.add(picassoBinding);
		injectMembersBindings.add(thumborBinding);
		injectMembersBindings.add(flowPathBinding);
		injectMembersBindings.add(consumableBinding);
		injectMembersBindings.add(coordinatorLayoutBinding);
	}
	
	@Override
	public void injectMembers(MyEventsView myEventsView) {
		// Each get() result is cast to the field's type, so a binding that yields another type
		// fails here with ClassCastException.
		myEventsView.presenter = (MyEventsScreen.Presenter) presenterBinding.get();
		myEventsView.picasso = (Picasso) picassoBinding.get();
		myEventsView.thumbor = (Thumbor) thumborBinding.get();
		myEventsView.flowPath = (FlowPath) flowPathBinding.get();
		myEventsView.refreshConsumable = (Consumable<Boolean>) consumableBinding.get();
		// The superclass's members binding runs on the same view after its own fields are set.
		coordinatorLayoutBinding.injectMembers(myEventsView);
	}
}
