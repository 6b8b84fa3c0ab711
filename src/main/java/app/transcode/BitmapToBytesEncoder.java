package app.transcode;

import android.graphics.Bitmap;

import app.bytes.ByteArrayResource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.ByteArrayOutputStream;

public class BitmapToBytesEncoder implements ResourceTranscoder<Bitmap, byte[]> {

    private final Bitmap.CompressFormat format;
    private final int quality;

    /**
     * Defaults to JPEG at quality 100; JPEG keeps no alpha channel.
     */
    public BitmapToBytesEncoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapToBytesEncoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    /**
     * Compresses the bitmap, recycles the input resource and returns the compressed bytes.
     *
     * @param data    The {@link Resource} containing the Bitmap data
     *                that will be encoded.
     * @param options The options to apply when encoding.
     */
    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> data, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        Bitmap bitmap = data.get();
        bitmap.compress(format, quality, os);
        // The input is recycled right after compression, so callers must not touch that Bitmap
        // resource again.
        data.recycle();

         return new ByteArrayResource(os.toByteArray());
    }
}
