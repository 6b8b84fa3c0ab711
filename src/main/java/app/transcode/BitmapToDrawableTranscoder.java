/*
 * A Glide ResourceTranscoder that turns a Bitmap resource into a BitmapDrawable resource using the
 * stored Resources. It delegates to LazyBitmapDrawableResource, so the drawable is created when
 * the resource is read.
 */
package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * An {@link ResourceConverter} that converts {@link Bitmap}s into {@link BitmapDrawable}s.
 */
public class BitmapToDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public BitmapToDrawableTranscoder(@NonNull Resources resources) {
        // Null Resources are rejected at construction rather than at the first transcode.
        this.resources = Preconditions.checkNotNull(resources);
    }

    @NonNull
    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> data, @NonNull Options options) {
        return LazyBitmapDrawableResource.obtain(resources,data);
    }
}
