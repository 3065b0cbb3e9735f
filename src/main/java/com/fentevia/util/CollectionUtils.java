/*
 * Treats a null collection the same as an empty one.
 */
package com.fentevia.util;

import java.util.Collection;

public class CollectionUtils {

  public static boolean isNullOrEmpty(Collection collection) {
    return collection == null || collection.isEmpty();
  }
}
