package com.fentevia.mobile.data;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Helper for building SQL selection clauses. Each appended clause is
 * combined using {@code AND}. This class is <em>not</em> thread safe.
 */
public class SelectionBuilder {
    public String table = null;
    public final ArrayMap aliases = new ArrayMap(0);
    public final StringBuilder selection = new StringBuilder();
    public final ArrayList<String> selectionArgs = new ArrayList<String>();

    /**
     * Returns a new array on every call, in append order.
     */
    public final String[] getSelectionArgs() {
        return selectionArgs.toArray(new String[selectionArgs.size()]);
    }

    /**
     * Append the given selection clause to the internal state. Each clause is
     * surrounded with parenthesis and combined using {@code AND}.
     */
    public final void addSelection(String selection, String... selectionArgs) {
        // Arguments without a clause are rejected, because they would have no placeholders to bind
        // to.
        if (TextUtils.isEmpty(selection)) {
            if (selectionArgs != null && selectionArgs.length > 0) {
                throw new IllegalArgumentException("Valid selection required when including arguments=");
            }

            // Shortcut when clause is empty
            return;
        }

        if (this.selection.length() > 0) {
            this.selection.append(" AND ");
        }

        // The parentheses stop an OR inside one clause from spreading across the AND: "a=? OR b=?"
        // then "c=?" gives (a=? OR b=?) AND (c=?).
        this.selection.append("(").append(selection).append(")");
        // Arguments keep append order, so they match the ? placeholders from left to right.
        if (selectionArgs != null) {
            Collections.addAll(this.selectionArgs, selectionArgs);
        }
    }

    @Override
    public final String toString() {
        return "SelectionBuilder[table=" + table + ", selection=" + selection.toString()
                + ", selectionArgs=" + Arrays.toString(getSelectionArgs()) + "]";
    }
}
