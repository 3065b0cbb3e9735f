/*
 * Captures the generic type List<Country> so Gson can deserialize the raw countries JSON into a
 * typed list.
 */
package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.api.cs.model.Country;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class EditProfileScreen$Presenter$5$1 extends TypeToken<List<Country>> {
    public EditProfileScreen$Presenter$5$1() {
    }
}
