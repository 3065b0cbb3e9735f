/*
 * Null guards that throw NullPointerException: checkNotNullFromProvides uses a fixed @Provides
 * message, and checkNotNull uses no message or the caller's. checkNotNull returns a non-null
 * reference so it can sit inline.
 */
package com.ixsafen.dagger.internal;

public final class Preconditions {

	public static void checkNotNullFromProvides(final Object reference) {
		if (reference == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
	}

	public static <T> T checkNotNull(final T reference) {
		if (reference == null) {
			throw new NullPointerException();
		}
		return reference;
	}

	public static <T> T checkNotNull(final T reference, final String errorMessage) {
		if (reference == null) {
			throw new NullPointerException(errorMessage);
		}
		return reference;
	}

}
