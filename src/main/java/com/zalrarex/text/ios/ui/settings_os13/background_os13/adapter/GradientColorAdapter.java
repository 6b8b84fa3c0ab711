/*
 * Shows a list of two-colour gradient swatches in a RecyclerView and reports taps to a listener.
 * setColors copies the caller's list into the adapter's own list and refreshes every row.
 * onBindViewHolder reads the first two entries of each Integer[] as ints, paints the swatch
 * through BubbleDrawableFactory, and sets a click that passes those ints and the row position to
 * the listener given to setListener.
 */
package com.zalrarex.text.ios.ui.settings_os13.background_os13.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.utils.BubbleDrawableFactory;

import java.util.ArrayList;

public class GradientColorAdapter extends RecyclerView.Adapter<GradientColorAdapter.GradientViewHolder> {
    private ArrayList<Integer[]> colors = new ArrayList<>();
    private OnColorClickListener listener;

    @Override
    public GradientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gradient_color, parent, false);
        return new GradientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GradientViewHolder holder, int position) {
        Integer[] data = colors.get(position);
        // Only indices 0 and 1 are read, so each array needs at least two entries; extra entries
        // are ignored, and a null entry fails on unboxing.
        int[] values = new int[]{data[0], data[1]};
        holder.bind(values, position);
        holder.itemView.setOnClickListener(view -> {
            listener.onColorClick(values, position);
        });
    }

    public void setListener(OnColorClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored and the current rows stay; a non-null list replaces them, so an empty
     * list clears the adapter.
     */
    public void setColors(ArrayList<Integer[]> lst) {
        if (lst != null) {
            this.colors.clear();
            this.colors.addAll(lst);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public class GradientViewHolder extends RecyclerView.ViewHolder {
        ImageView imgGradientColor;
        ImageView imgGallery;

        public GradientViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills imgGradientColor and imgGallery through the generated binding, so
            // both stay null until this call.
            ButterKnife.bind(this, itemView);
        }

        public void bind(int[] values, int position) {
            // only the first item shows the gallery icon
            if (position == 0) {
                imgGallery.setVisibility(View.VISIBLE);
            } else {
                imgGallery.setVisibility(View.GONE);
            }
            // The drawable is built for this view on every bind, so a recycled holder gets the
            // colours of its new row.
            imgGradientColor.setBackground(BubbleDrawableFactory.createGradientDrawable(values, imgGradientColor));
        }
    }

    public interface OnColorClickListener {
        void onColorClick(int[] colors, int position);
    }
}
