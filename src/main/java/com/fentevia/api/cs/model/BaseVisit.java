/*
 * Holds the shared fields of a visit on top of BaseModel: free text, start and end date strings, a
 * surfer count, a PublicAddress location and two nullable flags. It makes them comparable,
 * hashable and parcelable. writeToParcel and the Parcel constructor each handle the superclass
 * first and then these seven fields in one fixed order, so both must change together when a field
 * is added. The class is abstract and declares no CREATOR, so a concrete subclass supplies one
 * that calls the Parcel constructor.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseVisit extends BaseModel implements Parcelable {
    private String text;
    private String startDate;
    private String endDate;
    /**
     * Primitive, so it is 0 when never set, while the two Boolean flags stay null.
     */
    private int numberOfSurfers;
    private PublicAddress location;
    private Boolean wantToHang;
    private Boolean needHost;

    public BaseVisit() {
    }


    /**
     * Uses getClass() rather than instanceof, so two different subclasses never compare equal even
     * with identical fields. The superclass fields are checked first, then each field here, with
     * null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BaseVisit baseVisit = (BaseVisit) o;
        if (numberOfSurfers != baseVisit.numberOfSurfers) {
            return false;
        }
        if (endDate != null ? !endDate.equals(baseVisit.endDate) : baseVisit.endDate != null) {
            return false;
        }
        if (location != null ? !location.equals(baseVisit.location) : baseVisit.location != null) {
            return false;
        }
        if (needHost != null ? !needHost.equals(baseVisit.needHost) : baseVisit.needHost != null) {
            return false;
        }
        if (startDate != null ? !startDate.equals(baseVisit.startDate) : baseVisit.startDate != null) {
            return false;
        }
        if (text != null ? !text.equals(baseVisit.text) : baseVisit.text != null) {
            return false;
        }
        if (wantToHang != null ? !wantToHang.equals(baseVisit.wantToHang) : baseVisit.wantToHang != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seeded with the superclass hash and folds in the same seven fields that equals() checks,
        // so equal objects get equal hashes. With all fields null and a count of 0, each step only
        // multiplies by 31, giving the superclass hash times 31 to the seventh power.
        int result = super.hashCode();
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + numberOfSurfers;
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (wantToHang != null ? wantToHang.hashCode() : 0);
        result = 31 * result + (needHost != null ? needHost.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BaseVisit{"
                + "text='" + text + '\''
                + ", startDate='" + startDate + '\''
                + ", endDate='" + endDate + '\''
                + ", numberOfSurfers=" + numberOfSurfers
                + ", location=" + location
                + ", wantsToHang=" + wantToHang
                + ", needHost=" + needHost
                + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.text);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeInt(this.numberOfSurfers);
        // The address is written with flags 0 rather than the caller's flags. The matching read
        // loads it with PublicAddress's class loader.
        dest.writeParcelable(this.location, 0);
        // writeValue records a type tag, so a null Boolean comes back as null instead of false.
        dest.writeValue(this.wantToHang);
        dest.writeValue(this.needHost);
    }

    /**
     * Reads in exactly the order writeToParcel writes; any mismatch shifts every later field.
     */
    public BaseVisit(Parcel in) {
        super(in);
        this.text = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.numberOfSurfers = in.readInt();
        this.location = in.readParcelable(PublicAddress.class.getClassLoader());
        this.wantToHang = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.needHost = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEndDate() {
        return endDate;
    }

    public PublicAddress getLocation() {
        return location;
    }

    public Boolean getNeedHost() {
        return needHost;
    }

    public int getNumberOfSurfers() {
        return numberOfSurfers;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getText() {
        return text;
    }

    public Boolean getWantToHang() {
        return wantToHang;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLocation(PublicAddress location) {
        this.location = location;
    }

    public void setNeedHost(Boolean needHost) {
        this.needHost = needHost;
    }

    public void setNumberOfSurfers(int numberOfSurfers) {
        this.numberOfSurfers = numberOfSurfers;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWantToHang(Boolean wantToHang) {
        this.wantToHang = wantToHang;
    }
}
