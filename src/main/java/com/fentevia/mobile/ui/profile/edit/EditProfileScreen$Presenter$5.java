package com.fentevia.mobile.ui.profile.edit;

import com.fentevia.api.cs.model.Country;
import com.fentevia.mobile.R;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Parses the bundled country list from res/raw JSON. onLoad runs it on the io scheduler.
 */
class EditProfileScreen$Presenter$5 implements Callable<List<Country>> {
    public final EditProfileScreen.Presenter presenter;

    public EditProfileScreen$Presenter$5(EditProfileScreen.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final List<Country> call() {
        InputStream stream = this.presenter.application.getResources().openRawResource(R.raw.countries);
        // Decoded with PlatformUtils.CHARSET, so the raw file must be stored in that encoding.
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, PlatformUtils.CHARSET));
        try {
            Type type = new EditProfileScreen$Presenter$5$1().getType();
            Gson gson = this.presenter.gson;
            return (List) gson.fromJson(reader, TypeToken.get(type));
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
    }
}
