package com.ixsafen.api.client.token;

/**
 * The SDK token that authorises the SDK's calls to the ixsafen API.
 */
public class Token {

    private final String tokenValue;

    public Token(String tokenValue) {
        this.tokenValue = tokenValue;
    }

    public String getTokenValue() {
        return tokenValue;
    }
}
