package com.fentevia.mobile.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fentevia.mobile.CsApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import timber.log.Timber;

/**
 * For every response carrying a Date header, stores the gap between the device clock and the
 * server clock in the default shared preferences under "timeDiff".
 */
public class DateInterceptor implements Interceptor {
    public final Context context;

    public DateInterceptor(CsApp app) {
        context = app;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Response response = realChain.a(realChain.e);
        // The client time is read after the response arrives, so the stored gap includes network
        // latency.
        long clientTime = System.currentTimeMillis();
        String rawDate = Response.d(response, "Date");
        if (rawDate != null) {
            Date serverDate = null;
            try {
                // HTTP dates use English day and month names, so parsing is pinned to Locale.US.
                SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
                serverDate = format.parse(rawDate);
            } catch (ParseException e) {
                // On a parse failure the error is only logged and the previous stored value stays.
                Timber.e(e, "Can not parse date: %s", rawDate);
            }
            if (serverDate != null) {
                // Positive when the device is ahead. For example, client 1000500 ms and server
                // 1000000 ms give 500.
                long diff = clientTime - serverDate.getTime();
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                prefs.edit().putLong("timeDiff", diff).apply();
            }
        }
        return response;
    }
}
