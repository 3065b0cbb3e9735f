/*
 * Carries a traveler search result: the visit data from BaseVisit plus an author, a mutual
 * friend's name and a mutual friend count. Author adds reference counts, languages and a bookmark
 * flag to BaseUser. Both classes parcel their own fields after their superclass's fields, so each
 * read order must mirror its write order.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchTraveler extends BaseVisit {

  public static final Parcelable.Creator<SearchTraveler> CREATOR
      = new Parcelable.Creator<SearchTraveler>() {
    public SearchTraveler createFromParcel(Parcel source) {
      return new SearchTraveler(source);
    }

    public SearchTraveler[] newArray(int size) {
      return new SearchTraveler[size];
    }
  };

  private Author author;

  private String mutualFriendName;

  private Integer mutualFriendsCount;

  public SearchTraveler() {
  }

  public Author getAuthor() {
    return author;
  }

  public String getMutualFriendName() {
    return mutualFriendName;
  }

  public Integer getMutualFriendsCount() {
    return mutualFriendsCount;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Superclass data comes first, then the author, the count and the name; the Parcel constructor
   * reads them back in that same order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(this.author, flags);
    dest.writeValue(this.mutualFriendsCount);
    dest.writeString(this.mutualFriendName);
  }

  /**
   * Reads after BaseVisit's fields to match the write order; the author is rebuilt through the
   * CREATOR found with its class loader.
   */
  public SearchTraveler(Parcel in) {
    super(in);
    this.author = in.readParcelable(Author.class.getClassLoader());
    this.mutualFriendsCount = (Integer) in.readValue(Integer.class.getClassLoader());
    this.mutualFriendName = in.readString();
  }

  public static class Author extends BaseUser implements Parcelable {

    public static final Creator<Author> CREATOR = new Creator<Author>() {
      public Author createFromParcel(Parcel source) {
        return new Author(source);
      }

      public Author[] newArray(int size) {
        return new Author[size];
      }
    };

    /**
     * These are kept as wrappers so that null survives the parcel round trip through writeValue.
     */
    private Integer positiveReferenceCount;

    private Integer negativeReferenceCount;

    private Integer neutralReferenceCount;

    private Languages languages;

    private Boolean isBookmarked;

    public Author() {
    }

    /**
     * Treats a missing value as not bookmarked, so callers get false rather than null.
     */
    public boolean isBookmarked() {
      return isBookmarked != null && isBookmarked;
    }

    /**
     * Writes after BaseUser's fields; the Parcel constructor below reads the same fields in the
     * same order.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeValue(this.positiveReferenceCount);
      dest.writeValue(this.negativeReferenceCount);
      dest.writeValue(this.neutralReferenceCount);
      dest.writeParcelable(this.languages, flags);
      dest.writeValue(this.isBookmarked);
    }

    public Author(Parcel in) {
      super(in);
      this.positiveReferenceCount = (Integer) in.readValue(Integer.class.getClassLoader());
      this.negativeReferenceCount = (Integer) in.readValue(Integer.class.getClassLoader());
      this.neutralReferenceCount = (Integer) in.readValue(Integer.class.getClassLoader());
      this.languages = in.readParcelable(Languages.class.getClassLoader());
      this.isBookmarked = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override public int describeContents() {
      return 0;
    }

    public Languages getLanguages() {
      return this.languages;
    }

    public Integer getNegativeReferenceCount() {
      return this.negativeReferenceCount;
    }

    public Integer getNeutralReferenceCount() {
      return this.neutralReferenceCount;
    }

    public Integer getPositiveReferenceCount() {
      return this.positiveReferenceCount;
    }

    public void setIsBookmarked(Boolean isBookmarked) {
      this.isBookmarked = isBookmarked;
    }
  }
}
