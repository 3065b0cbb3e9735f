package com.fentevia.api.util;

/**
 * One entry of an RFC 5988 Link header: its target and its rel. FenteviaApiUtils.parseLinks fills
 * both fields.
 */
public class Link {

  public String href;
  public String rel;

  @Override public final boolean equals(Object obj) {
    if (!(obj instanceof Link)) {
      return false;
    }
    Link that = (Link) obj;
    return (href != null ? href.equals(that.href) : that.href == null)
        && (rel != null ? rel.equals(that.rel) : that.rel == null);
  }

  @Override public final int hashCode() {
    int result = href != null ? href.hashCode() : 0;
    result = 31 * result + (rel != null ? rel.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "Link{" + "href='" + href + '\'' + ", rel='" + rel + '\'' + '}';
  }
}
