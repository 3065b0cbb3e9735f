/*
 * Declares an empty final class with no fields or methods.
 */
package com.fentevia.mobile.util;

public final class ApplicationUtils {
}
