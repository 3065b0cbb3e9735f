/*
 * Injects EditProfileView's members through the app's dagger Binding and Linker classes. attach
 * asks the linker for the bindings of the presenter, the keyboard owner, the delayable handler and
 * CoordinatorLayout's members, and getDependencies adds those four to the second set it is given.
 * injectMembers copies each resolved value into the view's public fields, then has the
 * CoordinatorLayout binding inject its members. attach must run before injectMembers, because the
 * binding fields are null until then.
 */
package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.mobile.DelayableHandler;
import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.KeyboardOwner;

import java.util.Set;

public final class EditProfileView$$InjectAdapter extends Binding<EditProfileView> {
    public Binding presenterBinding;
    public Binding keyboardOwnerBinding;
    public Binding delayableHandlerBinding;
    public Binding coordinatorLayoutBinding;

    public EditProfileView$$InjectAdapter() {
        super(null, "members/com.fentevia.mobile.ui.profile.edit.EditProfileView", false, EditProfileView.class);
    }

    @Override
    public final void attach(Linker linker) {
        presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.profile.edit.EditProfileScreen$Presenter", EditProfileView.class, EditProfileView$$InjectAdapter.class.getClassLoader(), true, true);
        keyboardOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", EditProfileView.class, EditProfileView$$InjectAdapter.class.getClassLoader(), true, true);
        delayableHandlerBinding = linker.requestBinding("com.fentevia.mobile.DelayableHandler", EditProfileView.class, EditProfileView$$InjectAdapter.class.getClassLoader(), true, true);
        // Requested under a members/ key, unlike the other three, and used in injectMembers to
        // inject the view's members rather than read with get().
        coordinatorLayoutBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", EditProfileView.class, EditProfileView$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set set, Set set2) {
        set2.add(presenterBinding);
        set2.add(keyboardOwnerBinding);
        set2.add(delayableHandlerBinding);
        set2.add(coordinatorLayoutBinding);
    }

    @Override
    public final void injectMembers(EditProfileView o) {
        EditProfileView editProfileView = (EditProfileView) o;
        editProfileView.presenter = (EditProfileScreen.Presenter) presenterBinding.get();
        editProfileView.keyboardOwner = (KeyboardOwner) keyboardOwnerBinding.get();
        editProfileView.delayableHandler = (DelayableHandler) delayableHandlerBinding.get();
        coordinatorLayoutBinding.injectMembers(editProfileView);
    }
}
