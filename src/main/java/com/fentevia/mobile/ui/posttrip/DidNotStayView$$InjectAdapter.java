/*
 * Fills the injectable fields of a DidNotStayView that already exists. attach resolves the
 * presenter binding and the CoordinatorLayout members binding, getDependencies reports both as
 * field dependencies, and injectMembers sets the presenter before passing the view on to the
 * supertype binding.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class DidNotStayView$$InjectAdapter extends Binding<DidNotStayView> {
	public Binding presenter;
	public Binding supertype;

	public DidNotStayView$$InjectAdapter() {
		// The provide key is null, so this binding never constructs a view and only offers members
		// injection under the members key.
		super(null, "members/com.fentevia.mobile.ui.posttrip.DidNotStayView", false,
				DidNotStayView.class);
	}

	@Override
	public final void attach(Linker linker) {
		this.presenter = linker
				.requestBinding("com.fentevia.mobile.ui.posttrip.DidNotStayScreen$Presenter",
						DidNotStayView.class, getClass().getClassLoader(), true, true);
		this.supertype = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout",
				DidNotStayView.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public final void getDependencies(Set set, Set set2) {
		set2.add(this.presenter);
		set2.add(this.supertype);
	}

	@Override
	public final void injectMembers(DidNotStayView o) {
		DidNotStayView obj = (DidNotStayView) o;
		obj.presenter = (DidNotStayScreen.Presenter) this.presenter.get();
		this.supertype.injectMembers(obj);
	}
}
