package com.ixsafen.dagger.internal;

import java.util.Map;

/**
 * Adds nothing beyond the Factory contract and an empty Builder.
 */
abstract class AbstractMapFactory<K, V, V2> implements Factory<Map<K, V2>> {

	/**
	 * A builder for {@link MapFactory}.
	 */
	public abstract static class Builder<K, V, V2> {

	}

}
