/*
 * Final class declared here without any constants or members.
 */
package com.ixsafen.api.client.common.token;

public final class TokenConstants {

}
