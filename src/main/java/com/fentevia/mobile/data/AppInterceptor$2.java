/*
 * Wraps a response body so that reads pass through an InflaterSource, keeping the content type and
 * reporting the length as unknown.
 */
package com.fentevia.mobile.data;

import java.util.zip.Inflater;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.InflaterSource;
import okio.Okio;

/**
 * Reads a deflate-encoded body as its decompressed content.
 */
class AppInterceptor$2 extends ResponseBody {
    public final ResponseBody delegate;

    public AppInterceptor$2(ResponseBody body) {
        this.delegate = body;
    }

    @Override public final MediaType contentType() {
        return delegate.contentType();
    }

    @Override public final long contentLength() {
        return -1;
    }

    @Override
    public final BufferedSource source() {
        // A default Inflater expects zlib-wrapped deflate data, and each call to source starts a
        // fresh decompressor over the delegate.
        return Okio.buffer(
                new InflaterSource(delegate.source(), new Inflater()));
    }
}
