/*
 * Captures the full List<Language> type so Gson can parse the language list.
 */
package com.fentevia.mobile.ui.search.filter;

import com.fentevia.api.cs.model.Language;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class HostFilterScreen$Presenter$5 extends TypeToken<List<Language>> {
    public HostFilterScreen$Presenter$5() {}
}
