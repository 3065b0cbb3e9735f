/*
 * Immutable list item for one verification on a profile, with a flag for whether it can be edited.
 * Every instance has the same id, 500, and view type, 200, so two items differ only by isMe and
 * verification.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.api.cs.model.Verification;

final class AutoValue_ProfileView_VerificationItem extends ProfileView.VerificationItem {
  public final long id;
  public final int type;
  public final boolean isMe;
  public final Verification verification;

  /**
   * Rejects a null verification with a NullPointerException, so equals and hashCode can call
   * methods on it without checks.
   */
  public AutoValue_ProfileView_VerificationItem(
      boolean isMe,
      Verification verification) {
    id = 500L;
    type = 200;
    this.isMe = isMe;
    if (verification == null) {
      throw new NullPointerException("Null verification");
    }
    this.verification = verification;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public int viewType() {
    return type;
  }

  @Override
  public boolean isEditable() {
    return isMe;
  }

  @Override
  public Verification verification() {
    return verification;
  }

  /**
   * Example: two items built from equal verifications, one with isMe true and one with isMe false,
   * are not equal because isEditable differs.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileView.VerificationItem) {
      ProfileView.VerificationItem that = (ProfileView.VerificationItem) o;
      return this.id == that.id()
          && this.type == that.viewType()
          && this.isMe == that.isEditable()
          && this.verification.equals(that.verification());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    h ^= isMe ? 1231 : 1237;
    h *= 1000003;
    h ^= verification.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "VerificationItem{id=" + id + ", type=" + type + ", isMe=" + isMe
        + ", verification=" + verification + "}";
  }
}
