/*
 * Fills the injected fields of a HangoutStatusView from a Linker-resolved object graph. attach
 * must run first: it looks up one Binding per dependency by string key and stores it in a field.
 * getDependencies then reports those bindings, and injectMembers reads each one into the matching
 * view field before handing the view to the NestedScrollView members binding.
 */
package com.fentevia.mobile.ui.hangout;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.HangoutManager;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.squareup.picasso.Picasso;

import java.util.Set;

/**
 * Only a members key is passed to the superclass, which matches how this binding works: it fills
 * the fields of a view that already exists rather than building one.
 */
public final class HangoutStatusView$$InjectAdapter extends Binding<HangoutStatusView> {

    /**
     * Each binding field stays null until attach runs, so calling injectMembers before attach
     * would throw a NullPointerException.
     */
    public Binding activityOwnerBinding;
    public Binding csAccountBinding;
    public Binding keyboardOwnerBinding;
    public Binding hangoutManagerBinding;
    public Binding presenterBinding;
    public Binding picassoBinding;
    public Binding nestedScrollViewBinding;

    public HangoutStatusView$$InjectAdapter() {
        super(null, "members/com.fentevia.mobile.ui.hangout.HangoutStatusView", false, HangoutStatusView.class);
    }

    @Override
    public final void attach(Linker linker) {
        this.activityOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", HangoutStatusView.class, HangoutStatusView$$InjectAdapter.class.getClassLoader(), true, true);
        this.csAccountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", HangoutStatusView.class, HangoutStatusView$$InjectAdapter.class.getClassLoader(), true, true);
        this.keyboardOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", HangoutStatusView.class, HangoutStatusView$$InjectAdapter.class.getClassLoader(), true, true);
        this.hangoutManagerBinding = linker.requestBinding("com.fentevia.mobile.manager.HangoutManager", HangoutStatusView.class, HangoutStatusView$$InjectAdapter.class.getClassLoader(), true, true);
        this.presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint$Presenter", HangoutStatusView.class, HangoutStatusView$$InjectAdapter.class.getClassLoader(), true, true);
        this.picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso", HangoutStatusView.class, HangoutStatusView$$InjectAdapter.class.getClassLoader(), true, true);
        // This key starts with members/, so it names the superclass's field injection rather than
        // an instance. Unlike the six lookups above, its fourth argument is false.
        this.nestedScrollViewBinding = linker.requestBinding("members/androidx.core.widget.NestedScrollView", HangoutStatusView.class, HangoutStatusView$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set getBindings, Set injectMembersBindings) {
        // All seven bindings go into the members set and none into getBindings, since each one is
        // used only while filling fields.
        injectMembersBindings.add(this.activityOwnerBinding);
        injectMembersBindings.add(this.csAccountBinding);
        injectMembersBindings.add(this.keyboardOwnerBinding);
        injectMembersBindings.add(this.hangoutManagerBinding);
        injectMembersBindings.add(this.presenterBinding);
        injectMembersBindings.add(this.picassoBinding);
        injectMembersBindings.add(this.nestedScrollViewBinding);
    }

    @Override
    public final void injectMembers(HangoutStatusView object) {
        HangoutStatusView hangoutStatusView = (HangoutStatusView) object;
        hangoutStatusView.activityOwner = (ActivityOwner) this.activityOwnerBinding.get();
        hangoutStatusView.csAccount = (CsAccount) this.csAccountBinding.get();
        hangoutStatusView.keyboardOwner = (KeyboardOwner) this.keyboardOwnerBinding.get();
        hangoutStatusView.hangoutManager = (HangoutManager) this.hangoutManagerBinding.get();
        hangoutStatusView.presenter = (MainActivityBlueprint.Presenter) this.presenterBinding.get();
        hangoutStatusView.picasso = (Picasso) this.picassoBinding.get();
        // The superclass's fields are injected through its own binding, after this class's six
        // fields are set.
        this.nestedScrollViewBinding.injectMembers(hangoutStatusView);
    }
}
