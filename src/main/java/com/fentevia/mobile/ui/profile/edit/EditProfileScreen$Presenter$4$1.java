/*
 * Captures the generic type List<Language> so Gson can deserialize the raw languages JSON into a
 * typed list.
 */
package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.api.cs.model.Language;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class EditProfileScreen$Presenter$4$1 extends TypeToken<List<Language>> {
    public EditProfileScreen$Presenter$4$1() {
    }
}
