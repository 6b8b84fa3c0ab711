/*
 * Feeds the theme grid from a list the adapter owns, which setThemes replaces. Each row shows the
 * name with underscores as spaces, a thumbnail taken from storage or from the assets, and a tick
 * for the current theme. A tap goes to the registered listener with the item and the position it
 * was bound at. Item ids are the positions.
 */
package com.zalrarex.text.ios.ui.settings_os13.theme_os13.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import b.c.a.b_2;

import butterknife.ButterKnife;

import com.zalrarex.text.ios.AppConstants;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.c.ThemeManager;
import com.zalrarex.text.ios.f.ThemeItem;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Owned copy; setThemes copies into it, so later changes to the caller's list do not show up
     * here.
     */
    private ArrayList<ThemeItem> themes = new ArrayList<>();
    private OnThemeClickListener listener;

    public ThemeAdapter(Context mContext) {
        this.context = mContext;
        inflater = LayoutInflater.from(mContext);
        // With stable ids on and getItemId returning the position, the id of each row equals its
        // index.
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ThemeItem theme = themes.get(position);
        holder.bind(theme);
        // A listener must be set before the first tap, as the fragment does in bindListeners; the
        // position is the one captured at bind time.
        holder.itemView.setOnClickListener(view -> listener.onThemeClick(theme, position));
    }

    public void setOnThemeClickListener(OnThemeClickListener mListener) {
        this.listener = mListener;
    }

    public void setThemes(ArrayList<ThemeItem> themes) {
        // A null list keeps the old rows, while an empty list clears them.
        if (themes != null) {
            this.themes.clear();
            this.themes.addAll(themes);
        }
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
            inflater.inflate(R.layout.item_theme_file, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTheme;
        ImageView imageTheme;
        ImageView imageTick;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The text colour is applied once when the holder is created, using ThemeManager's
            // item text colour at that moment.
            ThemeManager.getInstance().applyTextColor(ThemeManager.getInstance().getItemTextColor()
                , new TextView[]{nameTheme});
        }

        public void bind(ThemeItem theme) {
            try {
                // "Night_Sky" is shown as "Night Sky".
                nameTheme.setText(theme.getName().replace("_", " "));
                // Downloaded themes are loaded from storage, bundled ones from the assets
                if(theme.isDownloaded()) {
                    // Both branches run the same call chain on the thumbnail request; only the
                    // path differs, THEMES_PATH plus the folder here and the asset themes folder
                    // below.
                    b_2 souce = b.c.a.l.c(context).a(AppConstants.THEMES_PATH + theme.getFolder() + "/thumb_theme.png").g();
                    souce.a_10(b.c.a.s.i.b_2.NONE);
                    souce.a_12(true);
                    souce.a(imageTheme);
                } else {
                    b_2 souce = b.c.a.l.c(context).a("file:///android_asset/themes/" + theme.getFolder() + "/thumb_theme.png").g();
                    souce.a_10(b.c.a.s.i.b_2.NONE);
                    souce.a_12(true);
                    souce.a(imageTheme);
                }
                // Only the theme in use shows the tick; a recycled row drops it.
                imageTick.setVisibility(theme.getFolder().equals(ThemeManager.getInstance().getThemeName()) ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
    }

    /**
     * Receives the tapped theme and its bound position; the fragment treats positions below 4 as
     * free.
     */
    public interface OnThemeClickListener {
        void onThemeClick(ThemeItem theme, int position);
    }
}
