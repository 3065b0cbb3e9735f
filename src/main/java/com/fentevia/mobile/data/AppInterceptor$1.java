/*
 * Wraps a response body so that reads pass through Okio's GzipSource and return decompressed
 * bytes; the content type is kept and the length is reported as unknown.
 */
package com.fentevia.mobile.data;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;

/**
 * Reads a gzip-encoded body as its decompressed content.
 */
class AppInterceptor$1 extends ResponseBody {
    public final ResponseBody delegate;

    public AppInterceptor$1(ResponseBody body) {
        this.delegate = body;
    }

    @Override public final MediaType contentType() {
        return delegate.contentType();
    }

    @Override public final long contentLength() {
        // -1 means unknown length, since the decompressed size is not known before reading.
        return -1;
    }

    @Override
    public final BufferedSource source() {
        return Okio.buffer(new GzipSource(delegate.source()));
    }
}
