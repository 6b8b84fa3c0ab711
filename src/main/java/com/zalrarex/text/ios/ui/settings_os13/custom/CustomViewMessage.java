/*
 * Draws a themed conversation preview with one received bubble (messageView) and two sent bubbles
 * (incomingMessageView and outgoingMessageView) under a header. initView reads the four bubble and
 * text colors from ThemeManager, then applies the stored FONT_SIZE and ID_BUBBLE preferences and
 * the theme background, in that order. setBubbleTheme and setBubbleThemeGradient render the sent
 * bubbles into bitmaps at the views' size inside posted runnables, either solid-tinted or filled
 * with a vertical gradient. setBubbleThemeDefault changes one color at a time and records it in
 * the matching field, which the getters return.
 */
package com.zalrarex.text.ios.ui.settings_os13.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.binding.MessageViewBinding;
import app.contacts3.ImageUtils;
import app.settings.AppConstants;
import app.sms.ThemeManager;

import com.zalrarex.text.ios.R;

import prefs.PreferenceStore;

public class CustomViewMessage extends ConstraintLayout {
    private MessageViewBinding binding;
    /**
     * The four color fields start as ThemeManager values in initView and change only through their
     * setters, which setBubbleThemeDefault calls; setBubbleTheme and setTextColor leave them
     * unchanged.
     */
    private int colorSent;
    private int colorInbox;
    private int colorBgSent;
    private int colorBgInbox;


    public CustomViewMessage(Context context) {
        super(context);
        initView(context);
    }

    public CustomViewMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomViewMessage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Keeps the source bitmap's alpha and replaces its colors. The bitmap is drawn into a new
     * ARGB_8888 copy, then a rectangle painted with SRC_IN leaves gradient color only where the
     * copy is not transparent. colors must hold at least two entries, and only the first two are
     * used.
     */
    public static Bitmap applyGradient(Bitmap bitmap, int[] colors) {
        Bitmap grayscaleBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(grayscaleBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);

        Paint paint = new Paint();

        // Vertical gradient from the first to the second color, kept only where the bitmap is drawn
        Shader shader = new LinearGradient(0, 0, 0, bitmap.getHeight(),
                colors[0], colors[1], Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);

        return grayscaleBitmap;
    }

    //convert Drawable to Bitmap with Alpha
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        // Bitmap.createBitmap rejects a zero width or height, so callers read the view sizes
        // inside posted runnables rather than during inflation, when the sizes are still zero.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Uses the same background rule as CustomPreviewFont. For the optionOne category, a non-empty
     * URL other than "true" goes to applyThemeBackground, "true" builds a gradient from the
     * "/"-separated ints in getBackgroundSize, and null or empty uses the header color. Other
     * categories use applyThemeBackground. The body text then takes the title color, and the
     * header icons and labels take the icon color.
     */
    private void applyTheme(Context context) {
        if (ThemeManager.getInstance().getCategory().equals(AppConstants.optionOne)) {
            if (ThemeManager.getInstance().getBackgroundUrl() != null && !ThemeManager.getInstance().getBackgroundUrl().isEmpty() && !ThemeManager.getInstance().getBackgroundUrl().equals("true")) {
                ThemeManager.getInstance().applyThemeBackground(binding.imageBg, context);
            } else if ("true".equals(ThemeManager.getInstance().getBackgroundUrl())) {
                String x = ThemeManager.getInstance().getBackgroundSize();
                String[] y = x.split("/");
                binding.imageBg.setBackground(ImageUtils.createGradientDrawable(new int[]{Integer.parseInt(y[0]), Integer.parseInt(y[1])}, binding.imageBg));
            } else {
                binding.imageBg.setBackgroundColor(ThemeManager.getInstance().getHeaderColor());
            }
        } else {
            ThemeManager.getInstance().applyThemeBackground(binding.imageBg, context);
        }
        ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getTitleColor(), binding.bodyText);
        binding.iconImage.setColorFilter(ThemeManager.getInstance().getIconColor());
        binding.titleText.setTextColor(ThemeManager.getInstance().getIconColor());
        ThemeManager.getInstance().setImageTint(ThemeManager.getInstance().getIconColor(), binding.thumbImage, binding.rightImage, binding.statusImage);
        ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getIconColor(), binding.timeText);
    }

    private void initView(Context context) {
        binding = MessageViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Read before applyBubbleId, whose -1 branch passes these fields to setBubbleTheme.
        colorBgInbox = ThemeManager.getInstance().getReceiveBubbleColor(context);
        colorBgSent = ThemeManager.getInstance().getSentBubbleColor(context);
        colorSent = ThemeManager.getInstance().getSentTextColor();
        colorInbox = ThemeManager.getInstance().getInboxTextColor();

        // With nothing stored, FONT_SIZE falls back to step 3 and ID_BUBBLE falls back to -1, the
        // solid-color style.
        setSizeText(PreferenceStore.getInstance(context).getInt("FONT_SIZE", 3));

        applyBubbleId(context, PreferenceStore.getInstance(context).getInt("ID_BUBBLE", -1));

        applyTheme(context);
    }

    /**
     * Parses the first two "/" parts as color ints, so "-16711681/-65281" gives a two-color
     * gradient. If there are fewer than two parts or a part is non-numeric, the fallback array of
     * three constants is used instead, and applyGradient reads only its first two.
     */
    private void applyGradientFromPrefs(String[] colors, Context context) {
        int[] gradient;
        try {
            gradient = new int[]{Integer.parseInt(colors[0]), Integer.parseInt(colors[1])};
        } catch (Exception e) {
            gradient = new int[]{AppConstants.colorAqua, AppConstants.colorPeriwinkle, AppConstants.colorPink};
            e.printStackTrace();
        }
        setBubbleThemeGradient(context, gradient);
    }

    /**
     * A val of -1 selects the solid theme colors. Any other val uses gradient colors taken from
     * ThemeManager's string extra, not from val itself, and a null extra changes nothing. The work
     * is posted to rootLayout, and setBubbleThemeGradient posts again for the sent bubbles, so the
     * view sizes are read later than the constructor.
     */
    public void applyBubbleId(Context context, int val) {
        if (val == -1) {
            setBubbleTheme(context, colorSent, colorInbox, colorBgInbox, colorBgSent);
        } else if (ThemeManager.getInstance().getStringExtra() != null) {
            String x = ThemeManager.getInstance().getStringExtra();
            String[] colors = x.split("/");
            binding.rootLayout.post(() -> applyGradientFromPrefs(colors, context));
        }
    }

    /**
     * Parameter order is sent text, received text, received background, then sent background;
     * initView passes colorSent, colorInbox, colorBgInbox and colorBgSent to match.
     */
    public void setBubbleTheme(Context context, int colorSendText, int colorReceiveText, int colorReceiveBg, int colorSendBg) {
        // Sent messages
        binding.incomingMessageView.setTextColor(colorSendText);
        binding.outgoingMessageView.setTextColor(colorSendText);
        // Received message
        binding.messageView.setTextColor(colorReceiveText);

        //BUBBLE MESSAGE
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.bubble_you);
        imageView.setColorFilter(colorReceiveBg);
        binding.messageView.setBackground(imageView.getDrawable());

        imageView.setImageResource(R.drawable.bubble_me);
        imageView.setColorFilter(colorSendBg);
        // Both runnables read imageView.getDrawable() when they run, so they get the bubble_me
        // drawable with the sent background filter, drawn at each sent view's size.
        binding.incomingMessageView.post(() -> applyBubbleFirst(context, imageView));
        binding.outgoingMessageView.post(() -> applyBubbleSecond(context, imageView));

    }

    /**
     * single picks the received bubble (true) or both sent bubbles (false), and isBubble picks the
     * bubble background (true) or the text color (false). origin is stored in the matching field.
     * Unlike setBubbleTheme, this sets the drawables directly, without bitmap rendering.
     */
    public void setBubbleThemeDefault(Activity activity, boolean single, boolean isBubble, int origin) {
        ImageView imageView = new ImageView(activity);
        if (single) {
            if (isBubble) {
                imageView.setImageResource(R.drawable.bubble_you);
                imageView.setColorFilter(origin);
                binding.messageView.setBackground(imageView.getDrawable());
                setColorBgInbox(origin);
            } else {
                binding.messageView.setTextColor(origin);
                setColorInbox(origin);
            }
        } else {
            if (isBubble) {
                imageView.setImageResource(R.drawable.bubble_me);
                imageView.setColorFilter(origin);
                binding.incomingMessageView.setBackground(imageView.getDrawable());
                // outgoingMessageView gets its own mutated copy, so the two views do not share one
                // Drawable instance and its bounds; the filter is then set again on the copy.
                Drawable outgoing = imageView.getDrawable().getConstantState().newDrawable().mutate();
                outgoing.setColorFilter(origin, PorterDuff.Mode.SRC_ATOP);
                binding.outgoingMessageView.setBackground(outgoing);
                setColorBgSent(origin);
            } else {
                setColorSent(origin);
                binding.incomingMessageView.setTextColor(origin);
                binding.outgoingMessageView.setTextColor(origin);
            }
        }
    }

    public void setBubbleThemeGradient(Context context, int[] colors) {
        // Sent messages
        binding.incomingMessageView.setTextColor(Color.WHITE);
        binding.outgoingMessageView.setTextColor(Color.WHITE);
        // Received message
        binding.messageView.setTextColor(Color.BLACK);

        //BUBBLE MESSAGE
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.bubble_you);
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorGrayMessage));
        binding.messageView.setBackground(imageView.getDrawable());

        imageView.setImageResource(R.drawable.bubble_me);
        // The gray filter still set on the ImageView does not change the result, because SRC_IN in
        // applyGradient keeps only the bubble's alpha and takes its color from the gradient.
        binding.incomingMessageView.post(() -> applyGradientFirst(context, imageView, colors));
        binding.outgoingMessageView.post(() -> applyGradientSecond(context, imageView, colors));

    }

    /**
     * Size steps run from 1 to 5, and any other value leaves sizes as they are. The header title
     * and body stay two sdp units above the three bubbles, so the default step 3 gives _14sdp for
     * titleText and bodyText and _12sdp for the bubbles.
     */
    public void setSizeText(int sizeFont) {
        switch (sizeFont) {

            case  1:
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._10sdp));
                binding.bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._10sdp));
                binding.incomingMessageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._8sdp));
                binding.outgoingMessageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._8sdp));
                binding.messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._8sdp));
                break;
            case 2:
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sdp));
                binding.bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sdp));
                binding.incomingMessageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._10sdp));
                binding.outgoingMessageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._10sdp));
                binding.messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._10sdp));
                break;
            case 3:
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sdp));
                binding.bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sdp));
                binding.incomingMessageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sdp));
                binding.outgoingMessageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sdp));
                binding.messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sdp));
                break;
            case 4:
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._16sdp));
                binding.bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._16sdp));
                binding.incomingMessageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sdp));
                binding.outgoingMessageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sdp));
                binding.messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sdp));
                break;
            case 5:
                binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._18sdp));
                binding.bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._18sdp));
                binding.incomingMessageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._16sdp));
                binding.outgoingMessageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._16sdp));
                binding.messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._16sdp));
                break;

        }
    }

    /**
     * Renders the current bubble drawable at incomingMessageView's present width and height. If
     * the view later resizes, the BitmapDrawable is scaled rather than redrawn.
     */
    private void applyBubbleFirst(Context context, ImageView imageView) {
        binding.incomingMessageView.setBackground(new BitmapDrawable(context.getResources(), drawableToBitmap(imageView.getDrawable(),
                binding.incomingMessageView.getWidth(), binding.incomingMessageView.getHeight())));
    }

    private void applyBubbleSecond(Context context, ImageView imageView) {
        binding.outgoingMessageView.setBackground(new BitmapDrawable(context.getResources(),
                drawableToBitmap(imageView.getDrawable(), binding.outgoingMessageView.getWidth(),
                        binding.outgoingMessageView.getHeight())));
    }

    /**
     * Works like applyBubbleFirst, but the rendered bubble is passed through applyGradient, so the
     * bubble shape is filled with the vertical gradient.
     */
    private void applyGradientFirst(Context context, ImageView imageView, int[] colors) {
        binding.incomingMessageView.setBackground(new BitmapDrawable(context.getResources(),
                applyGradient(drawableToBitmap(imageView.getDrawable(), binding.incomingMessageView.getWidth(),
                        binding.incomingMessageView.getHeight()), colors)));
    }

    private void applyGradientSecond(Context context, ImageView imageView, int[] colors) {
        binding.outgoingMessageView.setBackground(new BitmapDrawable(context.getResources(),
                applyGradient(drawableToBitmap(imageView.getDrawable(),
                        binding.outgoingMessageView.getWidth(), binding.outgoingMessageView.getHeight()), colors)));
    }

    public int getColorBgInbox() {
        return colorBgInbox;
    }

    public int getColorBgSent() {
        return colorBgSent;
    }

    public int getColorInbox() {
        return colorInbox;
    }

    public int getColorSent() {
        return colorSent;
    }

    public void setColorBgInbox(int colorBgInbox) {
        this.colorBgInbox = colorBgInbox;
    }

    public void setColorBgSent(int colorBgSent) {
        this.colorBgSent = colorBgSent;
    }

    public void setColorInbox(int colorInbox) {
        this.colorInbox = colorInbox;
    }

    public void setColorSent(int colorSent) {
        this.colorSent = colorSent;
    }

    /**
     * Sets one color on the received bubble, both sent bubbles and the header texts at once,
     * replacing the separate sent and received text colors; the color fields keep their old
     * values.
     */
    public void setTextColor(int res){
        ThemeManager.getInstance().setTextColors(res, binding.messageView, binding.titleText, binding.bodyText, binding.incomingMessageView,binding.outgoingMessageView);
    }
}
