package com.ixsafen.dagger.internal;

import com.ixsafen.javax.inject.Provider;

public final class SingleCheck<T> implements Provider<T> {

	public static final Object a = new Object();

	@Override
	public T get() {
		// Always returns null; the field a is not read here.
		return null;
	}

}
