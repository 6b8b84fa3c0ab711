package image.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * A helper class for loading {@link Drawable}s.
 */
public final class ResourceDrawables {
  /**
   * Starts true and is cleared once AppCompat classes turn out to be missing. After that, every
   * load in the process goes straight to ResourcesCompat. volatile makes the change visible to
   * other threads.
   */
  private static volatile boolean useAppCompatResources = true;

  /**
   * Tries AppCompat first. A missing resource there falls through to ResourcesCompat. An
   * IllegalStateException is rethrown only when both contexts have the same package name.
   */
  private static Drawable loadDrawable(
          Context originalContext,
          Context context,
          int id,
          Resources.Theme theme) {
    try {
      if (useAppCompatResources) {
        return loadAppCompatDrawable(context, id, theme);
      }
    } catch (NoClassDefFoundError e) {
      // app compat not found
      useAppCompatResources = false;
    } catch (IllegalStateException e) {
      // Rethrow when both contexts belong to the same package; otherwise load the drawable
      // directly from the given context.
      if (originalContext.getPackageName().equals(context.getPackageName())) {
        throw e;
      }
      return ContextCompat.getDrawable(context, id);
    } catch (Resources.NotFoundException e) {
      // Do nothing.
    }
    // With no theme given, the loading context's own theme is used.
    return loadFallbackDrawable(
            context, id, theme != null ? theme : context.getTheme());
  }

  private static Drawable loadAppCompatDrawable(
          Context context, int id, Resources.Theme theme) {
    Context toUse = context;
    if (theme != null) {
      // The wrapper applies the requested theme. Its configuration comes from the theme's
      // resources, so resources resolve for that configuration rather than the context's.
      ContextThemeWrapper themedContext = new ContextThemeWrapper(context, theme);
      themedContext.applyOverrideConfiguration(theme.getResources().getConfiguration());
      toUse = themedContext;
    }
    return AppCompatResources.getDrawable(toUse, id);
  }

  /**
   * Loads and returns the {@link Drawable} for the given ID loaded from the given
   * {@link Context}.
   *
   * @param context The {@link Context} to load the {@link Drawable} from.
   * @param resourceId The resource ID of the {@link Drawable} to load.
   * @param theme The resource theme to apply or {@code null} to use the theme from the given
   *              {@link Context}.
   * @return The loaded {@link Drawable}.
   *
   * @see #getDrawableForContext(Context, Context, int)
   */
  public static Drawable getDrawable(
          Context context, int resourceId, Resources.Theme theme) {
    // Both arguments are the same context, so an IllegalStateException from AppCompat is always
    // rethrown.
    return loadDrawable(context, context, resourceId, theme);
  }

  /**
   * Loads and returns the {@link Drawable} for the given ID loaded from the given
   * context, using the context's theme.
   *
   * @param originalContext The context whose package is compared with {@code context} when
   *                        loading through AppCompat fails.
   * @param context         The {@link Context} to load the {@link Drawable} from.
   * @param resourceId      The resource ID of the {@link Drawable} to load from the given
   *                        {@link Context}.
   * @return The loaded {@link Drawable}.
   */
  public static Drawable getDrawableForContext(
          Context originalContext, Context context, int resourceId) {
    return loadDrawable(originalContext, context, resourceId, /*theme=*/ null);
  }

  private static Drawable loadFallbackDrawable(
          Context context,
          int id,
          Resources.Theme theme) {
    return ResourcesCompat.getDrawable(context.getResources(), id, theme);
  }
}
