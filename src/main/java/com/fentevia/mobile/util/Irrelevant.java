/*
 * Enum with exactly one constant, INSTANCE, giving a single shared value.
 */
package com.fentevia.mobile.util;

public enum Irrelevant {
  INSTANCE
}
