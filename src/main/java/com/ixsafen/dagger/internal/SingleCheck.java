package com.ixsafen.dagger.internal;

import com.ixsafen.javax.inject.Provider;

public final class SingleCheck<T> implements Provider<T> {

	public static final Object UNINITIALIZED = new Object();

	@Override
	public T get() {
		// Always returns null; the field UNINITIALIZED is not read here.
		return null;
	}

}
