/*
 * Declares no methods, so any implementer only has to be Parcelable.
 */
package com.fentevia.mobile.ui.search;

import android.os.Parcelable;

public interface SearchContext extends Parcelable {
}
