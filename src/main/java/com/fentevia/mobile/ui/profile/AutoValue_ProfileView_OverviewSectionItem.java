/*
 * Immutable profile row for a user's overview, with id and view type both fixed at 102. It stores
 * user id, public name, about, gender, public age, member-since text and a friend count. userId,
 * publicName, about and memberSince must be non-null, while gender and publicAge may be null.
 * equals compares every field through the abstract type's accessors, and hashCode folds the same
 * fields in the same order.
 */
package com.fentevia.mobile.ui.profile;

import com.fentevia.api.cs.model.User;

final class AutoValue_ProfileView_OverviewSectionItem extends ProfileView.OverviewSectionItem {

  public final long id;
  public final int type;
  public final String userId;
  public final String publicName;
  public final User.About about;
  public final User.Gender gender;
  public final String publicAge;
  public final String memberSince;
  public final int friendsCount;

  public AutoValue_ProfileView_OverviewSectionItem(
      String userId,
      String publicName,
      User.About about,
      User.Gender gender,
      String publicAge,
      String memberSince,
      int friendsCount) {
    // The id and the view type are both 102. Changing one does not change the other.
    this.id = 102L;
    this.type = 102;
    // The checks run in parameter order, so when several arguments are null the exception names
    // the first one: userId, then publicName, about, memberSince.
    if (userId == null) {
      throw new NullPointerException("Null userId");
    }
    this.userId = userId;
    if (publicName == null) {
      throw new NullPointerException("Null publicName");
    }
    this.publicName = publicName;
    if (about == null) {
      throw new NullPointerException("Null about");
    }
    this.about = about;
    // gender and publicAge are stored without a check and are the only nullable fields, which is
    // why equals and hashCode branch on null for them alone.
    this.gender = gender;
    this.publicAge = publicAge;
    if (memberSince == null) {
      throw new NullPointerException("Null memberSince");
    }
    this.memberSince = memberSince;
    // friendsCount is a primitive int, so any value, including 0 or a negative number, is accepted
    // as given.
    this.friendsCount = friendsCount;
  }

  @Override
  public final long id() {
    return id;
  }

  @Override
  public final int viewType() {
    return type;
  }

  @Override
  public final String userId() {
    return userId;
  }

  @Override
  public final String publicName() {
    return publicName;
  }

  @Override
  public final User.About about() {
    return about;
  }

  @Override
  public final User.Gender gender() {
    return gender;
  }

  @Override
  public final String publicAge() {
    return publicAge;
  }

  @Override
  public final String memberSince() {
    return memberSince;
  }

  @Override
  public final int friendsCount() {
    return friendsCount;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileView.OverviewSectionItem) {
      ProfileView.OverviewSectionItem that = (ProfileView.OverviewSectionItem) o;
      // A null gender or publicAge equals only another null; the required fields are compared
      // directly because they cannot be null.
      return (this.id == that.id())
           && (this.type == that.viewType())
           && (this.userId.equals(that.userId()))
           && (this.publicName.equals(that.publicName()))
           && (this.about.equals(that.about()))
           && (this.gender == null ? that.gender() == null : this.gender.equals(that.gender()))
           && (this.publicAge == null ? that.publicAge() == null : this.publicAge.equals(that.publicAge()))
           && (this.memberSince.equals(that.memberSince()))
           && (this.friendsCount == that.friendsCount());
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
    h ^= userId.hashCode();
    h *= 1000003;
    h ^= publicName.hashCode();
    h *= 1000003;
    h ^= about.hashCode();
    h *= 1000003;
    // Null optional values contribute 0, keeping hashCode consistent with equals.
    h ^= (gender == null) ? 0 : gender.hashCode();
    h *= 1000003;
    h ^= (publicAge == null) ? 0 : publicAge.hashCode();
    h *= 1000003;
    h ^= memberSince.hashCode();
    h *= 1000003;
    // The int count is XORed in directly, so a count of 0 leaves h unchanged after the multiply.
    h ^= friendsCount;
    return h;
  }

  @Override
  public final String toString() {
    return "OverviewSectionItem{"
         + "id=" + id + ", "
         + "type=" + type + ", "
         + "userId=" + userId + ", "
         + "publicName=" + publicName + ", "
         + "about=" + about + ", "
         + "gender=" + gender + ", "
         + "publicAge=" + publicAge + ", "
         + "memberSince=" + memberSince + ", "
         + "friendsCount=" + friendsCount
        + "}";
  }

}
