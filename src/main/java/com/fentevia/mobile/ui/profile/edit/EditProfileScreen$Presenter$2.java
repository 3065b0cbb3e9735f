/*
 * Receives the days picked in the days-of-week popup and logs an analytics event for each day
 * whose selection changed in a tracked way. It then stores the new days on the edited user and
 * refreshes the view. A null result changes nothing. The old days are read through the presenter's
 * data and the write goes to the data passed in; the presenter passes its own Data here, so both
 * refer to one object.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.os.Bundle;

import com.fentevia.api.cs.model.user.DaysOfWeek;
import com.fentevia.mobile.mortar.PopupPresenter;

class EditProfileScreen$Presenter$2 extends PopupPresenter<DaysOfWeek, DaysOfWeek> {
    public final EditProfileScreen.Presenter presenter;
    public final EditProfileScreen.Data data;

    public EditProfileScreen$Presenter$2(EditProfileScreen.Presenter presenter, EditProfileScreen.Data data) {
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    public final void onPopupResult(DaysOfWeek newDaysOfWeek) {
        if (newDaysOfWeek != null) {
            // Without guest preferences, oldDaysOfWeek is null, and every day switched on in the
            // new value counts as a change.
            DaysOfWeek oldDaysOfWeek = this.presenter.data.editedUser.getGuestPreferences() != null ? this.presenter.data.editedUser.getGuestPreferences().getAvailableDaysOfWeek() : null;
            // One Bundle is reused for all seven days: each logged day puts the same two keys,
            // replacing the previous day's values before its own logEvent call.
            Bundle bundle = new Bundle(2);
            // A day is logged when it is on and there were no previous preferences, or when it was
            // on and is now off. Turning a day on over existing preferences logs nothing. Example:
            // old Mon=true and new Mon=false logs day=mon, state=false; old Tue=false and new
            // Tue=true logs nothing.
            if ((oldDaysOfWeek == null && newDaysOfWeek.getMon()) || (oldDaysOfWeek != null && oldDaysOfWeek.getMon() && !newDaysOfWeek.getMon())) {
                bundle.putString("day", "mon");
                bundle.putString("state", String.valueOf(newDaysOfWeek.getMon()));
                this.presenter.analytics.logEvent(bundle, "host_preference_preferred_days");
            }
            if ((oldDaysOfWeek == null && newDaysOfWeek.getTue()) || (oldDaysOfWeek != null && oldDaysOfWeek.getTue() && !newDaysOfWeek.getTue())) {
                bundle.putString("day", "tue");
                bundle.putString("state", String.valueOf(newDaysOfWeek.getTue()));
                this.presenter.analytics.logEvent(bundle, "host_preference_preferred_days");
            }
            if ((oldDaysOfWeek == null && newDaysOfWeek.getWed()) || (oldDaysOfWeek != null && oldDaysOfWeek.getWed() && !newDaysOfWeek.getWed())) {
                bundle.putString("day", "wed");
                bundle.putString("state", String.valueOf(newDaysOfWeek.getWed()));
                this.presenter.analytics.logEvent(bundle, "host_preference_preferred_days");
            }
            if ((oldDaysOfWeek == null && newDaysOfWeek.getThu()) || (oldDaysOfWeek != null && oldDaysOfWeek.getThu() && !newDaysOfWeek.getThu())) {
                bundle.putString("day", "thu");
                bundle.putString("state", String.valueOf(newDaysOfWeek.getThu()));
                this.presenter.analytics.logEvent(bundle, "host_preference_preferred_days");
            }
            if ((oldDaysOfWeek == null && newDaysOfWeek.getFri()) || (oldDaysOfWeek != null && oldDaysOfWeek.getFri() && !newDaysOfWeek.getFri())) {
                bundle.putString("day", "fri");
                bundle.putString("state", String.valueOf(newDaysOfWeek.getFri()));
                this.presenter.analytics.logEvent(bundle, "host_preference_preferred_days");
            }
            if ((oldDaysOfWeek == null && newDaysOfWeek.getSat()) || (oldDaysOfWeek != null && oldDaysOfWeek.getSat() && !newDaysOfWeek.getSat())) {
                bundle.putString("day", "sat");
                bundle.putString("state", String.valueOf(newDaysOfWeek.getSat()));
                this.presenter.analytics.logEvent(bundle, "host_preference_preferred_days");
            }
            if ((oldDaysOfWeek == null && newDaysOfWeek.getSun()) || (oldDaysOfWeek != null && oldDaysOfWeek.getSun() && !newDaysOfWeek.getSun())) {
                bundle.putString("day", "sun");
                bundle.putString("state", String.valueOf(newDaysOfWeek.getSun()));
                this.presenter.analytics.logEvent(bundle, "host_preference_preferred_days");
            }
            // The popup's result object itself replaces the previous DaysOfWeek on the edited
            // copy, after the comparisons above have read the old one.
            this.data.editedUser.getGuestPreferences().setAvailableDaysOfWeek(newDaysOfWeek);
            // Hands the edited copy back to the view so it shows the new selection.
            this.presenter.view.setUser(this.data.editedUser);
        }
    }
}
