/*
 * Captures the generic type List<String> for Gson, so saved JSON parses into a list of strings.
 */
package com.fentevia.mobile.ui.search;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchKeywordPresenter$SearchKeywordHistory$1 extends TypeToken<List<String>> {
    public SearchKeywordPresenter$SearchKeywordHistory$1() {
    }
}
