package com.fentevia.mobile.ui.hangout;

final class AutoValue_HangoutChatView_RequestParams extends HangoutChatView.RequestParams {

  @Override
  public boolean forceRefresh() {
    return false;
  }

  @Override
  public String toString() {
    return "RequestParams{"
        + "forceRefresh=" + false
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HangoutChatView.RequestParams) {
      HangoutChatView.RequestParams that = (HangoutChatView.RequestParams) o;
      // forceRefresh is always false here, so any RequestParams whose forceRefresh() is false
      // compares equal.
      return !that.forceRefresh();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Always the same value: 1000003 ^ 1237 = 1001110.
    int h = 1;
    h *= 1000003;
    h ^= 1237;
    return h;
  }

  public static final class Builder extends HangoutChatView.RequestParams.Builder {
    public byte initBits;
  }

}
