/*
 * Declares a final class that has no fields or methods.
 */
package com.ixsafen.api.client.common;

public final class IxsafenApiUrlBuilder {

}
