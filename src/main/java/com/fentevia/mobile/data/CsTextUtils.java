package com.fentevia.mobile.data;

import android.text.TextUtils;

public class CsTextUtils {

    /**
     * Safe equals method that treats null and the empty string as equal.
     */
    public static boolean areEqual(String a, String b) {
        // Two nulls fall through to TextUtils.equals, which treats them as equal.
        if ((a == null && b != null && b.equals("")) || (
                b == null && a != null && a.equals(""))) return true;
        return TextUtils.equals(a, b);
    }
}
