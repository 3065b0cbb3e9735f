/*
 * Loads the country list from the raw countries JSON resource with the presenter's Gson; onLoad
 * runs it on the io scheduler as one of the three sources it zips together.
 */
package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.api.cs.model.Country;
import com.fentevia.mobile.R;
import com.fentevia.mobile.util.PlatformUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

class EditProfileScreen$Presenter$5 implements Callable<List<Country>> {
    public final EditProfileScreen.Presenter presenter;

    public EditProfileScreen$Presenter$5(EditProfileScreen.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final List<Country> call() {
        // getType yields the full List<Country> type, which a plain class literal cannot express
        // because of erasure.
        Type type = new EditProfileScreen$Presenter$5$1().getType();
        return PlatformUtils.readRawJson(this.presenter.application, R.raw.countries, this.presenter.gson, type);
    }
}
