package com.fentevia.mobile.data;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.model.ApiError;
import com.fentevia.api.cs.validation.ModelValidation;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ResponseBody$Companion$asResponseBody$1;

import timber.log.Timber;

public class AppInterceptor implements Interceptor {
    public final boolean invalidTokenEnabled;
    public final Listener listener;
    public final Gson gson;

    public AppInterceptor(Gson gson, Listener listener) {
        this.listener = listener;
        this.gson = gson;
        invalidTokenEnabled = true;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        // Every path returns this same response, so inspecting it never changes what the caller
        // receives.
        final Response orginResponse = chain.proceed(chain.request());
        // If it is client error
        final int code = orginResponse.code();
        // Only 4xx responses whose content type is application with a json subtype are parsed for
        // an ApiError. Everything else passes straight through.
        if (code >= 400 && code < 500) {
            // Check for ApiError in the body
            final ResponseBody body = orginResponse.body();
            if (body != null) {
                final MediaType contentType = body.contentType();
                if (contentType != null && contentType.type() != null && contentType.type().contains(
                        "application") && contentType.subtype() != null && contentType.subtype().contains("json")) {
                    try {
                        final ResponseBody$Companion$asResponseBody$1 peekedBody = orginResponse.l();
                        ResponseBody unzippedBody = peekedBody;
                        final String contentEncoding = orginResponse.header("Content-Encoding");
                        // Gzip and deflate bodies are decompressed before parsing. Any other
                        // encoding is parsed as it is.
                        if (contentEncoding != null && contentEncoding.contains("gzip")) {
                            unzippedBody = new AppInterceptor$1(peekedBody);
                        } else if (contentEncoding != null && contentEncoding.contains("deflate")) {
                            unzippedBody = new AppInterceptor$2(peekedBody);
                        }
                        final byte[] byteArray = unzippedBody.bytes();
                        try (Reader reader = new InputStreamReader(
                                new ByteArrayInputStream(byteArray),
                                PlatformUtils.CHARSET)) {
                            final ApiError apiError = gson.fromJson(reader, TypeToken.get(ApiError.class));
                            ModelValidation.checkApiError(apiError);
                            final String mainErrorCode = FenteviaApiUtils.getMainErrorCode(
                                    apiError);
                            final Listener listenerNotnull = this.listener;
                            if (mainErrorCode != null) {
                                // Only the main error code matters. A null or unrecognised code
                                // triggers no callback.
                                switch (mainErrorCode) {
                                    case "you_dead":
                                        listenerNotnull.c();
                                        break;
                                    case "access_restricted_member_account":
                                        listenerNotnull.e();
                                        break;
                                    case "invalid_token":
                                        // The constructor always sets invalidTokenEnabled to true,
                                        // so this callback always runs.
                                        if (invalidTokenEnabled) {
                                            listenerNotnull.a();
                                        }
                                        break;
                                    case "you_suspended":
                                        listenerNotnull.d();
                                        break;
                                    case "client_version_too_old":
                                        listenerNotnull.b();
                                        break;
                                    default:
                                        // unknown error code, do nothing
                                }
                            }
                        }
                        return orginResponse;
                    } catch (Throwable t) {
                        Timber.e(t, "Unable to parse ApiError: %s", orginResponse.toString());
                    }
                }
            }
        }
        return orginResponse;
    }

    public interface Listener {

        void a();

        void b();

        void c();

        void d();

        void e();
    }
}
