/*
 * Read-only wrapper around a list of Link values that iterates, compares and hashes by that list,
 * treating a null list as empty.
 */
package com.fentevia.api.util;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Links implements Iterable<Link> {

  public static final Links EMPTY = new Links(Collections.emptyList());

  public final List<Link> links;

  public Links(List<Link> links) {
    // Wraps rather than copies, so later changes to the caller's list still show through.
    this.links = links == null ? Collections.emptyList() : Collections.unmodifiableList(links);
  }

  @Override public final boolean equals(Object obj) {
    if (!(obj instanceof Links)) {
      return false;
    }
    Links that = (Links) obj;
    return links.equals(that.links);
  }

  @Override public final int hashCode() {
    return links.hashCode() * 31 + 17;
  }

  @Override public final Iterator<Link> iterator() {
    return links.iterator();
  }
}
