package com.fentevia.mobile.manager

import android.content.Context
import com.fentevia.api.cs.model.SearchTravelersFilter
import com.fentevia.mobile.CsApp
import com.google.gson.Gson

/**
 * Takes the same dependencies as SearchHostsFilterManager.
 */
class SearchTravelersFilterManager constructor(val context: CsApp, val gson: Gson) {
    /** Stores the filter where the travelers search screen reads it back ("searchTravelerFilter"). */
    fun saveFilter(filter: SearchTravelersFilter) {
        val json = this.gson.toJson(filter)
        val prefs = context.getSharedPreferences("sessionPrefsV5Backup", Context.MODE_PRIVATE)
        prefs.edit().putString("searchTravelerFilter", json).apply()
    }
}
