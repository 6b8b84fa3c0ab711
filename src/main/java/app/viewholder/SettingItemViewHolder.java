/*
 * Binds one settings row from a SettingModelOS13: its name, icon, divider and a trailing widget
 * chosen by getStatusIcon. Rows whose id is font_id or bubble_id then get a preview area. The font
 * row shows the stored font name, size label and a title-colour swatch. The bubble row shows
 * received and sent bubble colours, or a gradient when a bubble id is stored. Every value is read
 * from PreferenceStore and ThemeManager at bind time, so each rebind reflects the current
 * settings.
 */
package app.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.SettingModelOS13;

import app.binding.SettingsItemBinding;
import com.zalrarex.text.ios.util.font.FontLoader;
import app.contacts3.ImageUtils;
import prefs.PreferenceStore;
import app.settings.AppConstants;
import app.sms.ThemeManager;

public class SettingItemViewHolder extends RecyclerView.ViewHolder {
    public SettingsItemBinding binding;

    public SettingItemViewHolder(SettingsItemBinding settingsItemBinding) {
        super(settingsItemBinding.getRoot());
        this.binding = settingsItemBinding;
        // Applies the title colour once, when the holder is created; bind does not apply it again.
        ThemeManager.getInstance().setTextColors( ThemeManager.getInstance().getTitleColor(),
                settingsItemBinding.textSecond, settingsItemBinding.textThird, settingsItemBinding.textFirst );
    }
    /**
     * As called from bind, isBubble is true for both font and bubble rows, so isFont implies
     * isBubble. The font row shows textFirst and hides cardSecond. The bubble row shows cardSecond
     * unless a bubble id is stored.
     */
    @SuppressLint("SetTextI18n")
    private void isFontOrBubble(Context context, boolean isBubble, boolean isFont) {
        binding.cardFirst.setVisibility(isBubble || isFont ? View.VISIBLE : View.GONE);
        binding.relativeFirst.setVisibility(isBubble || isFont ? View.VISIBLE : View.GONE);
        binding.textFirst.setVisibility(isFont ? View.VISIBLE : View.GONE);

        if (isBubble || isFont) {
            if(isFont){
                binding.cardSecond.setVisibility(View.GONE);
            }else {
                binding.cardSecond.setVisibility(View.VISIBLE);
            }
        } else {
            // Plain rows also reach the else branch below, so imageFirst and imageSecond get
            // colours set for them as well.
            binding.cardFirst.setVisibility(View.GONE);
        }
        if (isFont) {
            String displayText;
            String fontName = PreferenceStore.getInstance(context).getString("FONT_STYLE", "");
            String defaultFontName = context.getString(R.string.default_font);

            // An empty or unset FONT_STYLE falls back to the default_font string.
            if (fontName.isEmpty()) {
                displayText = defaultFontName;
            } else {
                displayText = fontName;
            }

            // The size code defaults to 3. For example, with nothing stored the text is the
            // default_font string, a comma and space, then getFontSizeName's label for 3.
            int size = (int) ((PreferenceStore.getInstance(context).getInt("FONT_SIZE", 3)));
            displayText += ", " + FontLoader.getFontSizeName(context, size);
            binding.textFirst.setText(displayText);

            // The swatch uses the stored COLOR_TITLE_SMS, defaulting to the black colour resource.
            int colorReceive = PreferenceStore.getInstance(context).getInt("COLOR_TITLE_SMS", ContextCompat.getColor(context, R.color.black));
            binding.imageFirst.setBackgroundColor(colorReceive);

        } else {if (PreferenceStore.getInstance(context).getInt("ID_BUBBLE", -1) == -1){
                binding.imageFirst.setBackgroundColor(ThemeManager.getInstance().getReceiveBubbleColor(context));
                binding.imageSecond.setBackgroundColor(ThemeManager.getInstance().getSentBubbleColor(context));
            }else {
                binding.cardSecond.setVisibility(View.GONE);
                String gradientColor= ThemeManager.getInstance().getStringExtra();
                int[] gradientColors;
                try{
                    // Expects two integers separated by "/", so "10/20" gives {10, 20}, and any
                    // extra parts are ignored. A null string, a missing second part or a
                    // non-number throws, and the catch then uses three fixed colours instead.
                    String[] color = gradientColor.split("/");
                    gradientColors = new int[]{Integer.parseInt(color[0]), Integer.parseInt(color[1])};
                }catch (Exception e){
                    gradientColors = new int[]{AppConstants.colorPink, AppConstants.colorPeriwinkle, AppConstants.colorAqua};
                }

                ThemeManager.getInstance().setCircleGradient(binding.imageFirst, gradientColors);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void bind(Context context, SettingModelOS13 setting, boolean showDivider, boolean isFont) {
        // Only font rows set the divider colour here.
        if (isFont) {
            binding.divider.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.color_divider_black));
        }
        // The divider is hidden when showDivider is true and shown when it is false.
        if (showDivider) {
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }
        binding.textSecond.setText(setting.getName());
        binding.imageThird.setImageResource(ImageUtils.getDrawableResId(setting.getNameIcon(), itemView.getContext()));
        // Hidden by default; only case 3 shows it again.
        binding.textThird.setVisibility(View.GONE);
        // Case 0 hides both trailing images. Case 1 shows imageFifth as a switch matching
        // isSwitch. Case 2 shows imageFourth. Case 3 shows the minutes label. Any other value
        // leaves image visibility as an earlier bind set it.
        switch (setting.getStatusIcon()) {
            case 0:
                binding.imageFifth.setVisibility(View.GONE);
                binding.imageFourth.setVisibility(View.GONE);
                break;
            case 1:
                binding.imageFifth.setVisibility(View.VISIBLE);
                binding.imageFourth.setVisibility(View.GONE);
                if (setting.isSwitch()) {
                    binding.imageFifth.setImageResource(R.drawable.switch_on);
                } else {
                    binding.imageFifth.setImageResource(R.drawable.switch_off);
                }
                break;
            case 2:
                binding.imageFifth.setVisibility(View.GONE);
                binding.imageFourth.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.imageFifth.setVisibility(View.GONE);
                binding.imageFourth.setVisibility(View.GONE);
                binding.textThird.setVisibility(View.VISIBLE);
                // The default 1000 displays OFF. Any other value n shows n, a space and the
                // minutes string, so 5 shows "5 " followed by that string.
                int time = PreferenceStore.getInstance(binding.imageThird.getContext()).getInt("key_time_send_as_sms", 1000);                if (time == 1000) {
                    binding.textThird.setText("OFF");
                } else {
                    binding.textThird.setText(time + " " + itemView.getContext().getString(R.string.minutes));
                }
                String nameTheme = PreferenceStore.getInstance(itemView.getContext()).getString("KEY_THEME_MESSAGE_OS_12" , "");
                // Themes whose stored name starts with 008 get white label text. Other themes keep
                // the colour already on the view.
                if (nameTheme.startsWith("008")) {
                    binding.textThird.setTextColor(Color.WHITE);
                }


                break;
        }
        // getId must be non-null, or equals throws. font_id passes true for both flags, bubble_id
        // passes true only for the first.
        isFontOrBubble(context, setting.getId().equals("font_id")||setting.getId().equals("bubble_id"), setting.getId().equals("font_id"));
    }
}
