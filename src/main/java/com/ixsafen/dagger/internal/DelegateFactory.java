/*
 * Factory whose get() throws IllegalStateException on every call, whatever T is.
 */
package com.ixsafen.dagger.internal;

public final class DelegateFactory<T> implements Factory<T> {

	@Override
	public T get() {
		throw new IllegalStateException();
	}

}
