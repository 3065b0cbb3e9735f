/*
 * Binding that fills BaseViewActivity's googleApiAvailability and activityOwner fields. attach
 * resolves both bindings from the linker by key, getDependencies reports them as members-injection
 * dependencies, and injectMembers copies the resolved values into the view. Calls must follow that
 * order.
 */
package com.fentevia.mobile.ui.base;

import com.fentevia.mobile.dagger.internal.Binding;
import com.fentevia.mobile.dagger.internal.Linker;
import com.fentevia.mobile.ui.ActivityOwner;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Set;

public final class BaseViewActivity$$InjectAdapter extends Binding<BaseViewActivity> {
    public Binding<GoogleApiAvailability> googleApiAvailability;
    public Binding<ActivityOwner> activityOwner;

    public BaseViewActivity$$InjectAdapter() {
        // Only a members key is given and no provide key, so this binding injects fields into an
        // existing view instance.
        super(null, "members/com.fentevia.mobile.ui.base.BaseViewActivity", false, BaseViewActivity.class);
    }

    @Override public void attach(Linker linker) {
        googleApiAvailability = (Binding<GoogleApiAvailability>) linker.requestBinding("com.google.android.gms.common.GoogleApiAvailability",
                BaseViewActivity.class, getClass().getClassLoader(), true, true);
        activityOwner = (Binding<ActivityOwner>) linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner",
                BaseViewActivity.class, getClass().getClassLoader(), true, true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(googleApiAvailability);
        injectMembersBindings.add(activityOwner);
    }

    /**
     * attach must have run first, otherwise both bindings are still null.
     */
    @Override public void injectMembers(BaseViewActivity member) {
        member.googleApiAvailability = googleApiAvailability.get();
        member.activityOwner = activityOwner.get();
    }
}
