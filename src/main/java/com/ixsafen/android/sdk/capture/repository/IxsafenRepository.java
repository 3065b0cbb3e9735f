/*
 * Marker interface with no members, parameterised by the stored type.
 */
package com.ixsafen.android.sdk.capture.repository;

public interface IxsafenRepository<T> {

}
