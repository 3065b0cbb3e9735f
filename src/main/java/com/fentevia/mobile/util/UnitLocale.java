package com.fentevia.mobile.util;

import java.util.Locale;

/**
 * Determines in which system (metric, imperial) distances should be represented,
 * based on the country of the default locale (imperial only for the US, Liberia
 * and Myanmar).
 */
public final class UnitLocale {
    public final static UnitLocale IMPERIAL = new UnitLocale();
    public final static UnitLocale METRIC = new UnitLocale();

    public static UnitLocale forCurrentLocale() {
        final String country = Locale.getDefault().getCountry();
        // Only these three country codes select imperial. Any other code, including an empty one,
        // gives metric.
        return "US".equals(country) || "LR".equals(country) || "MM".equals(country) ? UnitLocale.IMPERIAL : UnitLocale.METRIC;
    }

    /**
     * Takes meters and returns miles or kilometers. For example, 1609 gives about 1.0 under
     * imperial, and 1500 gives 1.5 under metric.
     */
    public static double convertDistance(int value) {
        // Compares by reference, which holds because forCurrentLocale only returns one of the two
        // constants.
        boolean isImperialSystem = UnitLocale.forCurrentLocale() == UnitLocale.IMPERIAL;
        if (isImperialSystem) {
            return value * 0.000621371;
        } else {
            return (double) value / 1000;
        }
    }
}
