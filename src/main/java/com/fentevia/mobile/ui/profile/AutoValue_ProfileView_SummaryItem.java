/*
 * Immutable summary row with a fixed id of 2 and view type 4. It holds a public name and two
 * flags, plus the address description, response rate, reference count and days since last
 * activity, all required, as well as a positive-experience count. The accessors map each field to
 * its own name: showResponseRate gives isMe, showReferenceRow gives isAmbassador, lastActiveText
 * gives addressDescription, lastActivityDays gives daysSinceLastActivity and rowCount gives
 * positiveExperienceCount. equals compares all eleven values through those accessors, and hashCode
 * folds them in the same order.
 */
package com.fentevia.mobile.ui.profile;

final class AutoValue_ProfileView_SummaryItem extends ProfileView.SummaryItem {

  public final long id;
  public final int type;
  public final boolean isMe;
  public final String publicName;
  public final boolean isVerified;
  public final boolean isAmbassador;
  public final String addressDescription;
  public final Double responseRate;
  public final Integer referenceCount;
  public final Integer daysSinceLastActivity;
  public final int positiveExperienceCount;

  public AutoValue_ProfileView_SummaryItem(
      boolean isMe,
      String publicName,
      boolean isVerified,
      boolean isAmbassador,
      String addressDescription,
      Double responseRate,
      Integer referenceCount,
      Integer daysSinceLastActivity,
      int positiveExperienceCount) {
    // id 2 and type 4 are constants, so every summary row reports the same identity.
    this.id = 2L;
    this.type = 4;
    this.isMe = isMe;
    // Every object argument is required, and the checks run in parameter order, so the exception
    // names the first null one.
    if (publicName == null) {
      throw new NullPointerException("Null publicName");
    }
    this.publicName = publicName;
    this.isVerified = isVerified;
    this.isAmbassador = isAmbassador;
    if (addressDescription == null) {
      throw new NullPointerException("Null addressDescription");
    }
    this.addressDescription = addressDescription;
    // The boxed numbers are checked like the strings, so a missing response rate, reference count
    // or activity day count fails construction rather than surfacing later in equals or hashCode.
    if (responseRate == null) {
      throw new NullPointerException("Null responseRate");
    }
    this.responseRate = responseRate;
    if (referenceCount == null) {
      throw new NullPointerException("Null referenceCount");
    }
    this.referenceCount = referenceCount;
    if (daysSinceLastActivity == null) {
      throw new NullPointerException("Null daysSinceLastActivity");
    }
    this.daysSinceLastActivity = daysSinceLastActivity;
    // The primitive count is taken as is, with no range check.
    this.positiveExperienceCount = positiveExperienceCount;
  }

  @Override
  public final long id() {
    return id;
  }

  @Override
  public final int viewType() {
    return type;
  }

  /**
   * Returns the isMe flag; equals reads it back through this accessor.
   */
  @Override
  public final boolean showResponseRate() {
    return isMe;
  }

  @Override
  public final String name() {
    return publicName;
  }

  @Override
  public final boolean isVerified() {
    return isVerified;
  }

  /**
   * Returns the isAmbassador flag passed to the constructor.
   */
  @Override
  public final boolean showReferenceRow() {
    return isAmbassador;
  }

  /**
   * Returns addressDescription.
   */
  @Override
  public final String lastActiveText() {
    return addressDescription;
  }

  @Override
  public final Double responseRate() {
    return responseRate;
  }

  @Override
  public final Integer referenceCount() {
    return referenceCount;
  }

  @Override
  public final Integer lastActivityDays() {
    return daysSinceLastActivity;
  }

  /**
   * Returns positiveExperienceCount.
   */
  @Override
  public final int rowCount() {
    return positiveExperienceCount;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileView.SummaryItem) {
      ProfileView.SummaryItem that = (ProfileView.SummaryItem) o;
      // responseRate uses Double.equals, so NaN equals NaN, and 0.0 and -0.0 are unequal.
      return (this.id == that.id())
           && (this.type == that.viewType())
           && (this.isMe == that.showResponseRate())
           && (this.publicName.equals(that.name()))
           && (this.isVerified == that.isVerified())
           && (this.isAmbassador == that.showReferenceRow())
           && (this.addressDescription.equals(that.lastActiveText()))
           && (this.responseRate.equals(that.responseRate()))
           && (this.referenceCount.equals(that.referenceCount()))
           && (this.daysSinceLastActivity.equals(that.lastActivityDays()))
           && (this.positiveExperienceCount == that.rowCount());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    // The three booleans are hashed as 1231 or 1237 in the order isMe, isVerified, isAmbassador;
    // reordering these steps changes every hash value.
    h ^= isMe ? 1231 : 1237;
    h *= 1000003;
    h ^= publicName.hashCode();
    h *= 1000003;
    h ^= isVerified ? 1231 : 1237;
    h *= 1000003;
    h ^= isAmbassador ? 1231 : 1237;
    h *= 1000003;
    h ^= addressDescription.hashCode();
    h *= 1000003;
    h ^= responseRate.hashCode();
    h *= 1000003;
    h ^= referenceCount.hashCode();
    h *= 1000003;
    h ^= daysSinceLastActivity.hashCode();
    h *= 1000003;
    h ^= positiveExperienceCount;
    return h;
  }

  @Override
  public final String toString() {
    return "SummaryItem{"
         + "id=" + id + ", "
         + "type=" + type + ", "
         + "isMe=" + isMe + ", "
         + "publicName=" + publicName + ", "
         + "isVerified=" + isVerified + ", "
         + "isAmbassador=" + isAmbassador + ", "
         + "addressDescription=" + addressDescription + ", "
         + "responseRate=" + responseRate + ", "
         + "referenceCount=" + referenceCount + ", "
         + "daysSinceLastActivity=" + daysSinceLastActivity + ", "
         + "positiveExperienceCount=" + positiveExperienceCount
        + "}";
  }

}
