package com.ixsafen.api.client;

/**
 * The Retrofit service of the ixsafen API, shared by the API classes of this package.
 */
public interface IxsafenService {
}
