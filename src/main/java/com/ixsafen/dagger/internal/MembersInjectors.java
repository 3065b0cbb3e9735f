/*
 * Holds a single-instance injector that sets nothing: injectMembers throws NullPointerException
 * for a null target and otherwise just returns.
 */
package com.ixsafen.dagger.internal;

import com.ixsafen.dagger.MembersInjector;

public final class MembersInjectors {

	public enum NoOpMembersInjector implements MembersInjector<Object> {
		INSTANCE;

		@Override
		public void injectMembers(final Object instance) {
			if (instance == null) {
				throw new NullPointerException("Cannot inject members into a null reference");
			}
		}
	}
}
