/*
 * Serializes a hosts search filter to JSON with Gson and stores it under "searchHostFilter" in
 * private "sessionPrefsV5Backup" preferences; apply() writes asynchronously, replacing any earlier
 * value.
 */
package com.fentevia.mobile.manager

import android.content.Context
import com.fentevia.api.cs.model.SearchHostsFilter
import com.fentevia.mobile.CsApp
import com.google.gson.Gson

class SearchHostsFilterManager constructor(val context: CsApp, val gson: Gson) {
    fun saveFilter(filter: SearchHostsFilter) {
        val json = this.gson.toJson(filter)
        val prefs = context.getSharedPreferences("sessionPrefsV5Backup", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("searchHostFilter", json)
        editor.apply()
    }
}
