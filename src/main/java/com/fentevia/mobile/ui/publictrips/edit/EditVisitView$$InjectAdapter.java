/*
 * Injection binding that fills an EditVisitView's members. attach asks the Linker for the
 * presenter binding and for CoordinatorLayout's member binding, and getDependencies reports both.
 * injectMembers then sets the presenter and runs the supertype injection. attach must run before
 * injectMembers, because both binding fields stay null until then.
 */
package com.fentevia.mobile.ui.publictrips.edit;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;

import java.util.Set;

public final class EditVisitView$$InjectAdapter extends Binding<EditVisitView> {
    public Binding<BaseEditVisitScreen.Presenter> presenter;
    public Binding<CoordinatorLayout> supertype;

    public EditVisitView$$InjectAdapter() {
        super(null, "members/com.fentevia.mobile.ui.publictrips.edit.EditVisitView", false, EditVisitView.class);
    }

    @Override
    public final void attach(Linker linker) {
        this.presenter = (Binding) linker.requestBinding("com.fentevia.mobile.ui.publictrips.edit.BaseEditVisitScreen$Presenter", EditVisitView.class, EditVisitView$$InjectAdapter.class.getClassLoader(), true, true);
        this.supertype = (Binding) linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", EditVisitView.class, EditVisitView$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set set, Set set2) {
        // Both bindings go into the second set, and the first set is left untouched.
        set2.add(this.presenter);
        set2.add(this.supertype);
    }

    @Override
    public final void injectMembers(EditVisitView obj) {
        EditVisitView editVisitView = (EditVisitView) obj;
        // The presenter is assigned before the supertype injection runs, so it is in place before
        // onFinishInflate uses it.
        editVisitView.presenter = (BaseEditVisitScreen.Presenter) this.presenter.get();
        this.supertype.injectMembers(editVisitView);
    }
}
