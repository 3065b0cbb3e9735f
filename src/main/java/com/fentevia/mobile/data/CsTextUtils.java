package com.fentevia.mobile.data;

import android.text.TextUtils;

public class CsTextUtils {

    /**
     * Safe equals method that treats null and the empty string as equal.
     */
    public static boolean areEqual(String obj1, String obj2) {
        // Two nulls fall through to TextUtils.equals, which treats them as equal.
        if ((obj1 == null && obj2 != null && obj2.equals("")) || (
                obj2 == null && obj1 != null && obj1.equals(""))) return true;
        return TextUtils.equals(obj1, obj2);
    }
}
