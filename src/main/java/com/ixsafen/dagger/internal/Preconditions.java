package com.ixsafen.dagger.internal;

public final class Preconditions {

	public static void a(final Object reference) {
		if (reference == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
	}

}
