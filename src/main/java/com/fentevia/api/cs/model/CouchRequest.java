/*
 * Holds one couch request or offer as read from JSON: dates as raw strings, a surfer count, two
 * nullable flags, and a Status whose constants carry lowercase wire names for both Gson and Moshi.
 * Equality covers all six fields, so two requests match only when every field, flag and status
 * agree.
 */
package com.fentevia.api.cs.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

/**
 * A couch request or offer as shown in a conversation: its dates, surfer count, who hosts and its
 * reply status.
 */
public class CouchRequest {

  private String startDate;
  private String endDate;
  private Integer numberOfSurfers;
  /**
   * Boxed so that a field absent from the JSON stays null. The getters below map null to false,
   * but equals and hashCode still tell null apart from false.
   */
  private Boolean isCouchOffer;
  private Boolean isHostMe;
  private Status status;

  public CouchRequest() {
  }

  public String getStartDate() {
    return startDate;
  }

  public String getEndDate() {
    return endDate;
  }

  public Integer getNumberOfSurfers() {
    return numberOfSurfers;
  }

  /**
   * A missing flag reads as a request (not an offer).
   */
  public boolean isCouchOffer() {
    // The null check comes first because auto-unboxing a null Boolean would throw.
    return isCouchOffer != null && isCouchOffer;
  }

  /**
   * A missing flag reads as the other member hosting.
   */
  public boolean isHostMe() {
    return isHostMe != null && isHostMe;
  }

  public Status getStatus() {
    return status;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    CouchRequest that = (CouchRequest) o;

    if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null) {
      return false;
    }
    if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) return false;
    if (numberOfSurfers != null ? !numberOfSurfers.equals(that.numberOfSurfers)
        : that.numberOfSurfers != null) {
      return false;
    }
    if (isCouchOffer != null ? !isCouchOffer.equals(that.isCouchOffer)
        : that.isCouchOffer != null) {
      return false;
    }
    if (isHostMe != null ? !isHostMe.equals(that.isHostMe) : that.isHostMe != null) return false;
    // Enum constants are singletons, so an identity comparison is enough and also handles null on
    // either side.
    return status == that.status;
  }

  @Override public int hashCode() {
    // Each field is folded in with the usual multiply-by-31 step, and a null field adds 0. This
    // matches how equals handles nulls, so equal requests hash alike.
    int result = startDate != null ? startDate.hashCode() : 0;
    result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
    result = 31 * result + (numberOfSurfers != null ? numberOfSurfers.hashCode() : 0);
    result = 31 * result + (isCouchOffer != null ? isCouchOffer.hashCode() : 0);
    result = 31 * result + (isHostMe != null ? isHostMe.hashCode() : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "CouchRequest{"
        + "startDate='" + startDate + '\''
        + ", endDate='" + endDate + '\''
        + ", numberOfSurfers=" + numberOfSurfers
        + ", isCouchOffer=" + isCouchOffer
        + ", isHostMe=" + isHostMe
        + ", status=" + status
        + '}';
  }

  /**
   * The reply state of a request: new until the host answers.
   */
  public enum Status {
    /**
     * The string on each constant is the JSON value. A Java constant can be renamed and still
     * parse, as long as both annotations keep the same string.
     */
    @SerializedName("new")
    @Json(name = "new")
    NEW,

    @SerializedName("accepted")
    @Json(name = "accepted")
    ACCEPTED,

    @SerializedName("maybe")
    @Json(name = "maybe")
    MAYBE,

    @SerializedName("declined")
    @Json(name = "declined")
    DECLINED,

    @SerializedName("cancelled")
    @Json(name = "cancelled")
    CANCELLED
  }
}
