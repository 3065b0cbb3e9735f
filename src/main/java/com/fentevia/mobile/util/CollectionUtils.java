/*
 * Null-tolerant emptiness test for any raw Collection, where null counts as empty.
 */
package com.fentevia.mobile.util;

import java.util.Collection;

public class CollectionUtils {

  public static boolean isNullOrEmpty(Collection collection) {
    return collection == null || collection.isEmpty();
  }
}
