/*
 * Renders a mock messaging screen with four sample conversation rows and a themed status bar, so a
 * settings screen can show how its font choices will look. Each constructor inflates the layout,
 * fills the rows with fixed sample text and images, then paints the background and icon tints from
 * the shared ThemeManager. After that, public setters restyle the sample: setColors and
 * setTextColor change colors, setTextTypeface changes the font, and setSizeText picks one of five
 * size steps. Each setter works on the same four rows and also restyles some of the header texts
 * tvMessage, tvSearch and tvEdit.
 */
package com.zalrarex.text.ios.ui.settings_os13.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.FontPreviewBinding;
import app.binding.ImageTextBinding2;
import app.contacts3.ImageUtils;
import app.sms.ThemeManager;
import app.settings.AppConstants;

import com.zalrarex.text.ios.R;

public class CustomPreviewFont extends ConstraintLayout {
    /**
     * Holds the inflated preview views. It is set once in initView and used by every setter, so
     * initView must run before any of them, which every constructor ensures.
     */
    private FontPreviewBinding binding;

    public CustomPreviewFont(Context context) {
        super(context);
        initView(context);
    }

    public CustomPreviewFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomPreviewFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Fills the first sample row. Only this row and the second make imageFirst visible; rows three
     * and four leave it as the layout defines it.
     */
    private void bindUserPreview() {
        binding.messagePreview1.imageFirst.setVisibility(View.VISIBLE);
        binding.messagePreview1.imageSecond.setImageResource(R.drawable.ic_preview_user);
        binding.messagePreview1.textThird.setText(getContext().getString(R.string.rihana));
        binding.messagePreview1.textFirst.setText(getContext().getString(R.string.that_s_great_i_can_help_you_with_that_what_type_of_product_are_you));
    }

    private void bindContactPreview() {
        binding.messagePreview2.imageFirst.setVisibility(View.VISIBLE);
        binding.messagePreview2.imageSecond.setImageResource(R.drawable.ic_preview_contact);
        binding.messagePreview2.textThird.setText(getContext().getString(R.string._239_555_0108));
        binding.messagePreview2.textFirst.setText(getContext().getString(R.string.bro_i_have_a_good_idea));
    }

    private void bindThirdPreview() {
        binding.messagePreview3.imageSecond.setImageResource(R.drawable.ic_preview_user);
        binding.messagePreview3.textThird.setText(getContext().getString(R.string.cameron_jason_345));
        binding.messagePreview3.textFirst.setText(getContext().getString(R.string.ok_have_a_good_trip));
    }

    private void bindFourthPreview() {
        binding.messagePreview4.imageSecond.setImageResource(R.drawable.ic_preview_user);
        binding.messagePreview4.textThird.setText(getContext().getString(R.string.annette_black));
        binding.messagePreview4.textFirst.setText(getContext().getString(R.string.maybe_email_isn_t_the_best_form_of_communication));
    }

    /**
     * For the optionOne category, a background URL that is non-empty and not the literal "true" is
     * drawn by applyThemeBackground. The value "true" means a two-color gradient is stored in
     * getBackgroundSize, and null or empty falls back to the solid header color. Every other
     * category uses applyThemeBackground. The status icons and the edit and time labels then take
     * the icon color.
     */
    private void applyBubbleStyle(Context context) {
        if (ThemeManager.getInstance().getCategory().equals(AppConstants.optionOne)) {
            if (ThemeManager.getInstance().getBackgroundUrl() != null && !ThemeManager.getInstance().getBackgroundUrl().isEmpty() && !ThemeManager.getInstance().getBackgroundUrl().equals("true")) {
                ThemeManager.getInstance().applyThemeBackground(binding.imageBg, context);
            } else if ("true".equals(ThemeManager.getInstance().getBackgroundUrl())) {
                // The stored value holds two decimal color ints separated by "/", so
                // "-1/-16777216" parses to {-1, -16777216}; a value without "/" or with a
                // non-numeric part throws here.
                String x = ThemeManager.getInstance().getBackgroundSize();
                String[] y = x.split("/");
                binding.imageBg.setBackground(ImageUtils.createGradientDrawable(new int[]{Integer.parseInt(y[0]), Integer.parseInt(y[1])}, binding.imageBg));
            } else {
                binding.imageBg.setBackgroundColor(ThemeManager.getInstance().getHeaderColor());
            }
        } else {
            ThemeManager.getInstance().applyThemeBackground(binding.imageBg, context);
        }
        ThemeManager.getInstance().setImageTint(ThemeManager.getInstance().getIconColor(), binding.imAdd, binding.imSettings,
                binding.imWifi, binding.imCellular, binding.imBattery);
        ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getIconColor(), binding.tvEdit, binding.tvTime);
    }

    /**
     * Runs from every constructor. It inflates the layout attached to this view, fills the sample
     * rows, and then applies theme styling, which needs the inflated imageBg and icon views.
     */
    private void initView(Context context) {
        binding = FontPreviewBinding.inflate(LayoutInflater.from(context), this, true);
        bindUserPreview();
        bindContactPreview();
        bindThirdPreview();
        bindFourthPreview();
        applyBubbleStyle(context);
    }

    /**
     * In each row, colorTitle goes to the name label textThird and colorContent goes to textFirst
     * and textSecond. The shared headers tvMessage and tvSearch get colorTitle and colorContent,
     * set again with the same value on each pass.
     */
    private void applyColors(int colorTitle, int colorContent, ImageTextBinding2... options) {
        for (ImageTextBinding2 option : options) {
            ThemeManager.getInstance().setTextColors(colorTitle, binding.tvMessage, option.textThird);
            ThemeManager.getInstance().setTextColors(colorContent, binding.tvSearch, option.textSecond, option.textFirst);
        }
    }

    /**
     * Recolors only the title-side texts, meaning each row's textThird plus the tvMessage header;
     * content texts keep their colors.
     */
    private void applyTextColor(int color, ImageTextBinding2... options) {
        for (ImageTextBinding2 option : options) {
            ThemeManager.getInstance().setTextColors(color, binding.tvMessage, option.textThird);
        }
    }

    /**
     * Sizes are in pixels, since getDimension already converts resource dimensions. firstSize goes
     * to the row message text textFirst, and secondSize goes to both textThird and textSecond.
     */
    private void applyTextSizes(float firstSize, float secondSize, ImageTextBinding2... options) {
        for (ImageTextBinding2 option : options) {
            option.textFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, firstSize);
            option.textThird.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondSize);
            option.textSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondSize);
        }
    }

    /**
     * Applies one typeface to all three texts of each row and to the three header labels, so the
     * whole preview switches font together.
     */
    private void applyTypeface(Typeface typeface, ImageTextBinding2... options) {
        for (ImageTextBinding2 option : options) {
            ThemeManager.getInstance().setTypefaces(typeface, option.textFirst, option.textSecond,
                    option.textThird, binding.tvMessage, binding.tvSearch, binding.tvEdit);
        }
    }

    /**
     * These public setters, and every case of setSizeText, pass all four rows, so the sample rows
     * stay in step.
     */
    public void setColors(int colorTitle, int colorContent) {
        applyColors(colorTitle, colorContent, binding.messagePreview1, binding.messagePreview2, binding.messagePreview3, binding.messagePreview4);
    }

    public void setTextColor(int color) {
        applyTextColor(color, binding.messagePreview1, binding.messagePreview2, binding.messagePreview3, binding.messagePreview4);
    }

    public void setTextTypeface(Typeface typeface) {
        applyTypeface(typeface, binding.messagePreview1, binding.messagePreview2, binding.messagePreview3, binding.messagePreview4);
    }

    /**
     * Maps a size step from 1 to 5 to fixed dimension resources; any other value leaves every size
     * unchanged. Each step raises all sizes by two sdp units. Step 3 gives tvEdit _12sdp, tvSearch
     * _17sdp, tvMessage _24sdp, row message text _10sdp, and row name and secondary text _12sdp.
     * Step 1 starts at _8sdp, _13sdp, _20sdp, _6sdp and _8sdp.
     */
    public void setSizeText(int sizeFont) {
        switch (sizeFont) {
            case 1:
                binding.tvEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._8sdp));
                binding.tvSearch.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._13sdp));
                binding.tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._20sdp));
                applyTextSizes(getResources().getDimension(R.dimen._6sdp), getResources().getDimension(R.dimen._8sdp),
                        binding.messagePreview1, binding.messagePreview2, binding.messagePreview3, binding.messagePreview4);
                break;
            case 2:
                binding.tvEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._10sdp));
                binding.tvSearch.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._15sdp));
                binding.tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._22sdp));
                applyTextSizes(getResources().getDimension(R.dimen._8sdp), getResources().getDimension(R.dimen._10sdp),
                        binding.messagePreview1, binding.messagePreview2, binding.messagePreview3, binding.messagePreview4);
                break;
            case 3:
                binding.tvEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sdp));
                binding.tvSearch.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._17sdp));
                binding.tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._24sdp));
                applyTextSizes(getResources().getDimension(R.dimen._10sdp), getResources().getDimension(R.dimen._12sdp),
                        binding.messagePreview1, binding.messagePreview2, binding.messagePreview3, binding.messagePreview4);
                break;
            case 4:
                binding.tvEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sdp));
                binding.tvSearch.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._19sdp));
                binding.tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._26sdp));
                applyTextSizes(getResources().getDimension(R.dimen._12sdp), getResources().getDimension(R.dimen._14sdp),
                        binding.messagePreview1, binding.messagePreview2, binding.messagePreview3, binding.messagePreview4);
                break;
            case 5:
                binding.tvEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._16sdp));
                binding.tvSearch.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._21sdp));
                binding.tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._28sdp));
                applyTextSizes(getResources().getDimension(R.dimen._14sdp), getResources().getDimension(R.dimen._16sdp),
                        binding.messagePreview1, binding.messagePreview2, binding.messagePreview3, binding.messagePreview4);
                break;
        }
    }
}
