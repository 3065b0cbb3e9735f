/*
 * Rewrites the headers of every outgoing request: Accept-Language, User-Agent and, when a token
 * was given, X-Internal-Access-Token. It uses set, so any value already on the request is
 * replaced.
 */
package com.fentevia.mobile.data;

import androidx.collection.ArraySet;

import com.fentevia.mobile.util.Preconditions;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CsHeaderInterceptor implements Interceptor {
    public final String internalAccessToken;
    public final String defaultLanguage;
    public final ArraySet supportedLanguages;
    public final String userAgent;

    public CsHeaderInterceptor(final String userAgent, final ArraySet supportedLanguages,
                               final String accessToken) {
        Preconditions.checkNotNullWithMessage(userAgent, "UserAgent shouldn't be null!");
        this.supportedLanguages = supportedLanguages;
        this.defaultLanguage = "en-US";
        this.userAgent = userAgent;
        this.internalAccessToken = accessToken;
    }

    @Override
    public final Response intercept(final Chain chain) throws IOException {
        // The locale is read on every request, so a change to the device default takes effect on
        // the next call.
        final Locale locale = Locale.getDefault();
        final String language = locale.getLanguage();
        // The bare language code is looked up, but the full tag is sent. With a default locale of
        // French in Canada, for example, "fr" in the set sends "fr-CA"; otherwise "en-US" is sent.
        final String mainLanguage = this.supportedLanguages.contains(language) ? locale.toLanguageTag() : defaultLanguage;
        final Request request = chain.request();
        final Headers.Builder headersBuilder = request.headers().newBuilder();
        headersBuilder.set("Accept-Language", mainLanguage);
        headersBuilder.set("User-Agent", userAgent);
        if (internalAccessToken != null) {
            headersBuilder.set("X-Internal-Access-Token", internalAccessToken);
        }
        return chain.proceed(request.newBuilder().headers(headersBuilder.build()).build());
    }
}
