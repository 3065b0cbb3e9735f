/*
 * Fills the injectable fields of a RecommendView created elsewhere. attach resolves the presenter,
 * Thumbor and Picasso bindings plus the BaseLoadingContentView members binding, and injectMembers
 * sets the three fields and then hands the view to the supertype binding.
 */
package com.fentevia.mobile.ui.posttrip;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

public final class RecommendView$$InjectAdapter extends Binding<RecommendView> {
	public Binding presenter;
	public Binding thumbor;
	public Binding picasso;
	public Binding supertype;

	public RecommendView$$InjectAdapter() {
		// There is no provide key, so this binding only injects members and never builds a view.
		super(null, "members/com.fentevia.mobile.ui.posttrip.RecommendView", false,
				RecommendView.class);
	}

	@Override
	public final void attach(Linker linker) {
		this.presenter = linker
				.requestBinding("com.fentevia.mobile.ui.posttrip.RecommendScreen$Presenter", RecommendView.class,
						getClass().getClassLoader(), true, true);
		this.thumbor = linker.requestBinding("com.squareup.pollexor.Thumbor", RecommendView.class,
				getClass().getClassLoader(), true, true);
		this.picasso = linker.requestBinding("com.squareup.picasso.Picasso", RecommendView.class,
				getClass().getClassLoader(), true, true);
		this.supertype = linker
				.requestBinding("members/com.fentevia.mobile.ui.view.BaseLoadingContentView", RecommendView.class,
						getClass().getClassLoader(), false, true);
	}

	@Override
	public final void getDependencies(Set set, Set set2) {
		// All four go in the second set because only injectMembers uses them; nothing is needed to
		// construct the view.
		set2.add(this.presenter);
		set2.add(this.thumbor);
		set2.add(this.picasso);
		set2.add(this.supertype);
	}

	@Override
	public final void injectMembers(RecommendView o) {
		RecommendView obj = (RecommendView) o;
		obj.presenter = (RecommendScreen.Presenter) this.presenter.get();
		obj.thumbor = (Thumbor) this.thumbor.get();
		obj.picasso = (Picasso) this.picasso.get();
		// The supertype runs last so that the base view's own injected fields are filled as well.
		this.supertype.injectMembers(obj);
	}
}
