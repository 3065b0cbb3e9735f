/*
 * Swallows any error and yields a pair of two empty name lists.
 */
package com.fentevia.mobile.ui.setup

import android.util.Pair

internal val LoadAccountInfoErrorHandler:
        (throwable: Throwable) -> Pair<List<String>, List<String>> =
    { Pair.create(listOf(), listOf()) }
