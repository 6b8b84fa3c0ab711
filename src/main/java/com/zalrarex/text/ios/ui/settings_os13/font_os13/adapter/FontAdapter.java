/*
 * Shows a list of font names as rows and reports the name the user taps. setFonts replaces the
 * adapter's own list and redraws. onCreateViewHolder inflates a row whose holder binds its text
 * view and applies the current color. onBindViewHolder then sets the name, the color and a click
 * handler that passes that row's name to the registered listener.
 */
package com.zalrarex.text.ios.ui.settings_os13.font_os13.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrarex.text.ios.R;

import java.util.ArrayList;
import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    private List<String> fonts;
    private OnFontClickListener listener;
    /**
     * Starts at 0 and stays there until setTextColor is called, so new rows get the value 0 until
     * then.
     */
    private int textColor = 0;

    /**
     * The color is applied when a view holder is created and again on every bind, so rows already
     * shown take the new color on refresh.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        notifyDataSetChanged();
    }

    public FontAdapter() {
        this.fonts = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        String font = fonts.get(position);
        holder.setFontName(font);
        holder.txtNameLeft.setTextColor(textColor);
        // The listener field is read when the click happens, so a listener set after binding still
        // receives it.
        holder.itemView.setOnClickListener(view -> listener.onFontClick(font));
    }

    public void setOnFontClickListener(OnFontClickListener listener) {
        this.listener = listener;
    }

    public void setFonts(List<String> fonts) {
        // A null argument is ignored and the current rows stay as they are.
        if (fonts != null) {
            this.fonts.clear();
            // The elements are copied into the adapter's own list, so later changes to the
            // caller's list do not reach the rows until setFonts is called again.
            this.fonts.addAll(fonts);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FontViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_font, viewGroup, false));
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {

        TextView txtNameLeft;

        FontViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs after binding because txtNameLeft is null until ButterKnife fills it.
            txtNameLeft.setTextColor(textColor);
        }

        public void setFontName(String fontName) {
            this.txtNameLeft.setText(fontName);

        }
    }

    public interface OnFontClickListener {
        void onFontClick(String font);
    }
}
