package com.ixsafen.api.client.data;

import java.io.Serializable;
import java.util.Locale;

/**
 * A postal address of an applicant. The country is kept as a Locale that carries only its
 * country part.
 */
public class Address implements Serializable {

    public String flatNumber;
    public String buildingNumber;
    public String buildingName;
    public String street;
    public String town;
    public String state;
    public String postCode;
    public Locale country;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Address address = new Address();

        public Address build() {
            return address;
        }
    }
}
