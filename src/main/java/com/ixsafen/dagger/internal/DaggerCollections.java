/*
 * Final class in this package declaring no fields or methods.
 */
package com.ixsafen.dagger.internal;

public final class DaggerCollections {

}
