/*
 * A final class whose body is empty, with no state.
 */
package com.ixsafen.api.client.common.token;

public final class TokenInfo {

}
