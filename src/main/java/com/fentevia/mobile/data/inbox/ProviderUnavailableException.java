/*
 * Unchecked exception carrying nothing beyond what RuntimeException itself provides.
 */
package com.fentevia.mobile.data.inbox;

public class ProviderUnavailableException extends RuntimeException {

}
