/*
 * Generic interface with type parameters T and R but no declared methods.
 */
package com.fentevia.mobile.util;

public interface Function<T, R> {
}
