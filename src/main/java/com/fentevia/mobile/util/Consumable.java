/*
 * Mutable holder for an optional value, where a null value means none is present.
 */
package com.fentevia.mobile.util;

public class Consumable<T> {
  public Object value;

  public Consumable(Object value) {
    this.value = value;
  }

  public final boolean hasValue() {
    return value != null;
  }

  public Consumable() {
  }
}
