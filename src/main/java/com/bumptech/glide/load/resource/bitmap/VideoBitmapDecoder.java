/*
 * Decodes one frame of a video, read from a ParcelFileDescriptor, into a Bitmap resource backed by
 * the pool d. decode reads the frame time from option a and the optional frame option from b. It
 * then opens a MediaMetadataRetriever on the descriptor, picks the getFrameAtTime overload that
 * fits those values, and wraps the bitmap with the pool. The requested width and height are
 * ignored, and handles accepts every source.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;

public class VideoBitmapDecoder implements ResourceDecoder {
    /**
     * Frame time in microseconds; the default -1 takes the retriever's default frame.
     */
    public static final Option<Long> a = Option.disk("com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame", Long.valueOf(-1L), new VideoBitmapDecoder$1());
    /**
     * Frame option passed to getFrameAtTime along with the time; it is null by default, and the
     * cache key changes only when it is set.
     */
    public static final Option<Integer> b = Option.disk("com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.FrameOption", null, new VideoBitmapDecoder$2());
    private static final VideoBitmapDecoder$MediaMetadataRetrieverFactory c = new VideoBitmapDecoder$MediaMetadataRetrieverFactory();
    private final BitmapPool d;
    private final VideoBitmapDecoder$MediaMetadataRetrieverFactory e;

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        return a((ParcelFileDescriptor) source, options);
    }

    public VideoBitmapDecoder(BitmapPool pool) {
    	this(pool, c);
    }

    private VideoBitmapDecoder(BitmapPool bitmapPool, VideoBitmapDecoder$MediaMetadataRetrieverFactory retrieverFactory) {
        this.d = bitmapPool;
        this.e = retrieverFactory;
    }

    private Resource<Bitmap> a(ParcelFileDescriptor fileDescriptor, Options options) throws IOException {
        long frameTimeMicros = options.get(a).longValue();
        // Only -1 is allowed below zero; for example -5 throws, while 0 and -1 pass.
        if (frameTimeMicros < 0 && frameTimeMicros != -1) {
            throw new IllegalArgumentException("Requested frame must be non-negative, or DEFAULT_FRAME, given: " + frameTimeMicros);
        }
        Integer integer = options.get(b);
        MediaMetadataRetriever mediaMetadataRetriever = VideoBitmapDecoder$MediaMetadataRetrieverFactory.a();

        Bitmap result;
        try {
            mediaMetadataRetriever.setDataSource(fileDescriptor.getFileDescriptor());
            // With -1 the frame option is ignored; a set time with no option uses the one-argument
            // overload.
            if (frameTimeMicros == -1) {
                result = mediaMetadataRetriever.getFrameAtTime();
            } else if (integer == null) {
                result = mediaMetadataRetriever.getFrameAtTime(frameTimeMicros);
            } else {
                result = mediaMetadataRetriever.getFrameAtTime(frameTimeMicros, integer.intValue());
            }
        } catch (RuntimeException e) {
            throw new IOException(e);
        } finally {
            mediaMetadataRetriever.release();
        }

        fileDescriptor.close();
        return BitmapResource.obtain(result, d);
    }

	@Override
	public final boolean handles(Object source, Options options) throws IOException {
        return true;
	}
}
