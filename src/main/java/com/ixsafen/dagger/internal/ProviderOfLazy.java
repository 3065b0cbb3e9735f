/*
 * get() passes null to DoubleCheck.lazy, whose requireNonNull then throws NullPointerException.
 */
package com.ixsafen.dagger.internal;

import com.ixsafen.dagger.Lazy;
import com.ixsafen.javax.inject.Provider;

public final class ProviderOfLazy<T> implements Provider<Lazy<T>> {

	@Override
	public Lazy<T> get() {
		return DoubleCheck.lazy(null);
	}

}
