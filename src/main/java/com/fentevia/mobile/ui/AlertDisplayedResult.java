/*
 * A Result subtype that adds no state or behaviour and is told apart only by its type.
 */
package com.fentevia.mobile.ui;

import com.fentevia.mobile.manager.Result;

public final class AlertDisplayedResult extends Result {
}
