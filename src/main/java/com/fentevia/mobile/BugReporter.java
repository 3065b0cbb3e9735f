/*
 * Sorts reported throwables into two groups: those recorded as non-fatal exceptions in
 * Crashlytics, and those reduced to a one-line text sent through Analytics.logNonFatal. It also
 * writes breadcrumb log lines. report tests the throwable against a fixed chain of cause types,
 * sets Crashlytics custom keys that describe the failure, and then sends either a fixed text or a
 * summary that logException builds from the root cause. All state is static and shared, and
 * context, analytics and crashlytics are used without null checks, so they must be assigned before
 * enabled is set to true. While enabled is false, report, logMessage and logException return at
 * once, and log writes to logcat instead.
 */
package com.fentevia.mobile;

import android.content.Context;
import android.util.Log;
import android.webkit.WebViewClient;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.util.ApiHttpException;
import com.fentevia.mobile.data.LocationTimeoutException;
import com.fentevia.mobile.data.PicassoException;
import com.fentevia.mobile.manager.GooglePayManager;
import com.fentevia.mobile.service.fcm.FcmRegistrationManager;
import com.fentevia.mobile.ui.profile.edit.PlaceDetailsException;
import com.fentevia.mobile.ui.profile.verification.CurrencyException;
import com.fentevia.mobile.ui.webview.BaseWebView;
import com.fentevia.mobile.util.StandardExceptionParser;
import com.facebook.FacebookAuthorizationException;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;

import retrofit2.Response;

public final class BugReporter {
    /**
     * Volatile so that a change made on one thread is seen by logging calls on other threads; it
     * gates every method except log, where it only picks the destination.
     */
    public static volatile boolean enabled;
    public static Context context;
    public static Analytics analytics;
    public static FirebaseCrashlytics crashlytics;

    /**
     * The cause checks run in a fixed order and the first match wins, so a throwable that matches
     * both the InterruptedIOException and ApiHttpException checks is handled as the former. The
     * two flags then decide the outputs: recordException runs when logException is set and
     * priority is above WARN, and an analytics non-fatal is sent when logExceptionMessage is set.
     * One ERROR breadcrumb is always written at the end.
     */
    public static void report(int priority, String message, Throwable exception) {
        // logException: record the throwable in Crashlytics; logExceptionMessage: send a summary to analytics
        boolean logExceptionMessage;
        boolean logException;
        String exceptionMessage;
        int responseCode;
        String errorCode;
        String facebookMessage;
        if (!enabled) {
            return;
        }
        FirebaseCrashlytics firebaseCrashlytics = crashlytics;
        // Every key is cleared first so that values set by an earlier report, such as a url, are
        // not attached to this one; message is then overwritten with the caller's text.
        firebaseCrashlytics.setCustomKey("type", "");
        firebaseCrashlytics.setCustomKey("tag", "");
        firebaseCrashlytics.setCustomKey("message", "");
        firebaseCrashlytics.setCustomKey("url", "");
        firebaseCrashlytics.setCustomKey("retrofitStatus", Integer.toString(0));
        firebaseCrashlytics.setCustomKey("retrofitReason", "");
        firebaseCrashlytics.setCustomKey("placesConstraint", "");
        firebaseCrashlytics.setCustomKey("placesStatus", "");
        firebaseCrashlytics.setCustomKey("csApiErrorMessage", "");
        firebaseCrashlytics.setCustomKey("message", message);
        // Every branch below replaces these defaults; a null exceptionMessage later means the
        // analytics text is built from the throwable by logException.
        exceptionMessage = null;
        logExceptionMessage = true;
        logException = false;
        // Interrupted I/O, which includes socket timeouts since SocketTimeoutException subclasses
        // InterruptedIOException, goes to analytics only, as a root-cause summary.
        if (ThrowableUtilsKt.hasCause(exception, InterruptedIOException.class)) {
            exceptionMessage = null;
            logException = false;
            logExceptionMessage = true;
        } else if (ThrowableUtilsKt.isConnectionError(exception)) {
            // A peer-unverified failure gets a fixed text and other connection errors get a
            // root-cause summary; neither is recorded in Crashlytics.
            exceptionMessage = ThrowableUtilsKt.isPeerUnverifiedError(exception) ? "Hostname Verifier Failed" : null;
            logException = false;
            logExceptionMessage = true;
        } else if (ThrowableUtilsKt.hasCause(exception, ApiHttpException.class)) {
            ApiHttpException apiException = (ApiHttpException) ThrowableUtilsKt.findCause(exception, ApiHttpException.class);
            Response response = apiException.response;
            // The HTTP status and, when the body carries an API error, its main error code drive
            // the split below.
            responseCode = response.code();
            if (apiException.hasApiError()) {
                errorCode = FenteviaApiUtils.getMainErrorCode(apiException.apiError);
            } else {
                errorCode = null;
            }
            // Outside 500–599 these codes are dropped from both outputs, leaving only the final
            // breadcrumb; a 5xx response carrying one of them still reaches analytics.
            boolean ignoredErrorCode = "invalid_token".equals(errorCode) ||
                    "you_dead".equals(errorCode) ||
                    "access_restricted_member_account".equals(errorCode) ||
                    "server_code_6".equals(errorCode) ||
                    "you_suspended".equals(errorCode);
            // Order matters here: ignored codes win even over 429, then 429, then other 4xx. For
            // example a 404 with reason Not Found and error code bad_param becomes "Retrofit: 404
            // Not Found: bad_param", which is both recorded and sent.
            if (responseCode < 500 || responseCode > 599) {
                if (ignoredErrorCode) {
                    exceptionMessage = null;
                    logExceptionMessage = false;
                    logException = false;
                } else if (responseCode == 429) {
                    // Rate limiting is sent as fixed text and never recorded.
                    exceptionMessage = "429 Too Many Requests";
                    logException = false;
                    logExceptionMessage = true;
                } else if (responseCode >= 400 && responseCode <= 499) {
                    exceptionMessage = "Retrofit: " + responseCode + " " + response.message();
                    if (errorCode != null) {
                        exceptionMessage = exceptionMessage + ": " + errorCode;
                    }
                    logException = true;
                    logExceptionMessage = true;
                } else {
                    // Codes outside both 4xx and 5xx, such as a 3xx, are recorded with the request
                    // url attached and are not sent to analytics.
                    firebaseCrashlytics.setCustomKey("type", "retrofit");
                    firebaseCrashlytics.setCustomKey("url", response.raw().request().url().toString());
                    exceptionMessage = null;
                    logException = true;
                    logExceptionMessage = false;
                }
            } else {
                // Server errors go to analytics only, as a root-cause summary.
                exceptionMessage = null;
                logException = false;
                logExceptionMessage = true;
            }
            // Set for every ApiHttpException that carries an API error, whichever branch was taken
            // above.
            if (apiException.hasApiError()) {
                firebaseCrashlytics.setCustomKey("csApiErrorMessage", apiException.apiError.message);
            }
        } else if (ThrowableUtilsKt.hasCause(exception, FirebaseRemoteConfigServerException.class)) {
            // The text uses the outer exception's message, not the matched cause's.
            exceptionMessage = "FirebaseRemoteConfigFetchException: " + exception.getMessage();
            logException = false;
            logExceptionMessage = true;
        } else if (ThrowableUtilsKt.hasCause(exception, ApiException.class)) {
            // responseCode is reused to hold the Play services status code, which is also written
            // as a WARN breadcrumb before the readable status name is sent.
            responseCode = ((ApiException) ThrowableUtilsKt.findCause(exception, ApiException.class)).getStatusCode();
            log(Log.WARN, "Play services status code:" + responseCode);
            exceptionMessage = "Play services failure: " + CommonStatusCodes.getStatusCodeString(responseCode);
            logException = false;
            logExceptionMessage = true;
        } else if (ThrowableUtilsKt.hasCause(exception, PicassoException.class)) {
            // Picasso connection errors get a summary. Otherwise the message of the exception's
            // direct cause, not that of the found PicassoException, is tested against known HTTP
            // and decoding failures.
            if (!ThrowableUtilsKt.isConnectionError(exception)) {
                // Any listed text, any text containing 400, 404, 500, 502, 503 or 504, or a
                // ProtocolException or EOFException in the chain sends "Picasso: <message>" to
                // analytics only; for example "HTTP 503 error" matches by substring. A null
                // message passes every text test, so it is recorded with the url unless one of the
                // two exception checks matches.
                if (!"404 Not Found".equals(exception.getCause().getMessage()) &&
                        !"500 Internal Server Error".equals(exception.getCause().getMessage()) &&
                        !"502 Bad Gateway".equals(exception.getCause().getMessage()) &&
                        !"503 Service Unavailable".equals(exception.getCause().getMessage()) &&
                        !"503 Service Temporarily Unavailable".equals(exception.getCause().getMessage()) &&
                        !"504 Unsatisfiable Request (only-if-cached)".equals(exception.getCause().getMessage()) &&
                        !"504 Connection Timed Out".equals(exception.getCause().getMessage()) &&
                        !"504 Gateway Time-out".equals(exception.getCause().getMessage()) &&
                        !"Failed to decode stream.".equals(exception.getCause().getMessage()) &&
                        !"400 Bad Request".equals(exception.getCause().getMessage()) &&
                        !"403 Forbidden".equals(exception.getCause().getMessage()) &&
                        (exception.getCause().getMessage() == null ||
                                (!exception.getCause().getMessage().contains("400") &&
                                        !exception.getCause().getMessage().contains("404") &&
                                        !exception.getCause().getMessage().contains("500") &&
                                        !exception.getCause().getMessage().contains("502") &&
                                        !exception.getCause().getMessage().contains("503") &&
                                        !exception.getCause().getMessage().contains("504"))) &&
                        !"Cannot reset".equals(exception.getCause().getMessage()) &&
                        !ThrowableUtilsKt.hasCause(exception, ProtocolException.class) &&
                        !ThrowableUtilsKt.hasCause(exception, EOFException.class)) {
                    PicassoException picassoException = (PicassoException) ThrowableUtilsKt.findCause(exception, PicassoException.class);
                    firebaseCrashlytics.setCustomKey("type", "picasso");
                    firebaseCrashlytics.setCustomKey("url", picassoException.url);
                    exceptionMessage = null;
                    logExceptionMessage = false;
                    logException = true;
                } else {
                    exceptionMessage = "Picasso: " + exception.getCause().getMessage();
                    logExceptionMessage = true;
                    logException = false;
                }
            } else {
                exceptionMessage = null;
                logExceptionMessage = true;
                logException = false;
            }
        } else if (ThrowableUtilsKt.hasCause(exception, BaseWebView.WebViewException.class)) {
            BaseWebView.WebViewException webViewException = (BaseWebView.WebViewException) ThrowableUtilsKt.findCause(exception, BaseWebView.WebViewException.class);
            responseCode = webViewException.errorCode;
            // Network-level WebView errors (SSL handshake, host lookup, timeout, I/O, connect) are
            // sent as "WebView: <code>: <message>"; any other error code is recorded with the
            // failing url.
            if (responseCode == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE || responseCode == WebViewClient.ERROR_HOST_LOOKUP || responseCode == WebViewClient.ERROR_TIMEOUT || responseCode == WebViewClient.ERROR_IO || responseCode == WebViewClient.ERROR_CONNECT) {
                exceptionMessage = "WebView: " + webViewException.errorCode + ": " + webViewException.getMessage();
                logException = false;
                logExceptionMessage = true;
            } else {
                firebaseCrashlytics.setCustomKey("type", "web_view");
                firebaseCrashlytics.setCustomKey("url", webViewException.failingUrl);
                exceptionMessage = null;
                logException = true;
                logExceptionMessage = false;
            }
        } else {
            // Fallback: record in Crashlytics with no analytics text; the checks below switch
            // known transient failures to an analytics text instead.
            exceptionMessage = null;
            logException = true;
            logExceptionMessage = false;
            if (ThrowableUtilsKt.hasCause(exception, GooglePayManager.GooglePayException.class)) {
                GooglePayManager.GooglePayException googlePayException = (GooglePayManager.GooglePayException) ThrowableUtilsKt.findCause(exception, GooglePayManager.GooglePayException.class);
                responseCode = googlePayException.status.getStatusCode();
                // Only these sign-in, network, interruption and cancellation statuses are
                // downgraded to text; any other status keeps the record-only default.
                if (responseCode == CommonStatusCodes.SIGN_IN_REQUIRED || responseCode == CommonStatusCodes.INVALID_ACCOUNT || responseCode == CommonStatusCodes.RESOLUTION_REQUIRED || responseCode == CommonStatusCodes.NETWORK_ERROR || responseCode == CommonStatusCodes.INTERRUPTED || responseCode == CommonStatusCodes.TIMEOUT || responseCode == CommonStatusCodes.CANCELED || responseCode == CommonStatusCodes.REMOTE_EXCEPTION || responseCode == CommonStatusCodes.CONNECTION_SUSPENDED_DURING_CALL || responseCode == CommonStatusCodes.RECONNECTION_TIMED_OUT_DURING_UPDATE || responseCode == CommonStatusCodes.RECONNECTION_TIMED_OUT) {
                    exceptionMessage = "GooglePay: " + googlePayException.status.toString();
                    logExceptionMessage = true;
                    logException = false;
                }
            } else if (ThrowableUtilsKt.hasCause(exception, LocationTimeoutException.class)) {
                // The text uses the outer exception's message.
                exceptionMessage = "Location timeout: " + exception.getMessage();
                logExceptionMessage = true;
                logException = false;
            } else if (ThrowableUtilsKt.hasCause(exception, FacebookAuthorizationException.class)) {
                facebookMessage = ((FacebookAuthorizationException) ThrowableUtilsKt.findCause(exception, FacebookAuthorizationException.class)).getMessage();
                // A Facebook error becomes text only when its message contains one of these
                // network or login phrases; a null or unmatched message keeps the record-only
                // default.
                if (facebookMessage != null && (facebookMessage.contains("We could not log you in") ||
                        facebookMessage.contains("CONNECTION_FAILURE") ||
                        facebookMessage.contains("The connection to the server was unsuccessful") ||
                        facebookMessage.contains("Error opening a Facebook Session") ||
                        facebookMessage.contains("net::ERR_TIMED_OUT") ||
                        facebookMessage.contains("net::ERR_NAME_NOT_RESOLVED") ||
                        facebookMessage.contains("net::ERR_CONNECTION_REFUSED") ||
                        facebookMessage.contains("net::ERR_CONNECTION_RESET") ||
                        facebookMessage.contains("net::ERR_CONNECTION_CLOSED") ||
                        facebookMessage.contains("net::ERR_CONNECTION_ABORTED") ||
                        facebookMessage.contains("net::ERR_CONNECTION_TIMED_OUT") ||
                        facebookMessage.contains("net::ERR_INTERNET_DISCONNECTED") ||
                        facebookMessage.contains("net::ERR_ADDRESS_UNREACHABLE") ||
                        facebookMessage.contains("net::ERR_PROXY_CONNECTION_FAILED") ||
                        facebookMessage.contains("Unable to resolve host") ||
                        facebookMessage.contains("Failed to connect") ||
                        facebookMessage.contains("Cannot connect to the server") ||
                        facebookMessage.contains("The connection to the server timed out") ||
                        facebookMessage.contains("SocketTimeoutException") ||
                        facebookMessage.contains("SocketException") ||
                        facebookMessage.contains("SSLHandshakeException"))) {
                    exceptionMessage = "Facebook: " + facebookMessage;
                    logExceptionMessage = true;
                    logException = false;
                }
            } else if (ThrowableUtilsKt.hasCause(exception, FcmRegistrationManager.FirebaseMessagingException.class)) {
                // Sent as a root-cause summary and never recorded.
                exceptionMessage = null;
                logExceptionMessage = true;
                logException = false;
            } else if (ThrowableUtilsKt.hasCause(exception, PlaceDetailsException.class)) {
                PlaceDetailsException placeDetailsException = (PlaceDetailsException) ThrowableUtilsKt.findCause(exception, PlaceDetailsException.class);
            } else if (ThrowableUtilsKt.hasCause(exception, CurrencyException.class)) {
                exceptionMessage = "Currency exception: " + exception.getMessage();
                logExceptionMessage = true;
                logException = false;
            } else {
                // Only throwables matching none of the known types are tagged app; those caught by
                // an earlier check keep an empty type.
                firebaseCrashlytics.setCustomKey("type", "app");
            }
        }
        // WARN and lower priorities never create a Crashlytics non-fatal, even when the branch
        // asked for one; among Android's levels only ERROR and ASSERT pass.
        if (logException && priority > Log.WARN) {
            crashlytics.recordException(exception);
        }
        if (logExceptionMessage) {
            // A null text means the summary is derived from the root cause by logException.
            if (exceptionMessage == null) {
                logException(exception);
            } else {
                logMessage(exceptionMessage);
            }
        }
        // Runs for every enabled report, ignored API error codes included, and is always tagged E
        // whatever the caller's priority; a null message from the throwable is written as the word
        // null.
        log(Log.ERROR, exceptionMessage == null ? exception.getMessage() : exceptionMessage);
    }

    public static void logMessage(String message) {
        if (!enabled) {
            return;
        }
        analytics.logNonFatal(message);
    }

    public static void logException(Throwable throwable) {
        if (!enabled) {
            return;
        }
        // Only the parser's prefix list is used here; a new parser is created from the stored
        // context on every call.
        StandardExceptionParser parser = new StandardExceptionParser(context);
        Throwable unwindedBugReporterCause = throwable;
        // Follows getCause to the end of the chain; a throwable with no cause is its own root.
        while (unwindedBugReporterCause.getCause() != null) {
            unwindedBugReporterCause = unwindedBugReporterCause.getCause();
        }
        Throwable unwindedCause = throwable;
        while (unwindedCause.getCause() != null) {
            unwindedCause = unwindedCause.getCause();
        }
        StackTraceElement throwFrame = null;
        StackTraceElement[] stackTrace = unwindedCause.getStackTrace();
        if (stackTrace != null && stackTrace.length != 0) {
            boolean first = false;
            // First frame from one of the parser's packages, else the top frame
            for (StackTraceElement stackTraceElement : stackTrace) {
                String className = stackTraceElement.getClassName();
                boolean included = false;
                for (String prefix : parser.ignoredPrefixes) {
                    if (className.startsWith(prefix)) {
                        included = true;
                        break;
                    }
                }
                if (included) {
                    throwFrame = stackTraceElement;
                    first = true;
                    break;
                }
            }
            // No frame matched a prefix, so the frame at index 0 is used, the one where the
            // throwable was created.
            if (!first) {
                throwFrame = stackTrace[0];
            }
        }
        StringBuilder message = new StringBuilder();
        message.append(unwindedBugReporterCause.getClass().getSimpleName());
        // With an empty stack trace no frame is chosen, and the message is the class name alone.
        if (throwFrame != null) {
            // Only the segment after the last dot is kept, so a nested class appears as
            // Outer$Inner.
            String[] classNameParts = throwFrame.getClassName().split("\\.");
            String className = "unknown";
            if (classNameParts != null && classNameParts.length > 0) {
                className = classNameParts[classNameParts.length - 1];
            }
            // The line number is whatever the frame reports, which is negative when it is unknown
            // or the method is native.
            message.append(String.format(" (@%s:%s:%s)", className, throwFrame.getMethodName(), throwFrame.getLineNumber()));
        }
        logMessage(message.toString());
    }

    /**
     * Formats "<level>: <thread> - <message>"; for example a WARN from thread main gives "W: main
     * - text". Levels other than D, I, W and E, such as VERBOSE or ASSERT, appear as their number.
     * When enabled the line goes to the Crashlytics log, otherwise to logcat under tag
     * EventReporter at the given priority.
     */
    public static void log(int priority, String message) {
        String levelName = priority != Log.DEBUG ? priority == Log.INFO ? "I" : priority == Log.WARN ? "W" : priority == Log.ERROR ? "E" : String.valueOf(priority) : "D";
        message = levelName + ": " + Thread.currentThread().getName() + " - " + message;
        if (enabled) {
            crashlytics.log(message);
        } else {
            Log.println(priority, "EventReporter", message);
        }
    }
}
