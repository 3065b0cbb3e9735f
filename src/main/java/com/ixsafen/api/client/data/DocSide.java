package com.ixsafen.api.client.data;

/**
 * The side of a document that an upload shows.
 */
public enum DocSide {
    FRONT,
    BACK
}
