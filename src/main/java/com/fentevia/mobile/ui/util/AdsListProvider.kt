/*
 * Declares AdsListProvider, an interface with no members, so implementing it adds no methods.
 */
package com.fentevia.mobile.ui.util

interface AdsListProvider
