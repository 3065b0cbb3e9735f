/*
 * Fixed radius choices, each holding its integer value; getIntValues returns them in declaration
 * order, {5, 10, 15, 25, 50}, and getStringValue gives the decimal text.
 */
package com.fentevia.api.cs.model;

public enum Radius {
    FIVE(5),
    TEN(10),
    FIFTEEN(15),
    TWENTY_FIVE(25),
    FIFTY(50);

    public final int intValue;

    Radius(int intValue) {
        this.intValue = intValue;
    }

    public static int[] getIntValues() {
        final int[] ret = new int[values().length];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = values()[i].intValue;
        }
        return ret;
    }

    public String getStringValue() {
        return String.valueOf(intValue);
    }
}
