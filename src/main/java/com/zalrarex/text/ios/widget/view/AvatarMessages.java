/*
 * Draws a contact avatar either as the first letter of a name on a filled circle or as a bitmap
 * clipped to a circle. A theme code prefix chosen with setNameTheme changes the look. onLayout
 * records the view size and starts Glide loads at that size; each result is posted to the main
 * looper, stored in a field, and triggers a redraw. When the image load fails, a resource path is
 * swapped for a theme-specific drawable and loaded once more. Theme codes starting with "008" also
 * draw an overlay bitmap.
 */
package com.zalrarex.text.ios.widget.view;

import com.bumptech.glide.request.RequestListener;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import com.zalrarex.text.ios.R;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;


import logging.AppLogger;

public class AvatarMessages extends AppCompatImageView {

    private Paint textPaint, bitmapPaint, circlePaint;
    private Bitmap bitmapImage, ledBitmap;
    /**
     * A non-empty name selects the initial-letter mode in onDraw and stops onLayout from loading
     * pathImage.
     */
    private String name = "";
    private int viewWidth, viewHeight;
    /**
     * The prefixes "006", "007" and "008" select the TikTok, Cacao and LED branches in
     * updatePathImage and onDraw.
     */
    private String nameTheme = "";
    private String pathImage;
    private Path clipPath;
    /**
     * Read in init, which the constructors call, and in setColorStyle, which recolors
     * circlePaint.
     */
    private String colorStyle = "#9A9FAB";

    public AvatarMessages(Context context) {
        super(context);
        init();
    }

    public AvatarMessages(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvatarMessages(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * A failed load leaves ledBitmap unchanged. Returning false from both callbacks lets Glide
     * carry on with its default handling.
     */
    private void loadLedBitmap(String resourcePath) {
        Handler handler = new Handler(Looper.getMainLooper());
        // The override uses the size recorded in the most recent onLayout, so calls made before
        // layout request a size of 0.
        RequestBuilder<Bitmap> loadAvatarBitmap = (RequestBuilder<Bitmap>) Glide.with(getContext()).asBitmap().load(resourcePath).override(viewWidth, viewHeight);
        loadAvatarBitmap.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(final Bitmap bitmap, Object model, Target<Bitmap> target,
                                           DataSource dataSource, boolean isFirstResource) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ledBitmap = bitmap;
                        invalidate();
                    }
                });
                return false;
            }
        }).submit();
    }

    private void loadBitmap(String pathImage) {
        Handler handler = new Handler(Looper.getMainLooper());
        RequestBuilder<Bitmap> loadAvatarBitmap = (RequestBuilder<Bitmap>) Glide.with(getContext()).asBitmap().load(pathImage).override(viewWidth, viewHeight);
        loadAvatarBitmap.listener(new RequestListener<Bitmap>() {

            @Override
            public boolean onLoadFailed(final GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // The retry happens only when updatePathImage changed the path. A failing fallback
                // maps to itself, so the path is unchanged and retrying stops rather than looping.
                AppLogger.logError(e);
                try {
                    String previousPath = AvatarMessages.this.pathImage;
                    updatePathImage();
                    if (previousPath == null || !previousPath.equals(AvatarMessages.this.pathImage)) {
                        loadBitmap(AvatarMessages.this.pathImage);
                    }
                    invalidate();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(final Bitmap bitmap, Object model, Target<Bitmap> target,
                                           DataSource dataSource, boolean isFirstResource) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        bitmapImage = bitmap;
                        invalidate();
                    }
                });
                return false;
            }
        }).submit();
    }

    private void updatePathImage() {
        if (this.pathImage.startsWith("android.resource://")) {
            if (isLedTheme()) {
                this.pathImage = resourceUri(R.drawable.ic_user);
            } else if (isTikTokTheme()) {
                this.pathImage = resourceUri(R.drawable.ic_avatar_tiktok);
            } else if (isCacaoTheme()) {
                this.pathImage = resourceUri(R.drawable.ic_avatar_cacaotalk);
            }
        }
    }

    /**
     * Each constructor calls this before any setter, so circlePaint starts with the default
     * colorStyle.
     */
    public void init() {
        // setting scale type for image view
        setScaleType(ImageView.ScaleType.CENTER_CROP);

        bitmapPaint = new Paint();

        // for circle view with text
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);

        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.parseColor(colorStyle));
        clipPath = new Path();
    }

    // onDraw method for drawing bitmap in circle form
    @Override
    protected void onDraw(Canvas canvas) {
        if (this.name != null && !this.name.isEmpty()) {
            // In LED mode the overlay bitmap replaces the filled circle behind the letter; nothing
            // is drawn behind it until that bitmap arrives.
            if (isLedTheme()) {
                if (ledBitmap != null) {
                    canvas.drawBitmap(ledBitmap, 0.0f, 0.0f, bitmapPaint);
                }
            } else {
                canvas.drawCircle(viewWidth / 2.0f, viewHeight / 2.0f, viewWidth / 2.0f, circlePaint);
            }
            // The text size is a third of the width, for example 30 px on a 90 px view.
            textPaint.setTextSize(viewWidth / 3.0f);
            textPaint.setTextAlign(Paint.Align.CENTER);
            int xPosition = (viewWidth / 2);
            // ascent is negative, so subtracting half of (descent + ascent) moves the baseline
            // down and centres the glyph vertically.
            int yPosition = (int) ((viewHeight / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
            // Only the first character is drawn.
            canvas.drawText(this.name.substring(0, 1), xPosition, yPosition, textPaint);
        } else {
            if (bitmapImage != null) {
                canvas.save();
                clipPath.reset();
                // The LED theme clips to radius width/3 instead of width/2, which leaves a ring
                // for the overlay drawn after it.
                clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, isLedTheme() ? (getWidth() / 3f) : (getWidth() / 2f), Path.Direction.CCW);
                canvas.clipPath(clipPath, Region.Op.INTERSECT);
                canvas.drawBitmap(bitmapImage, 0.0f, 0.0f, bitmapPaint);
                canvas.restore();
            }
            // This is drawn after the clipped image, so the overlay sits on top of it.
            if (isLedTheme() && ledBitmap != null) {
                canvas.drawBitmap(ledBitmap, 0.0f, 0.0f, bitmapPaint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Sets the width and height
        viewWidth = getWidth();
        viewHeight = getHeight();

        // Every layout pass starts new Glide requests, including passes where the size did not
        // change.
        if (isLedTheme()) {
            loadLedBitmap(resourceUri(R.drawable.ic_avatar_led));
        }
        if (name == null || name.isEmpty()) {
            loadBitmap(this.pathImage);
        }
        invalidate();
    }

    private String resourceUri(int resource) {
        String appName = R.class.getPackage().getName();
        Uri resUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + appName + "/"
                + resource);
        return resUri.toString();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameTheme(String nameTheme) {
        this.nameTheme = nameTheme;
    }

    private boolean isCacaoTheme() {
        return this.nameTheme.startsWith("007");
    }

    private boolean isLedTheme() {
        return this.nameTheme.startsWith("008");
    }

    private boolean isTikTokTheme() {
        return this.nameTheme.startsWith("006");
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse.
     */
    public void setColorStyle(String colorStyle) {
        this.colorStyle = colorStyle;
        circlePaint.setColor(Color.parseColor(colorStyle));
        invalidate();
    }

    // setting bitmap from gallery icons
    public void setBitmapImage(Bitmap bitmapImage) {
        this.bitmapImage = bitmapImage;
        invalidate();
    }

    /**
     * This only maps the path, using the theme already set; call setNameTheme first. Loading waits
     * for the next onLayout.
     */
    public void setPathImage(String uri) {
        this.pathImage = uri;
        updatePathImage();
    }
}
