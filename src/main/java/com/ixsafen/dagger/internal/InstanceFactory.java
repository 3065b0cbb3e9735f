/*
 * Wraps one fixed object so that get() returns it unchanged. create() rejects null with
 * NullPointerException, while the public constructor accepts null.
 */
package com.ixsafen.dagger.internal;

import com.ixsafen.dagger.Lazy;

public final class InstanceFactory<T> implements Factory<T>, Lazy<T> {

	public final T instance;

	public InstanceFactory(T instance) {
		this.instance = instance;
	}

	public static <T> InstanceFactory<T> create(final T instance) {
		if (instance == null) {
			throw new NullPointerException("instance cannot be null");
		}
		return new InstanceFactory<T>(instance);
	}

	@Override
	public T get() {
		return instance;
	}
}
