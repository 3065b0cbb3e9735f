/*
 * Wraps a single registration id string so it can be compared, hashed, printed and sent through a
 * Parcel.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceRegistration implements Parcelable {

    public static final Parcelable.Creator<DeviceRegistration> CREATOR = new Parcelable
            .Creator<DeviceRegistration>() {
        @Override
        public DeviceRegistration createFromParcel(Parcel source) {
            return new DeviceRegistration(source);
        }

        @Override
        public DeviceRegistration[] newArray(int size) {
            return new DeviceRegistration[size];
        }
    };
    /**
     * Public and mutable, and the only field used by equals, hashCode and the Parcel format.
     * Changing it after the object is put into a hash-based collection leaves it unfindable there.
     */
    public String registrationId;


    public DeviceRegistration() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DeviceRegistration that = (DeviceRegistration) o;

        if (registrationId != null
                ? !registrationId.equals(that.registrationId)
                : that.registrationId != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Two instances with null ids are equal and both hash to 0.
        return registrationId != null ? registrationId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DeviceRegistration{"
                + "registrationId='" + registrationId + '\''
                + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps null, so a null id is read back as null by the Parcel constructor.
        dest.writeString(this.registrationId);
    }

    public DeviceRegistration(String registrationId) {
        this.registrationId = registrationId;
    }

    public DeviceRegistration(Parcel in) {
        this.registrationId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
