/*
 * Adds the same headers to every outgoing Retrofit request: a JSON Accept type, an Accept-Language
 * built once in the constructor, the caller's User-Agent, and an access token header when a token
 * was supplied.
 */
package com.fentevia.api.cs;

import com.fentevia.mobile.util.Preconditions;

import java.util.Locale;

import javax.inject.Singleton;

import retrofit.RequestInterceptor;
import retrofit.RequestInterceptor.RequestFacade;

@Singleton
public class FenteviaRequestInterceptor implements RequestInterceptor {
    private final String acceptLanguage;
    private final String userAgent;
    private final String accessToken;

    public FenteviaRequestInterceptor(String userAgent, String accessToken) {
        Preconditions.checkArgument(userAgent != null, "UserAgent shouldn't be null!");
        Locale locale = Locale.US;
        // Always Locale.US, not the device locale, so this becomes "en-US".
        this.acceptLanguage = locale.getLanguage() + "-" + locale.getCountry();
        this.userAgent = userAgent;
        this.accessToken = accessToken;
    }

    @Override public void intercept(RequestFacade request) {
        request.addHeader("Accept", "application/json");
        request.addHeader("Accept-Language", acceptLanguage);
        request.addHeader("User-Agent", userAgent);
        // A null token only omits this header, so a token-less instance still serves
        // unauthenticated calls.
        if (accessToken != null) {
            request.addHeader("X-Access-Token", accessToken);
        }
    }
}
