/*
 * Marker interface with no methods, implemented by StandardExceptionParser.
 */
package com.fentevia.mobile.util;

public interface ExceptionParser {}
