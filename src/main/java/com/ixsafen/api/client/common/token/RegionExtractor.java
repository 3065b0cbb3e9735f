/*
 * A final class with an empty body, defining no behaviour.
 */
package com.ixsafen.api.client.common.token;

public final class RegionExtractor {

}
