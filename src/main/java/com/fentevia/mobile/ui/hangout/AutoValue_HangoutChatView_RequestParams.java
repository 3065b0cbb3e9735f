/*
 * Immutable request for the hangout chat view whose only value is a forceRefresh flag. It is made
 * through the nested Builder, which requires the flag. Equality and hash depend only on that flag,
 * so two instances with the same value are interchangeable.
 */
package com.fentevia.mobile.ui.hangout;

final class AutoValue_HangoutChatView_RequestParams extends HangoutChatView.RequestParams {

  public final boolean forceRefresh;

  public AutoValue_HangoutChatView_RequestParams(boolean forceRefresh) {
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
    // Accepts any HangoutChatView.RequestParams and compares through its accessor, not its field.
    if (o instanceof HangoutChatView.RequestParams) {
      HangoutChatView.RequestParams that = (HangoutChatView.RequestParams) o;
      return forceRefresh == that.forceRefresh();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003, then XORs 1231 for true or 1237 for false. So the only
    // two possible results are 1000003 ^ 1231 and 1000003 ^ 1237.
    int h = 1;
    h *= 1000003;
    h ^= forceRefresh ? 1231 : 1237;
    return h;
  }

  public static final class Builder extends HangoutChatView.RequestParams.Builder {
    public boolean forceRefresh;
    /**
     * Becomes 1 once forceRefresh is called. build relies on it to tell an explicit false from an
     * unset flag.
     */
    public byte initBits;

    @Override
    HangoutChatView.RequestParams.Builder forceRefresh(boolean forceRefresh) {
      this.forceRefresh = forceRefresh;
      initBits |= 1;
      return this;
    }

    @Override
    HangoutChatView.RequestParams build() {
      // Throws instead of defaulting to false when the flag was never given.
      if (initBits != 1) {
        throw new IllegalStateException("Missing required properties: forceRefresh");
      }
      return new AutoValue_HangoutChatView_RequestParams(this.forceRefresh);
    }
  }

}
