package com.ixsafen.android.sdk.capture.validation;

import java.util.regex.Pattern;

/**
 * Checks a person's name: it must not be blank and may hold only letters (of any script),
 * spaces, hyphens, apostrophes and dots. Keeps the last value set.
 */
public class NameValidators {

    private static final Pattern NAME = Pattern.compile("[\\p{L}\\p{M} .'\u2019-]+");

    private String value;

    public static NameValidators create() {
        return new NameValidators();
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final boolean isValid() {
        return value != null && !value.trim().isEmpty() && NAME.matcher(value.trim()).matches();
    }
}
