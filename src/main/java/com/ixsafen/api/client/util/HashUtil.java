/*
 * Final class in the util package declaring no fields or methods.
 */
package com.ixsafen.api.client.util;

public final class HashUtil {

}
