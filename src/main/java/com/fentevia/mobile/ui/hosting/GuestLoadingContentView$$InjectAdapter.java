/*
 * Fills the fields of a GuestLoadingContentView. attach looks up, by key, the presenter binding
 * and the binding for BaseLoadingContentView members, and getDependencies reports both.
 * injectMembers sets the presenter field, then lets the base-class binding inject its own members.
 * attach must run before injectMembers, or both bindings are still null.
 */
package com.fentevia.mobile.ui.hosting;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class GuestLoadingContentView$$InjectAdapter extends Binding<GuestLoadingContentView> {
    public Binding presenter;
    public Binding supertype;

    public GuestLoadingContentView$$InjectAdapter() {
        // Only a members key is given and the provide key is null, so this binding is set up to
        // inject an existing view, not to create one.
        super(null, "members/com.fentevia.mobile.ui.hosting.GuestLoadingContentView", false, GuestLoadingContentView.class);
    }

    @Override
    public final void attach(Linker linker) {
        presenter = linker.requestBinding("com.fentevia.mobile.ui.hosting.HostingScreen$Presenter",
                GuestLoadingContentView.class, GuestLoadingContentView$$InjectAdapter.class.getClassLoader(), true, true);
        supertype = linker.requestBinding("members/com.fentevia.mobile.ui.view.BaseLoadingContentView",
                GuestLoadingContentView.class, GuestLoadingContentView$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set bindings, Set injectables) {
        injectables.add(presenter);
        injectables.add(supertype);
    }

    @Override
    public final void injectMembers(GuestLoadingContentView object) {
        GuestLoadingContentView view = (GuestLoadingContentView) object;
        view.presenter = (HostingScreen.Presenter) presenter.get();
        supertype.injectMembers(view);
    }
}
