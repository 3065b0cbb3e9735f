/*
 * Declares a final, memberless class with nothing to call.
 */
package com.ixsafen.api.client.common.token;

public final class TokenExtractor {

}
