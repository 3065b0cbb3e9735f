package com.ixsafen.android.sdk.capture.validation;

import java.util.regex.Pattern;

/**
 * Checks one address field; keeps the last value set. The default set wants a non-blank value of
 * letters, digits, spaces and the usual address punctuation; the non-empty set wants any
 * non-blank value.
 */
public class AddressValidators {

    private static final Pattern ADDRESS_TEXT = Pattern.compile("[\\p{L}\\p{M}\\p{N} .,'\u2019#/&()-]+");

    private final boolean checkCharacters;
    private String value;

    private AddressValidators(boolean checkCharacters) {
        this.checkCharacters = checkCharacters;
    }

    public static AddressValidators createDefault() {
        return new AddressValidators(true);
    }

    public static AddressValidators createNonEmpty() {
        return new AddressValidators(false);
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final boolean isValid() {
        if (value == null || value.trim().isEmpty()) {
            return false;
        }
        return !checkCharacters || ADDRESS_TEXT.matcher(value.trim()).matches();
    }
}
