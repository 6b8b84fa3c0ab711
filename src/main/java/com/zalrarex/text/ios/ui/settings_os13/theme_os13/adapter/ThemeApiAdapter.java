/*
 * Shows theme items from a caller-owned list as RecyclerView rows, each with a name, a download
 * count, a new or hot badge and a thumbnail, and passes taps to an optional listener. The list is
 * stored as given, not copied, so the row count follows the caller's list. onCreateViewHolder goes
 * through inflateViewHolder, which builds a holder with its views bound and the app typeface
 * applied once. onBindViewHolder goes through bindTheme, which fills the row for one position.
 */
package com.zalrarex.text.ios.ui.settings_os13.theme_os13.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.data_os13.FontManager;
import com.zalrarex.text.ios.models.api.ThemeResponse.ThemeItem;
import com.zalrarex.text.ios.utils.ImageLoader;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class ThemeApiAdapter extends RecyclerView.Adapter {

    private ArrayList<ThemeItem> themes;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public ThemeApiAdapter(Context context, ArrayList<ThemeItem> themes, OnItemClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.themes = themes;
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ThemeItem themeModel, int i);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_state_hot)
        GifImageView imageStateHot;
        @BindView(R.id.image_state_new)
        GifImageView imageStateNew;
        @BindView(R.id.image_thumb)
        ImageView imageTheme;
        @BindView(R.id.txt_theme_name)
        TextView nameTheme;
        @BindView(R.id.txt_downloads)
        TextView txtDownloads;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The shared typeface is applied once when the holder is created, so rebinding a
            // recycled row does not apply it again.
            FontManager.getInstance().applyFont(FontManager.getInstance().getTypeface(), new TextView[]{this.nameTheme, this.txtDownloads});
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent but not attaching lets the row take layout params from the
        // RecyclerView, which adds the view itself.
        return new ViewHolder(this.inflater.inflate(R.layout.item_theme_api, viewGroup, false));
    }

    @SuppressLint("SetTextI18n")
    public void bindTheme(ViewHolder viewHolder, final int i) {
        final ThemeItem themeItem = themes.get(i);
        // Underscores in the name are shown as spaces, so "Dark_Blue" becomes "Dark Blue".
        viewHolder.nameTheme.setText(themeItem.getName().replace("_", " "));
        // Concatenating with an empty string turns the count into text before it is set.
        viewHolder.txtDownloads.setText(themeItem.getDownloads() + "");
        // state "1" marks a new theme, "2" a hot one
        if (themeItem.getState().equals("1")) {
            viewHolder.imageStateNew.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imageStateNew.setVisibility(View.GONE);
        }
        // Each badge is set to visible or gone on every bind because a recycled row keeps the
        // visibility from its last item; a state other than "1" or "2" hides both badges.
        if (themeItem.getState().equals("2")) {
            viewHolder.imageStateHot.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imageStateHot.setVisibility(View.GONE);
        }
        ImageLoader.load(this.context, themeItem.getThumbnail(), viewHolder.imageTheme);
        // A new listener is set on every bind, so a tap reports the item and position captured by
        // the latest bind of this row.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, taps are ignored.
                if (ThemeApiAdapter.this.listener != null) {
                    ThemeApiAdapter.this.listener.onItemClick(themeItem, i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder vVar, int i) {
        // The cast holds because onCreateViewHolder returns only ViewHolder instances.
        bindTheme((ViewHolder) vVar, i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so the row at position 3 has id 3.
        return (long) i;
    }
}
