/*
 * Holds the current chat theme and the user's overrides in one shared instance, and turns them
 * into colors, drawables and background images for views. Each color getter checks, in order, an
 * override field when it isn't -2, then the theme model's color string, then a fixed fallback when
 * there is no theme or the string doesn't parse. applyThemeBackground picks a solid color, a
 * two-color gradient, a cached or downloaded bitmap, or the theme folder's bg_theme.webp. Each
 * image path ends by computing the bitmap's average color and posting it on the EventBus with code
 * 127. Callers should set theme, remote, themeFolder, backgroundUrl, backgroundSize and the blur
 * values before asking for a background.
 */
package app.sms;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.contacts3.BitmapCache;
import app.contacts3.ConfirmDialog;
import app.contacts3.ImageUtils;
import app.event.MessageState;
import logging.AppLogger;
import app.settings.AppConstants;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.GlideException;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.ThemeModelOS13;

import jp.wasabeef.blurry.Blurry;

import org.greenrobot.eventbus.EventBus;


public class ThemeManager {

    private static ThemeManager instance;
    private ThemeModelOS13 theme;
    /**
     * When true, theme images and bg_theme.webp are loaded from AppConstants.themeDir instead of
     * the bundled asset themes folder.
     */
    private boolean remote;
    /**
     * Average color of the last background bitmap shown, or 0 before any image background has
     * loaded.
     */
    private int averageColor;
    private int blurRadius;
    private int blurAlpha;
    private int colorOverlay;
    /**
     * Null or empty means no custom background, the literal "true" means a gradient described by
     * backgroundSize, and any other value is loaded as an image address.
     */
    private String backgroundUrl;
    /**
     * Read only for gradient backgrounds, as two decimal color ints split by a slash, for example
     * "-16777216/-1" for opaque black to opaque white.
     */
    private String backgroundSize;
    private String labelText;
    /**
     * -2 means "no override". -1 can't play that role because it is the packed int for opaque
     * white; the same sentinel is used by the other override fields below.
     */
    private int sentColorOverride = -2;
    private int receiveColorOverride = -2;
    private String stringExtra;
    private String themeFolder;
    private int primaryCustomValue = -2;
    private int secondaryCustomValue = -2;
    private int titleColorOverride = -2;


    /**
     * Creates the instance on first use; setInstance can later replace it or set it back to null
     * so that the next call builds a fresh one.
     */
    public static ThemeManager getInstance() {
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    private ThemeManager() {
    }

    public void loadThemeImage(Context context, ImageView imageView, String imageName) {
        try {
            String url = isRemote() ? AppConstants.themeDir : "file:///android_asset/themes/";
            Glide.with(context)
                    .load(url + themeFolder + "/" + imageName)
                    .into(imageView);
        } catch (Exception e) {
            imageView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Needs theme to be set: with a null theme the getCato call throws, and the catch falls back
     * to white.
     */
    public void applyThemeBackground(ImageView imageView, Context context) {
        try {
            // Default-category themes with no custom background get a flat fill from
            // getBackgroundColor and no EventBus post.
            if (theme.getCato().equals(AppConstants.defaultCategory) && (backgroundUrl == null || backgroundUrl.isEmpty())) {
                imageView.setBackgroundColor(getBackgroundColor());
            } else if (backgroundUrl != null && !backgroundUrl.isEmpty()) {
                // "true" selects a gradient: with backgroundSize "-16777216/-1" the two parsed
                // ints are passed as the gradient's start and end colors. A missing slash or a
                // non-number throws, which lands in the catch.
                if (backgroundUrl.equals("true")) {
                    String[] split = backgroundSize.split("/");
                    imageView.setBackground(ImageUtils.createGradientDrawable(new int[]{Integer.parseInt(split[0]), Integer.parseInt(split[1])}, imageView));
                } else {
                    // Reuses the scaled bitmap cached under "BITMAP_BACKGROUND", so the custom
                    // image is downloaded and scaled only while that cache entry is empty.
                    Bitmap bitmap = BitmapCache.getInstance().getBitmap("BITMAP_BACKGROUND");
                    if (bitmap != null) {
                        applyBitmapBackground(bitmap, imageView, context);
                    } else {
                        Glide.with(context)
                                .asBitmap()
                                .load(backgroundUrl)
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        // submit() delivers the result off the main thread, and
                                        // views may only be touched on the main thread, so the
                                        // scaling, caching and display are posted to the main
                                        // looper.
                                        Handler mainHandler = new Handler(Looper.getMainLooper());
                                        mainHandler.post(() -> {
                                            Bitmap scaled = ImageUtils.scaleToScreen(resource);
                                            BitmapCache.getInstance().putBitmap("BITMAP_BACKGROUND", scaled);
                                            applyBitmapBackground(scaled, imageView, context);
                                        });
                                        // Returning false lets Glide finish its normal handling of
                                        // the request; the listener only adds side effects.
                                        return false;
                                    }

                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        AppLogger.logError(e);
                                        return false;
                                    }
                                })
                                .submit();
                    }
                }
            } else {
                // Without a custom background the image is the theme folder's bg_theme.webp, read
                // from the bundled assets when not remote.
                if (!remote) {
                    Glide.with(context)
                            .asBitmap()
                            .load("file:///android_asset/themes/" + themeFolder + "/bg_theme.webp")
                            .listener(new RequestListener<Bitmap>() {

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    Handler mainHandler = new Handler(Looper.getMainLooper());
                                    mainHandler.post(() -> {
                                        imageView.setImageBitmap(resource);
                                        // The average color is stored before posting, so
                                        // getAverageColor already returns the new value when
                                        // subscribers handle the event.
                                        averageColor = ConfirmDialog.getAverageColor(resource);
                                        EventBus.getDefault().post(new MessageState(127, averageColor));
                                    });
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    AppLogger.logError(e);
                                    return false;
                                }
                            })
                            .submit();
                } else {
                    // Same as the branch above, but the folder is resolved under
                    // AppConstants.themeDir.
                    Glide.with(context)
                            .asBitmap()
                            .load(AppConstants.themeDir + themeFolder + "/bg_theme.webp")
                            .listener(new RequestListener<Bitmap>() {

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    Handler mainHandler = new Handler(Looper.getMainLooper());
                                    mainHandler.post(() -> {
                                        imageView.setImageBitmap(resource);
                                        averageColor = ConfirmDialog.getAverageColor(resource);
                                        EventBus.getDefault().post(new MessageState(127, averageColor));
                                    });
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    AppLogger.logError(e);
                                    return false;
                                }
                            })
                            .submit();
                }

            }
        } catch (Exception e) {
            // Any failure in choosing or starting the background still posts white as the average
            // color, so subscribers waiting on code 127 always get a value.
            e.printStackTrace();
            imageView.setBackgroundColor(Color.WHITE);
            EventBus.getDefault().post(new MessageState(127, Color.WHITE));
        }
    }

    /**
     * Shows the bitmap, blurred when either blur setting is non-zero, then records its average
     * color and posts it with code 127.
     */
    private void applyBitmapBackground(Bitmap bitmap, ImageView imageView, Context context) {
        if (blurAlpha != 0 || blurRadius != 0) {
            int blurColor;
            // The digits are read as hex. For example, blurAlpha 50 gives "#50000000", black at
            // alpha 0x50 (80 of 255). Values from 10 to 99 always give eight hex digits.
            if (blurAlpha >= 10) {
                // blurAlpha supplies the alpha digits of a black overlay color
                blurColor = parseColor(("#" + blurAlpha) + "000000");
            } else {
                blurColor = AppConstants.colorShadowLight;
            }
            // Raises the radius to at least 1, so blurAlpha 40 with blurRadius 0 still blurs, with
            // radius 1.
            int blurRange = Math.max(blurRadius, 1);
            Blurry.with(context)
                    .radius(blurRange)
                    .color(blurColor)
                    .from(bitmap)
                    .into(imageView);
        } else {
            imageView.setImageBitmap(bitmap);
        }
        // Computed from the unblurred bitmap, whichever way it was displayed.
        averageColor = ConfirmDialog.getAverageColor(bitmap);
        EventBus.getDefault().post(new MessageState(127, averageColor));
    }

    /**
     * Each non-null view gets its own GradientDrawable; null entries are skipped, as in the other
     * varargs helpers below.
     */
    public void setRoundedBackground(int color, View... views) {
        for (View view : views) {
            if (view != null) {
                GradientDrawable bg = new GradientDrawable();
                // GradientDrawable corner radii are in pixels, so this doesn't scale with screen
                // density.
                bg.setCornerRadius(12);
                bg.setColor(color);
                view.setBackground(bg);
            }
        }
    }

    public void setBackgroundResources(int res, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setBackgroundResource(res);
            }
        }
    }

    public void setImageTint(int color, ImageView... imageViews) {
        for (ImageView imageView : imageViews) {
            if (imageView != null) {
                imageView.setColorFilter(color);
            }
        }
    }

    public void setTextColors(int color, TextView... textViews) {
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setTextColor(color);
            }
        }
    }

    public void setTypefaces(Typeface typeface, TextView... textViews) {
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setTypeface(typeface);
            }
        }
    }

    /**
     * The colors run top to bottom, GradientDrawable's default orientation; the drawable is built
     * even when view is null.
     */
    public void setGradientBackground(View view, int[] res) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColors(res);
        if (view != null) view.setBackground(background);
    }

    public void setCircleGradient(View view, int[] res) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColors(res);
        if (view != null) view.setBackground(background);
    }

    public void setRoundedStrokeBackground(View view, int res, int round) {
        GradientDrawable draw = new GradientDrawable();
        draw.setShape(GradientDrawable.RECTANGLE);
        // Eight values give the x and y radius of each of the four corners, so every corner gets
        // the same round radius.
        draw.setCornerRadii(new float[]{round, round, round, round, round, round, round, round});
        draw.setColor(res);
        draw.setStroke(3, 1);
        view.setBackground(draw);
    }

    /**
     * A null category on the theme is replaced with AppConstants.defaultCategory and written back
     * into the model, so later calls and getCato readers see the default too.
     */
    public String getCategory() {
        if (theme != null) {
            if (theme.getCato() == null) {
                theme.setCato(AppConstants.defaultCategory);
            }
            return theme.getCato();
        }
        return AppConstants.defaultCategory;
    }

    /**
     * A null theme or a color string that doesn't parse both fall back to white.
     */
    public int getBackgroundColor() {
        try {
            return parseColor(theme.getBg_app());
        } catch (Exception e) {
            e.printStackTrace();
            return parseColor("#FFFFFF");
        }
    }

    public int getReceiveBubbleColor(Context context) {
        try {
            // An override set through setReceiveColorOverride wins even when the theme is null;
            // otherwise a missing theme or an unparseable string gives the colorGrayMessage
            // resource.
            if (receiveColorOverride != -2) {
                return receiveColorOverride;
            }
            return Color.parseColor(theme.getColor_chat_receive());
        } catch (Exception e) {
            return ContextCompat.getColor(context, R.color.colorGrayMessage);
        }
    }

    public int getSentBubbleColor(Context context) {
        try {
            // Same order as the receive color, with colorGreen as the fallback resource.
            if (sentColorOverride != -2) {
                return sentColorOverride;
            }
            return Color.parseColor(theme.getColor_chat_sent());
        } catch (Exception e) {
            return ContextCompat.getColor(context, R.color.colorGreen);
        }
    }

    /**
     * Text colour of received bubbles: the chosen one (primaryCustomValue) or else the theme's.
     */
    public int getInboxTextColor() {
        try {
            if (primaryCustomValue != -2) {
                return primaryCustomValue;
            }
            // Falls back to black when the theme is null or its string doesn't parse.
            return parseColor(theme.getColor_text_receive());
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    /**
     * Text colour of sent bubbles: the chosen one (secondaryCustomValue) or else the theme's.
     */
    public int getSentTextColor() {
        try {
            if (secondaryCustomValue != -2) {
                return secondaryCustomValue;
            }
            // Falls back to white, matching the usual sent-bubble contrast.
            return parseColor(theme.getColor_text_sent());
        } catch (Exception e) {
            return Color.WHITE;
        }
    }

    /**
     * This getter and the header and icon getters below have no override step: theme string first,
     * then a fixed hex fallback.
     */
    public int getSmsContentColor() {
        try {
            return parseColor(theme.getColor_content_sms());
        } catch (Exception e) {
            return parseColor("#8A8A8E");
        }
    }

    public int getHeaderColor() {
        try {
            return parseColor(theme.getColor_header());
        } catch (Exception e) {
            return parseColor("#efefef");
        }
    }

    public int getIconColor() {
        try {
            return parseColor(theme.getColor_icon());
        } catch (Exception e) {
            e.printStackTrace();
            return parseColor("#1181FF");
        }
    }

    public int getTitleColor() {
        try {
            // Resolves like the bubble colors: override, then the theme string, then "#313131".
            if (titleColorOverride != -2) {
                return titleColorOverride;
            }
            return parseColor(theme.getColor_title_sms());
        } catch (Exception e) {
            return parseColor("#313131");
        }
    }

    /**
     * Returns null when no theme is set, so callers must handle a missing font name.
     */
    public String getFontName() {
        if (theme != null) {
            return theme.getName_font();
        }
        return null;
    }

    private int parseColor(String color) {
        return Color.parseColor(color);
    }

    public static void setInstance(ThemeManager instance) {
        ThemeManager.instance = instance;
    }

    public ThemeModelOS13 getTheme() {
        return theme;
    }

    public void setTheme(ThemeModelOS13 theme) {
        this.theme = theme;
    }

    public boolean isRemote() {
        return remote;
    }

    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    public int getAverageColor() {
        return averageColor;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public void setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
    }

    public int getBlurAlpha() {
        return blurAlpha;
    }

    public void setBlurAlpha(int blurAlpha) {
        this.blurAlpha = blurAlpha;
    }

    public void setColorOverlay(int overlay) {
        this.colorOverlay = overlay;
    }

    /**
     * Returns 0, the packed int for fully transparent, when the theme is null or its value doesn't
     * parse.
     */
    public int getRealTimeBlur() {
        try {
            return parseColor(theme.getReal_time_blur());
        } catch (Exception e) {
            return 0;
        }
    }

    public void setReceiveColorOverride(int receiveColorOverride) {
        this.receiveColorOverride = receiveColorOverride;
    }

    public void setSentColorOverride(int sentColorOverride) {
        this.sentColorOverride = sentColorOverride;
    }

    public void setTitleColorOverride(int titleColorOverride) {
        this.titleColorOverride = titleColorOverride;
    }

    /**
     * Never returns null, so callers can set the result on a TextView directly.
     */
    public String getLabelText() {
        return labelText == null ? "" : labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public String getBackgroundSize() {
        return backgroundSize;
    }

    public void setBackgroundSize(String backgroundSize) {
        this.backgroundSize = backgroundSize;
    }

    public String getStringExtra() {
        return stringExtra;
    }

    public void setStringExtra(String stringExtra) {
        this.stringExtra = stringExtra;
    }

    /**
     * Returns the field as set, null when it was never set; loadThemeImage and the bg_theme.webp
     * paths would then put the text "null" into the image address.
     */
    public String getThemeFolder() {
        try {
            return themeFolder;
        } catch (Exception e) {
            return "001$default_theme";
        }

    }

    public void setThemeFolder(String themeFolder) {
        this.themeFolder = themeFolder;
    }

    public int getPrimaryCustomValue() {
        return primaryCustomValue;
    }

    public void setPrimaryCustomValue(int primaryCustomValue) {
        this.primaryCustomValue = primaryCustomValue;
    }

    public int getSecondaryCustomValue() {
        return secondaryCustomValue;
    }

    public void setSecondaryCustomValue(int secondaryCustomValue) {
        this.secondaryCustomValue = secondaryCustomValue;
    }
}
