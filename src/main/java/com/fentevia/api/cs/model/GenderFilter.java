/*
 * Filter choices, each carrying a lowercase string value; ALL carries null.
 */
package com.fentevia.api.cs.model;

public enum GenderFilter {
    ALL(null),
    MALE("male"),
    FEMALE("female"),
    OTHER("other");

    public final String value;

    GenderFilter(String value) {
        this.value = value;
    }
}
