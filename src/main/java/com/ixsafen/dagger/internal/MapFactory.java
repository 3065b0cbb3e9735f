/*
 * Map factory whose get() throws NullPointerException on every call; loading the class first
 * builds an InstanceFactory around an empty map.
 */
package com.ixsafen.dagger.internal;

import java.util.Collections;
import java.util.Map;

public final class MapFactory<K, V> extends AbstractMapFactory<K, V, V> {

	static {
		InstanceFactory.create(Collections.emptyMap());
	}

	@Override
	public Map<K, V> get() {
		throw new NullPointerException();
	}

	public static final class Builder<K, V> extends AbstractMapFactory.Builder<K, V, V> {

	}

}
