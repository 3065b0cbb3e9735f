// Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (firebase-perf's dependencies
// need appcompat 1.7 / androidx.core 1.9, which this build cannot link): runs the OkHttp call as given,
// with no performance trace.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
