package com.fentevia.mobile.util;

import android.content.Context;

import java.util.HashSet;
import java.util.TreeSet;

/**
 * Default implementation of an {@link ExceptionParser}.
 */
public class StandardExceptionParser implements ExceptionParser {

  /**
   * "Ordered set" (no such abstraction in the JDK) of package prefixes.
   */
  public final TreeSet<String> ignoredPrefixes = new TreeSet<>();

  /**
   * Creates a new instance of the StandardExceptionParser.
   *
   * @param context           Context of the current application, used to find the package name
   *                          of this application.
   */
  public StandardExceptionParser(Context context) {
    ignoredPrefixes.clear();

    HashSet<String> packages = new HashSet<>();
    // A null context leaves the prefix set empty.
    if (context != null) {
      packages.add(context.getApplicationContext().getPackageName());
    }

    // Now we re-loop and clean up the packages collected above.
    for (String pkg : packages) {
      boolean addNeeded = true;

      // Iterates in sorted order. The loop passes over prefixes that pkg already starts with, and
      // break stops it at the first prefix that does not.
      for (String ignoredPrefix : ignoredPrefixes) {

        // This prefix already covers pkg, so pkg is not added.
        if (pkg.startsWith(ignoredPrefix)) {
          addNeeded = false;
          continue;
        }
        // A longer prefix under pkg is dropped in favour of pkg. The break that follows keeps the
        // iterator from being used after the removal.
        if (ignoredPrefix.startsWith(pkg)) {
          ignoredPrefixes.remove(ignoredPrefix);
        }
        break;
      }

      if (addNeeded) {
        ignoredPrefixes.add(pkg);
      }
    }
  }
}
