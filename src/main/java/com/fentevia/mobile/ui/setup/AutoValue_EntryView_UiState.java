/*
 * Immutable value that holds a connecting flag and a sign-up button string resource and exposes
 * them through the UiState accessors isLoading and signUpButtonStringRes. Equality accepts any
 * UiState whose accessors return the same two values.
 */
package com.fentevia.mobile.ui.setup;

final class AutoValue_EntryView_UiState extends EntryView.UiState {

  public final boolean isConnecting;

  public final int signUpButtonStringRes;

  public AutoValue_EntryView_UiState(
      boolean isConnecting,
      int signUpButtonStringRes) {
    this.isConnecting = isConnecting;
    this.signUpButtonStringRes = signUpButtonStringRes;
  }

  @Override public boolean isLoading() {
    return isConnecting;
  }

  @Override public int signUpButtonStringRes() {
    return signUpButtonStringRes;
  }

  @Override public String toString() {
    return "UiState{"
        + "isConnecting=" + isConnecting
        + ", signUpButtonStringRes=" + signUpButtonStringRes
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EntryView.UiState) {
      EntryView.UiState that = (EntryView.UiState) o;
      return (this.isConnecting == that.isLoading())
          && (this.signUpButtonStringRes == that.signUpButtonStringRes());
    }
    return false;
  }

  /**
   * Mixes each field by multiplying by 1000003 and XOR-ing; the flag adds 1231 for true and 1237
   * for false, matching Boolean.hashCode.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= isConnecting ? 1231 : 1237;
    h *= 1000003;
    h ^= signUpButtonStringRes;
    return h;
  }

}
