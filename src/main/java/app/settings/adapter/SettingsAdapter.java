/*
 * Adapts a list of SettingModelOS13 entries to a RecyclerView, picking one of three row layouts
 * from each entry's id string. getItemViewType() maps "native_ad_id" to 0 (ad row),
 * "folder_settings_id" to 2 (text row) and any other id to 1 (setting row), and
 * onCreateViewHolder() inflates the matching binding. Only setting rows get a click handler, which
 * forwards to the listener given to setOnItemClickListener(). setItems() replaces the list
 * contents without notifying the RecyclerView.
 */
package app.settings.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.model_os13.SettingModelOS13;

import java.util.ArrayList;

import app.contacts3.ViewUtils;
import app.viewholder.AdViewHolder;
import app.viewholder.SettingItemViewHolder;
import app.viewholder.SettingTextViewHolder;

import app.sms.ThemeManager;

import app.binding.SettingsItemBinding;
import app.binding.ItemFolderSettingsBinding;
import app.binding.NativeAdSettingBinding;

public class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean isDarkTheme;
    public ArrayList<SettingModelOS13> items = new ArrayList<>();

    private SettingsAdapter.OnItemClickListener listener;

    public SettingsAdapter() {
        setHasStableIds(true);

        // Computed once at construction: dark means the theme background is exactly Color.BLACK,
        // and a later theme change is not seen by this adapter.
        isDarkTheme = ThemeManager.getInstance().getBackgroundColor() == Color.BLACK;
    }

    /**
     * Requires setOnItemClickListener() to have been called before any setting row is clicked,
     * since listener is used without a null check.
     */
    private void handleItemClick(SettingModelOS13 settingModel, int position, View view) {
        ViewUtils.preventDoubleClick(view, 400);
        listener.onItemClick(settingModel, position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getId().equals("native_ad_id") ? 0 :
                (items.get(position).getId().equals("folder_settings_id") ? 2 : 1);
    }

    /**
     * A null argument is ignored and keeps the current entries; otherwise the entries are copied
     * into this adapter's own list.
     */
    public void setItems(ArrayList<SettingModelOS13> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SettingModelOS13 settingModel = items.get(position);

        // Passes whether this is the final entry (position == items.size() - 1); ad rows get no
        // binding call here.
        if (holder instanceof SettingItemViewHolder) {
            SettingItemViewHolder baseHolder = (SettingItemViewHolder) holder;
            baseHolder.bind(baseHolder.itemView.getContext(), settingModel, position == items.size() - 1, isDarkTheme);

            holder.itemView.setOnClickListener(v -> handleItemClick(settingModel, position, v));
        }

        if (holder instanceof SettingTextViewHolder) {
            SettingTextViewHolder settingTextViewHolder = (SettingTextViewHolder) holder;
            settingTextViewHolder.bindName(settingModel);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            SettingsItemBinding binding = SettingsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SettingItemViewHolder(binding);
        } else if (viewType == 2) {
            ItemFolderSettingsBinding binding = ItemFolderSettingsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SettingTextViewHolder(binding);
        } else {
            NativeAdSettingBinding binding = NativeAdSettingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AdViewHolder(binding, parent.getContext());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Ids equal positions, so with stable ids on, an entry keeps its id only while its position is
     * unchanged.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(SettingModelOS13 settingModel, int position);
    }

    public void setOnItemClickListener(SettingsAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
