package com.fentevia.mobile.manager

import com.fentevia.mobile.CsApp
import com.google.gson.Gson

/**
 * Takes the same dependencies as SearchHostsFilterManager.
 */
class SearchTravelersFilterManager constructor(val context: CsApp, val gson: Gson)
