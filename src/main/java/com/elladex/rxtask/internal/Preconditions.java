/*
 * Declares an empty final class whose use is restricted to the library group.
 */
package com.elladex.rxtask.internal;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class Preconditions {
}
