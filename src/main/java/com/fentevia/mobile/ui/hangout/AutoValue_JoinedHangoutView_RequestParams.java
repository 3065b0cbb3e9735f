/*
 * Immutable request for the joined hangout view, with a single forceRefresh flag. Instances come
 * from the nested Builder, which requires the flag. They compare equal to any RequestParams of
 * that view that has the same flag.
 */
package com.fentevia.mobile.ui.hangout;

final class AutoValue_JoinedHangoutView_RequestParams extends JoinedHangoutView.RequestParams {

  public final boolean forceRefresh;

  public AutoValue_JoinedHangoutView_RequestParams(
      boolean forceRefresh) {
    this.forceRefresh = forceRefresh;
  }

  @Override
  public boolean forceRefresh() {
    return forceRefresh;
  }

  @Override
  public String toString() {
    return "RequestParams{"
        + "forceRefresh=" + forceRefresh
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessor, so any JoinedHangoutView.RequestParams with the same flag
    // counts as equal.
    if (o instanceof JoinedHangoutView.RequestParams) {
      JoinedHangoutView.RequestParams that = (JoinedHangoutView.RequestParams) o;
      return (this.forceRefresh == that.forceRefresh());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as the other request types: 1 times 1000003, XORed with 1231 for true or 1237
    // for false.
    int h = 1;
    h *= 1000003;
    h ^= forceRefresh ? 1231 : 1237;
    return h;
  }

  public static final class Builder extends JoinedHangoutView.RequestParams.Builder {
    public boolean forceRefresh;
    /**
     * Bit 1 is set by forceRefresh. It is the only bit, so build expects exactly 1.
     */
    public byte initBits;

    @Override
    public JoinedHangoutView.RequestParams.Builder forceRefresh(boolean forceRefresh) {
      this.forceRefresh = forceRefresh;
      initBits |= 1;
      return this;
    }

    /**
     * Returns the concrete type. It throws IllegalStateException when forceRefresh was never
     * called, because a default false would otherwise look like an explicit one.
     */
    public AutoValue_JoinedHangoutView_RequestParams build() {
      if (initBits != 1) {
        throw new IllegalStateException("Missing required properties: forceRefresh");
      }
      return new AutoValue_JoinedHangoutView_RequestParams(
          this.forceRefresh);
    }
  }

}
