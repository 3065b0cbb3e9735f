/*
 * Carries a country's code and display name, with equality over both fields and a Parcelable form
 * for passing it through Android bundles and intents. The parcel constructor and CREATOR rebuild
 * it from the two strings that writeToParcel wrote.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country by its code and display name. Parcelled inside Countries and the traveler filter as a
 * typed list, so the CREATOR must stay.
 */
public class Country implements Parcelable, HasCodeName {

    private String code;
    private String name;

    public Country() {
    }

    public Country(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        Country country = (Country) o;

        // Both code and name must match, so the same code under a different display name counts as
        // a different country.
        if (code != null ? !code.equals(country.code) : country.code != null) {
            return false;
        }
        return name != null ? name.equals(country.name) : country.name == null;
    }

    @Override
    public int hashCode() {
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Country{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // code is written before name; the constructor must read them in this order.
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them. A null code or name comes back
     * as null.
     */
    protected Country(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    /**
     * Android looks this static field up by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {return new Country(source);}

        @Override
        public Country[] newArray(int size) {return new Country[size];}
    };
}
