/*
 * Folds hash codes as 31 * result + code, with nulls counting 0: hash(1, 2) is 31 * 1 + 2 = 33,
 * and no arguments give 0.
 */
package com.ixsafen.api.client.common;

public class Utils {

    public static int hash(Object... values) {
        int result = 0;
        for (Object value : values) {
            result = 31 * result + (value == null ? 0 : value.hashCode());
        }
        return result;
    }
}
