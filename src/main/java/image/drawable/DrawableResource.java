package image.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A resource wrapping a {@link Drawable}.
 *
 * @param <T> The resource type (must extend {@link Drawable}).
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    protected final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    /**
     * Returns a new {@link Drawable} created from the wrapped drawable's constant state, so that
     * callers do not share one instance, or the wrapped drawable itself if it has no constant
     * state.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        // Copies made from one constant state still share that state until a caller calls mutate()
        // on its copy.
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            // Some {@link Drawable} implementations do not override {@link Drawable#getConstantState()}.
            // Let's return the original {@code drawable} in this case.
            return drawable;
        } else {
            // Creates a clone of {@link Drawable.ConstantState} and return a new instance of {@link
            // Drawable}.
            return (T) constantState.newDrawable();
        }
    }

    /**
     * Only bitmap-backed drawables get their bitmap prepared ahead of drawing; any other drawable
     * is left untouched.
     */
    @Override
    public void initialize() {
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
