/*
 * Exception type with no message or cause; only its class distinguishes it.
 */
package com.fentevia.mobile.ui.util

class PlacesSDKException : Exception()
