/*
 * Declares an empty annotation type, kept in class files only by default.
 */
package com.fentevia.mobile.ui.publictrips.edit;

public @interface IsNewVisit {
}
