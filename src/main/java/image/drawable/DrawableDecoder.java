/*
 * Accepts every Drawable and wraps it unchanged in a GenericDrawableResource, ignoring the
 * requested size and options. A null source yields a null resource.
 */
package image.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

/** Passes a {@link Drawable} through unchanged, wrapped as a resource. */
public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public Resource<Drawable> decode(
            Drawable source, int outWidth, int outHeight, Options options) {
        return GenericDrawableResource.create(source);
    }

    @Override
    public boolean handles(Drawable source, Options options) {
        return true;
    }
}
