/*
 * Set factory whose get() throws NullPointerException on every call; class loading first wraps an
 * empty set in an InstanceFactory.
 */
package com.ixsafen.dagger.internal;

import java.util.Collections;
import java.util.Set;

public final class SetFactory<T> implements Factory<Set<T>> {

	static {
		InstanceFactory.create(Collections.emptySet());
	}

	@Override
	public Set<T> get() {
		throw new NullPointerException();
	}

	public static final class Builder<T> {

	}
}
