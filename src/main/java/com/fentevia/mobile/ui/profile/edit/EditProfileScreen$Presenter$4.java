/*
 * Loads the language list from the raw languages JSON resource with the presenter's Gson; onLoad
 * runs it on the io scheduler as one of the three sources it zips together.
 */
package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.api.cs.model.Language;
import com.fentevia.mobile.R;
import com.fentevia.mobile.util.PlatformUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

class EditProfileScreen$Presenter$4 implements Callable<List<Language>> {
    public final EditProfileScreen.Presenter presenter;

    public EditProfileScreen$Presenter$4(EditProfileScreen.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final List<Language> call() {
        // getType yields the full List<Language> type, which a plain class literal cannot express
        // because of erasure.
        Type type = new EditProfileScreen$Presenter$4$1().getType();
        return PlatformUtils.readRawJson(this.presenter.application, R.raw.languages, this.presenter.gson, type);
    }
}
