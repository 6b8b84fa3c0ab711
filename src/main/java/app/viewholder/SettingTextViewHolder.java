/*
 * Holds a folder-settings row. The constructor applies ThemeManager's title colour to its single
 * text view once. bindName then sets that view's text to the item's name on each bind, leaving the
 * colour as the constructor set it.
 */
package app.viewholder;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.model_os13.SettingModelOS13;

import app.binding.ItemFolderSettingsBinding;
import app.sms.ThemeManager;

public class SettingTextViewHolder extends RecyclerView.ViewHolder {

    public ItemFolderSettingsBinding binding;

    public SettingTextViewHolder(ItemFolderSettingsBinding itemFolderSettingsBinding) {
        super(itemFolderSettingsBinding.getRoot());
        binding = itemFolderSettingsBinding;
        ThemeManager.getInstance().setTextColors( ThemeManager.getInstance().getTitleColor(),
                itemFolderSettingsBinding.tvFolderSettings);
    }

    @SuppressLint("SetTextI18n")
    public void bindName( SettingModelOS13 folderSettingsItem) {
        binding.tvFolderSettings.setText(folderSettingsItem.getName());
    }
}
