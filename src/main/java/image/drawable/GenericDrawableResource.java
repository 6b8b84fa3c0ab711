package image.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

/**
 * A resource that wraps a generic {@link Drawable}.
 *
 * <p>Its size is estimated as 4 bytes per pixel of the drawable's intrinsic size.
 */
final class GenericDrawableResource extends DrawableResource<Drawable> {
    private GenericDrawableResource(Drawable drawable) {
        super(drawable);
    }

    /**
     * Null in, null out, so a null drawable yields no resource.
     */
    static Resource<Drawable> create(Drawable drawable) {
        if (drawable != null) {
            return new GenericDrawableResource(drawable);
        } else {
            return null;
        }
    }

    @Override
    public Class<Drawable> getResourceClass() {
        // Reports the drawable's runtime class, for example ColorDrawable, not Drawable itself.
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    // getIntrinsicWidth() can return -1 for some drawables, so the size is at least 1.
    @Override
    public int getSize() {
        // A -1 × -1 drawable gives 4; -1 × 50 gives -200, which becomes 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }
}
