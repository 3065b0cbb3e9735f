/*
 * Exception type that wraps an underlying throwable as its cause.
 */
package com.fentevia.mobile.ui.util

class ApiNotFoundException(e: Throwable) : Exception(e)
