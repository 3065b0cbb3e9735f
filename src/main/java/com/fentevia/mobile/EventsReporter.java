/*
 * Routes app logs and throwables to Crashlytics and to Google Analytics exception hits through
 * static state shared by every caller. init must run first: until it sets the initialized flag,
 * log falls back to Logcat and the other methods only warn or do nothing. setTracker supplies the
 * tracker that sendExceptionHit needs. logThrowable walks a throwable's cause chain to choose a
 * Crashlytics crash report with context keys, a GA hit with a short fixed message, or a GA hit
 * described by reportException. The cause helpers match exact classes only, so subclasses of a
 * listed type do not count.
 */
package com.fentevia.mobile;

import android.content.Context;
import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.fentevia.api.cs.model.ApiError;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.data.PicassoException;
import com.fentevia.api.util.ApiHttpException;
import com.fentevia.mobile.ui.webview.BaseWebView;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public final class EventsReporter {
    /**
     * Holds the application context passed to init; reportException uses it to build the GA
     * exception parser.
     */
    private static Context context;
    private static Tracker tracker;
    /**
     * volatile, so once init sets the flag on one thread, logging calls on other threads see it.
     */
    private static volatile boolean initialized = false;

    public static void init(Context applicationContext) {
        context = applicationContext;
        Fabric.with(context, new Crashlytics());
        // Set before the user-info calls below, because logMessage and clearUserInfo return early
        // while the flag is false.
        initialized = true;
        Crashlytics.setString("commit_rev", "3201781");
        Crashlytics.setString("build_number", "20150611180230879");
        Crashlytics.setBool("is_debug", false);
        // A signed-in user's id becomes the Crashlytics user identifier; otherwise any leftover
        // identity is cleared.
        if (AccountUtils.hasAccount(context)) {
            logMessage(AccountUtils.getUserId(context));
        } else {
            clearUserInfo();
        }
    }

    public static void setTracker(Tracker tracker, String csApiUrl) {
        EventsReporter.tracker = tracker;
        Crashlytics.setString("cs_api_url", csApiUrl);
    }

    /**
     * Only sets the Crashlytics user identifier to the given id.
     */
    public static void logMessage(String csUserId) {
        if (!initialized) {
            Timber.w("EventsReporter not initialized");
            return;
        }
        Crashlytics.setUserIdentifier(csUserId);
    }

    public static void clearUserInfo() {
        if (!initialized) {
            Timber.w("EventsReporter not initialized");
            return;
        }
        Crashlytics.setUserIdentifier(null);
        Crashlytics.setUserEmail(null);
        Crashlytics.setUserName(null);
    }

    public static void checkInitialized() {
        if (!initialized) {
            Timber.w("EventsReporter not initialized");
        }
    }

    public static void log(int priority, String formattedMessage) {
        // Example: log(Log.INFO, "ready") on thread "main" produces "I: main - ready".
        String logMessage = levelName(priority) + ": " + Thread.currentThread().getName() + " - " + formattedMessage;
        if (initialized) {
            Crashlytics.log(logMessage);
        } else {
            Log.println(priority, "EventReporter", logMessage);
        }
    }

    public static void logThrowable(int priority, String tag, Throwable t) {
        boolean logException = false;
        String gaExceptionMessage = null;

        // Before init, nothing is reported or logged here at all.
        if (initialized) {
            // Clears keys left over from the previous throwable so they don't attach to this one;
            // "tag" must be set after the reset.
            resetCrashlyticsKeys();
            Crashlytics.setString("tag", tag);

            // Exact-class match: a SocketTimeoutException, though a subclass of
            // InterruptedIOException, does not take this branch.
            if (hasCause(t, InterruptedIOException.class)) {
                // Interrupted I/O is not reported as a crash
            } else if (hasCause(t, RetrofitError.class)) {
                RetrofitError exception = findCause(t, RetrofitError.class);
                Response response = exception.getResponse();
                // Network failures are not crashes. A hostname-verification failure gets a fixed
                // GA message; other network failures leave the message null and fall through to
                // reportException below.
                if (exception.getKind() == RetrofitError.Kind.NETWORK
                        && EventsReporter.isNetworkError(t)) {
                    if (isHostnameVerificationError(t)) {
                        gaExceptionMessage = "Hostname Verifier Failed";
                    }
                } else if (response != null
                        && response.getStatus() >= 500
                        && response.getStatus() <= 599) {
                    // Server errors are not reported as crashes
                } else {
                    // Reached for a 4xx response, for the other Retrofit error kinds, and for
                    // NETWORK errors whose cause chain holds none of isNetworkError's exceptions.
                    Crashlytics.setString("type", "retrofit");
                    Crashlytics.setString("url", exception.getUrl());
                    Crashlytics.setBool("retrofitIsNetworkError",
                            exception.getKind() == RetrofitError.Kind.NETWORK);

                    logException = true;
                }

                // Status and reason are recorded whenever a response exists, including the skipped
                // 5xx case; resetCrashlyticsKeys clears them on the next call.
                Response ourResponse = exception.getResponse();
                if (ourResponse != null) {
                    Crashlytics.setInt("retrofitStatus", ourResponse.getStatus());
                    Crashlytics.setString("retrofitReason", ourResponse.getReason());

                    // Checks t itself, not its cause chain, so a wrapped ApiHttpException
                    // adds no API message.
                    if (t instanceof ApiHttpException) {
                        ApiError apiError = ((ApiHttpException) t).getApiError();
                        if (apiError != null) {
                            Crashlytics.setString("csApiErrorMessage", apiError.message);
                        }
                    }
                }
            } else if (hasCause(t, PicassoException.class)) {
                // The five status strings are compared with the message of t's direct cause. A
                // match sends a GA hit such as "Picasso: 404 Not Found" instead of a crash report.
                if (isNetworkError(t)) {
                    // Network errors are not reported as crashes
                } else if ("404 Not Found".equals(t.getCause().getMessage())
                        || "500 Internal Server Error".equals(t.getCause().getMessage())
                        || "502 Bad Gateway".equals(t.getCause().getMessage())
                        || "503 Service Unavailable".equals(t.getCause().getMessage())
                        || "504 Unsatisfiable Request (only-if-cached)".equals(
                        t.getCause().getMessage())) {
                    gaExceptionMessage = "Picasso: " + t.getCause().getMessage();
                } else {
                    PicassoException exception = findCause(t, PicassoException.class);
                    Crashlytics.setString("type", "picasso");
                    Crashlytics.setString("url", exception.url);

                    logException = true;
                }
            } else if (hasCause(t, BaseWebView.WebViewException.class)) {
                BaseWebView.WebViewException exception = findCause(t,
                        BaseWebView.WebViewException.class);
                // The listed codes go to GA with their code and message. Any other code is
                // reported as a crash together with the failing URL.
                switch (exception.errorCode) {
                    case -6: // ERROR_CONNECT
                    case -7: // ERROR_IO
                    case -8: // ERROR_TIMEOUT
                    case -11: // ERROR_FAILED_SSL_HANDSHAKE
                        gaExceptionMessage =
                                "WebView: " + exception.errorCode + ": " + exception.getMessage();
                        break;
                    default:
                        Crashlytics.setString("type", "web_view");
                        Crashlytics.setString("url", exception.failingUrl);

                        logException = true;
                }
            } else if (hasCause(t, AmazonClientException.class) && isNetworkError(t)) {
                // Network errors are not reported as crashes
            } else {
                // Any throwable matched by none of the branches above counts as an app error and
                // is reported as a crash.
                Crashlytics.setString("type", "app");
                logException = true;
            }

            // A crash report needs both a crash-worthy cause and a priority above WARN. Otherwise
            // a non-null short message goes straight to GA, and a null one goes through
            // reportException; the latter also covers the skipped interrupted-I/O, 5xx and network
            // cases. Example: an app error logged at Log.WARN sets logException, but 5 > 5 fails,
            // so it becomes a GA hit through reportException.
            if (logException && priority > Log.WARN) {
                Crashlytics.logException(t);
            } else if (gaExceptionMessage == null) {
                reportException(t);
            } else {
                sendExceptionHit(gaExceptionMessage);
            }

            // Also adds a breadcrumb line to the Crashlytics log, using the short GA message when
            // there is one.
            log(Log.ERROR, gaExceptionMessage == null ? t.getMessage() : gaExceptionMessage);
        }
    }

    /**
     * HTTP-kind Retrofit failures become "HTTP: " plus the Retrofit message; anything else is
     * described by the GA StandardExceptionParser.
     */
    public static void reportException(Throwable t) {
        if (initialized) {
            String gaExceptionMessage = null;
            if (hasCause(t, RetrofitError.class)) {
                RetrofitError exception = findCause(t, RetrofitError.class);
                if (exception.getKind() == RetrofitError.Kind.HTTP) {
                    gaExceptionMessage = "HTTP: " + exception.getMessage();
                }
            }

            if (gaExceptionMessage == null) {
                StandardExceptionParser exceptionParser =
                        new StandardExceptionParser(context, null);
                gaExceptionMessage = exceptionParser.getDescription(null, t);
            }

            sendExceptionHit(gaExceptionMessage);
        }
    }

    /**
     * Every hit is sent as non-fatal; without a tracker from setTracker, the hit is dropped.
     */
    public static void sendExceptionHit(String message) {
        if (initialized && tracker != null) {
            tracker.send(new HitBuilders.ExceptionBuilder().setDescription(message).setFatal(false).build());
        }
    }

    /**
     * Network failures are skipped. The two listed messages are kept in the hit text, and any
     * other message becomes the generic "Push Registration Failed".
     */
    public static void reportPushRegistrationFailure(IOException throwable) {
        if (initialized && !isNetworkError(throwable)) {
            String message = throwable.getMessage();

            if ("SERVICE_NOT_AVAILABLE".equals(message)
                    || "PHONE_REGISTRATION_ERROR".equals(message)) {
                sendExceptionHit("Push Registration Failed: " + message);
            } else {
                sendExceptionHit("Push Registration Failed");
            }
        }
    }

    /**
     * Numeric and boolean keys go back to 0 and false rather than to null.
     */
    private static void resetCrashlyticsKeys() {
        Crashlytics.setString("type", null);
        Crashlytics.setString("tag", null);
        Crashlytics.setString("message", null);
        Crashlytics.setString("url", null);
        Crashlytics.setBool("retrofitIsNetworkError", false);
        Crashlytics.setInt("retrofitStatus", 0);
        Crashlytics.setString("retrofitReason", null);
        Crashlytics.setString("placesConstraint", null);
        Crashlytics.setString("placesStatus", null);
        Crashlytics.setString("csApiErrorMessage", null);
    }

    /**
     * True if any cause in the chain is exactly one of these socket, timeout, DNS or TLS
     * exceptions, or is a hostname-verification IOException. SSLHandshakeException needs its own
     * entry next to SSLException because hasCause ignores subclasses.
     */
    public static boolean isNetworkError(Throwable t) {
        return (hasCause(t, SocketTimeoutException.class)
                || hasCause(t, ConnectTimeoutException.class)
                || hasCause(t, SSLHandshakeException.class)
                || hasCause(t, UnknownHostException.class)
                || hasCause(t, ConnectException.class)
                || hasCause(t, SSLException.class)
                || hasCause(t, SocketException.class)
                || isHostnameVerificationError(t));
    }

    /**
     * Compares getClass with ==, so only the exact class matches; a null t returns false.
     */
    private static boolean hasCause(Throwable t, Class with) {
        while (t != null) {
            if (t.getClass() == with) {
                return true;
            }
            t = t.getCause();
        }
        return false;
    }
    
    /**
     * Matches only a plain IOException, not a subclass, whose message has the form "Hostname
     * <host> not verified: ...".
     */
    public static boolean isHostnameVerificationError(Throwable t) {
        while (t != null) {
            if (t.getClass() == IOException.class
                    && t.getMessage() != null
                    && t.getMessage().startsWith("Hostname ")
                    && t.getMessage().contains("not verified:")) {
                return true;
            }
            t = t.getCause();
        }
        return false;
    }

    /**
     * Returns the first exact match in the chain, or null. Callers here use it only after hasCause
     * found a match, so the result is non-null for them.
     */
    private static <T> T findCause(Throwable t, Class<T> with) {
        while (t != null) {
            if (t.getClass() == with) {
                return (T) t;
            }
            t = t.getCause();
        }
        return null;
    }

    /**
     * Unlisted levels appear as their number, for example "2" for Log.VERBOSE.
     */
    private static String levelName(int level) {
        String levelName;
        switch (level) {
            case Log.DEBUG:
                levelName = "D";
                break;
            case Log.INFO:
                levelName = "I";
                break;
            case Log.WARN:
                levelName = "W";
                break;
            case Log.ERROR:
                levelName = "E";
                break;
            default:
                levelName = String.valueOf(level);
                break;
        }
        return levelName;
    }
}
