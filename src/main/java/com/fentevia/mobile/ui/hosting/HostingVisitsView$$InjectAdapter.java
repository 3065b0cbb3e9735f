/*
 * Supplies field injection for HostingVisitsView: attach asks the linker for the Picasso and
 * Thumbor bindings, getDependencies reports both, and injectMembers copies their current values
 * into the view's public fields. attach must run before getDependencies or injectMembers, because
 * the two binding fields stay null until it does.
 */
package com.fentevia.mobile.ui.hosting;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import java.util.Set;

public final class HostingVisitsView$$InjectAdapter extends Binding<HostingVisitsView> {
    public Binding<Picasso> picasso;
    public Binding<Thumbor> thumbor;

    public HostingVisitsView$$InjectAdapter() {
        // The provide key is null and only the members key is given, not as a singleton.
        super((String) null, "members/com.fentevia.mobile.ui.hosting.HostingVisitsView", false, HostingVisitsView.class);
    }

    @Override
    public void attach(Linker linker) {
        this.picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", HostingVisitsView.class, getClass().getClassLoader(), true, true);
        this.thumbor = (Binding<Thumbor>) linker.requestBinding("com.squareup.pollexor.Thumbor", HostingVisitsView.class, getClass().getClassLoader(), true, true);
    }

    @Override
    public void getDependencies(Set injectMembersBindings, Set injectMembersBindings2) {
        // Both bindings go into the second set; the first set is left untouched.
        injectMembersBindings2.add(this.picasso);
        injectMembersBindings2.add(this.thumbor);
    }

    @Override
    public void injectMembers(HostingVisitsView object) {
        HostingVisitsView view = (HostingVisitsView) object;
        // Each get() reads the binding's current value at injection time.
        view.picasso = this.picasso.get();
        view.thumbor = this.thumbor.get();
    }
}
