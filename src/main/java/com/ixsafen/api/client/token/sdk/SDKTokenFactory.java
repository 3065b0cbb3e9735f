/*
 * Final class in the sdk token package declaring no members.
 */
package com.ixsafen.api.client.token.sdk;

public final class SDKTokenFactory {

}
