package com.ixsafen.dagger.internal;

import com.ixsafen.dagger.Lazy;
import com.ixsafen.javax.inject.Provider;

import java.util.Objects;

/**
 * The wrapped provider runs at most once; its result is kept and then reused.
 */
public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {
	public static final Object UNINITIALIZED = new Object();

	public volatile Provider<T> provider;
	/**
	 * The sentinel UNINITIALIZED marks "not yet computed", so a null result still counts as computed.
	 */
	public volatile Object instance = UNINITIALIZED;

	public DoubleCheck(Provider<T> provider) {
		this.provider = provider;
	}

	@SuppressWarnings("unchecked") // cast only happens when result comes from the provider
	@Override
	public T get() {
		Object result = instance;
		if (result == UNINITIALIZED) {
			synchronized (this) {
				result = instance;
				if (result == UNINITIALIZED) {
					result = provider.get();
					// A recursive get() inside provider.get() may already have stored a value; a
					// different result signals a dependency cycle.
					final Object currentInstance = instance;
					if (currentInstance != UNINITIALIZED && currentInstance != result) {
						throw new IllegalStateException(
								"Scoped provider was invoked recursively returning " + "different results: "
										+ currentInstance
										+ " & "
										+ result
										+ ". This is likely due to a "
										+ "circular dependency.");
					}
					instance = result;
					// Drops the provider once the result is stored so it can be collected.
					provider = null;
				}
			}
		}
		return (T) result;
	}

	@SuppressWarnings("unchecked")
	public static <T> Lazy<T> lazy(final Provider<T> provider) {
		// Providers that are already Lazy are returned as they are, not wrapped again.
		if (provider instanceof Lazy) {
			return (Lazy<T>) provider;
		}
		return new DoubleCheck<T>(Objects.requireNonNull(provider));
	}

	public static <T> Provider<T> provider(final Factory<T> factory) {
		if ((Object) factory instanceof DoubleCheck) {
			return factory;
		}
		return new DoubleCheck<T>(Objects.requireNonNull(factory));
	}
}
