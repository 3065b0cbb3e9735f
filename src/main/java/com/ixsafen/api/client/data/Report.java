/*
 * A report request is a report type paired with a variant. Both enums carry the same string twice,
 * once in @SerializedName for Gson and once in a field returned by toString. This keeps JSON and
 * text output identical. toString joins the two strings with a semicolon.
 */
package com.ixsafen.api.client.data;

import com.google.gson.annotations.SerializedName;


public class Report {

    /**
     * CRIMINAL_RECORD maps to "criminal_history", so a constant's name can differ from its wire
     * value. When adding a constant, keep the annotation string and the constructor argument
     * equal.
     */
    public enum Type {
        @SerializedName("identity")
        IDENTITY("identity"),
        @SerializedName("document")
        DOCUMENT("document"),
        @SerializedName("facial_similarity")
        FACIAL_SIMILARITY("facial_similarity"),
        @SerializedName("watchlist")
        WATCHLIST("watchlist"),
        @SerializedName("education")
        EDUCATION("education"),
        @SerializedName("negative_media")
        NEGATIVE_MEDIA("negative_media"),
        @SerializedName("credit")
        CREDIT("credit"),
        @SerializedName("criminal_history")
        CRIMINAL_RECORD("criminal_history"),
        @SerializedName("directorship")
        DIRECTORSHIP("directorship"),
        @SerializedName("employment_history")
        EMPLOYMENT_HISTORY("employment_history"),
        @SerializedName("right_to_work")
        RIGHT_TO_WORK("right_to_work"),
        @SerializedName("ssn_trace")
        SSN_TRACE("ssn_trace"),
        @SerializedName("sex_offender")
        SEX_OFFENDER("sex_offender"),
        @SerializedName("national_criminal")
        NATIONAL_CRIMINAL("national_criminal"),
        @SerializedName("county_criminal")
        COUNTY_CRIMINAL("county_criminal"),
        @SerializedName("street_level")
        STREET_LEVEL("street_level"),
        @SerializedName("address")
        ADDRESS("address"),
        @SerializedName("date_of_birth")
        DATE_OF_BIRTH("date_of_birth"),
        @SerializedName("driving_record")
        DRIVING_RECORD("driving_record"),
        @SerializedName("eviction")
        EVICTION("eviction"),
        @SerializedName("drug_test")
        DRUG_TEST("drug_test");

        private final String name;

        private Type(String name) {
            this.name = name;
        }

        /**
         * Returns the wire string rather than the constant name, so CRIMINAL_RECORD prints as
         * "criminal_history".
         */
        @Override
        public String toString() {
            return name;
        }
    }

    public enum Variant {
        @SerializedName("standard")
        STANDARD("standard"),
        @SerializedName("video")
        VIDEO("video");

        private final String variant;

        Variant(String variant) {
            this.variant = variant;
        }

        @Override
        public String toString() {
            return variant;
        }
    }

    private Type name;
    private Variant variant;

    /**
     * Omitting the variant defaults it to STANDARD.
     */
    public Report(Type name) {
        this.name = name;
        this.variant = Variant.STANDARD;
    }

    /**
     * Nothing checks for null here. A null variant or name is stored as given and later makes
     * toString throw NullPointerException.
     */
    public Report(Type name, Variant variant) {
        this.name = name;
        this.variant = variant;
    }

    public Type getName() {
        return name;
    }

    public Variant getVariant() {
        return variant;
    }

    @Override
    public String toString() {
        // Builds "type;variant" from the two wire strings. For example, Report(DOCUMENT, VIDEO)
        // gives "document;video", and Report(IDENTITY) gives "identity;standard".
        return new StringBuilder("").append(name.toString()).append(";").append(variant.toString()).toString();
    }
}
