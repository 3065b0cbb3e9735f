package com.ixsafen.api.client.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The person being verified. The id is set by the API when the applicant is created.
 */
public class Applicant implements Serializable {

    String id;
    public String firstName;
    public String lastName;
    public Date dateOfBirth;
    public List<Address> addresses = new ArrayList<>();

    public String getId() {
        return id;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Applicant applicant = new Applicant();

        public Applicant build() {
            return applicant;
        }
    }
}
