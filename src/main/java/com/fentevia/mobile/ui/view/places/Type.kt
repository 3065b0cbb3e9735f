/*
 * Search categories that pick how an autocomplete location is labelled.
 */
package com.fentevia.mobile.ui.view.places

enum class Type {
    EXPLORE,
    HOSTS,
    TRAVELERS,
    EVENTS
}
