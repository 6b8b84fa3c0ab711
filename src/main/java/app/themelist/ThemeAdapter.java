/*
 * Shows a list of themes. setThemes copies the caller's list into the adapter's own, and a null
 * list leaves the rows as they are. Binding a row sets the name with underscores turned into
 * spaces, colours it with ThemeManager's title colour, loads the thumbnail from storage or from
 * the assets, and shows the tick only when the theme's folder name equals ThemeManager's current
 * theme folder. A tap passes the theme and the row's position to the listener, if one is set.
 */
package app.themelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalrarex.text.ios.model_os13.ThemeFileOS13;

import java.util.ArrayList;

import app.binding.ThemeFileBinding;
import app.settings.AppConstants;
import app.sms.ThemeManager;

/**
 * The theme list: each row shows the theme's thumbnail and name, and ticks the theme in use. A tap
 * reports the theme and its position.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {
    /**
     * The rows are kept in the adapter's own list, so later changes to the caller's list do not
     * reach them.
     */
    private final ArrayList<ThemeFileOS13> themes = new ArrayList<>();
    private OnThemeSelectedListener listener;

    public void setThemes(ArrayList<ThemeFileOS13> themes) {
        if (themes != null) {
            this.themes.clear();
            this.themes.addAll(themes);
        }
    }

    public void setOnThemeSelectedListener(OnThemeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds each row to the list itself.
        return new ViewHolder(ThemeFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ThemeFileOS13 theme = themes.get(position);
        // For example, "Dark_Blue" is shown as "Dark Blue".
        holder.binding.textFile.setText(theme.getThemeName().replace("_", " "));
        ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getTitleColor(), holder.binding.textFile);
        // Downloaded themes are loaded from storage, bundled ones from the assets.
        String thumb = theme.isDownload()
                ? AppConstants.themeDir + theme.getThemeNameFile() + "/thumb_theme.png"
                : "file:///android_asset/themes/" + theme.getThemeNameFile() + "/thumb_theme.png";
        Glide.with(holder.itemView.getContext()).load(thumb).into(holder.binding.iconStart);
        // The tick is decided by the folder name, not by the shown name.
        holder.binding.iconEnd.setVisibility(theme.getThemeNameFile().equals(ThemeManager.getInstance().getThemeFolder()) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time, so it matches the current row, or is -1 when the
            // row is no longer in the adapter.
            if (listener != null) listener.onThemeSelected(theme, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ThemeFileBinding binding;

        ViewHolder(ThemeFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnThemeSelectedListener {
        void onThemeSelected(ThemeFileOS13 themeFile, int position);
    }
}
