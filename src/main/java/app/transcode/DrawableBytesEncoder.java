/*
 * A Glide ResourceTranscoder that picks an encoder by the drawable's runtime type. A
 * BitmapDrawable's bitmap is wrapped in a pool-backed BitmapResource and sent to the bitmap
 * encoder. A GifDrawable resource goes to the GIF encoder unchanged. Any other drawable yields
 * null. The encoders are injected, so the output format depends on them.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * An {@link ResourceConverter} that converts {@link
 * BitmapDrawable}s and {@link GifDrawable}s into byte arrays
 * by handing them to the matching converter.
 */
public final class DrawableBytesEncoder implements ResourceTranscoder<Drawable, byte[]> {

    private final BitmapPool bitmapPool;
    private final ResourceTranscoder<Bitmap, byte[]> bitmapEncoder;
    private final ResourceTranscoder<GifDrawable, byte[]> gifEncoder;

    public DrawableBytesEncoder(@NonNull BitmapPool bitmapPool,
                                @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapEncoder,
                                @NonNull ResourceTranscoder<GifDrawable, byte[]> gifEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    /**
     * Transcode the given resource.
     *
     * @param resource The resource to transcode.
     * @param options  The configuration options to apply when transcoding.
     */
    @Override
    public Resource<byte[]> transcode(Resource<Drawable> resource, Options options) {
        Drawable drawable = resource.get();

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // The new BitmapResource ties the bitmap to bitmapPool. Any recycling done by the
            // bitmap encoder acts on this new resource, not on the incoming Drawable resource.
            Resource<Bitmap> posteriorResource = BitmapResource.obtain(bitmapDrawable.getBitmap(), bitmapPool);
            Resource<byte[]> result = bitmapEncoder.transcode(posteriorResource, options);
            return result;
        } else if (drawable instanceof GifDrawable) {
            return gifEncoder.transcode(castToGif(resource), options);
        }

        // Any other Drawable type, such as a ColorDrawable, reaches this line and returns null, so
        // callers must handle a null result.
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Resource<GifDrawable> castToGif(Resource<Drawable> resource) {
        // The double cast through Resource<?> is needed because Java generics do not convert
        // Resource<Drawable> to Resource<GifDrawable> directly. It is only reached after the
        // instanceof check.
        return (Resource<GifDrawable>) (Resource<?>) resource;
    }
}
