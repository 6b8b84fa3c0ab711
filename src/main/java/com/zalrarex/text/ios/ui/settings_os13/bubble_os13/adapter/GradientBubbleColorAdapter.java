/*
 * Shows a list of color groups in a RecyclerView as gradient swatches and reports the tapped
 * swatch to a listener. setColors replaces the list and refreshes the view. onCreateViewHolder
 * inflates a row whose holder binds its image view. onBindViewHolder paints that view with the
 * group's first two colors and wires the click.
 */
package com.zalrarex.text.ios.ui.settings_os13.bubble_os13.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.theme.ThemeManager;

import java.util.ArrayList;

public class GradientBubbleColorAdapter extends RecyclerView.Adapter<GradientBubbleColorAdapter.ViewHolder> {
    private ColorSelectListener listener;

    public interface ColorSelectListener{
        void onColorSelected(int[] array, int i);
    }

    private ArrayList<Integer[]> colors = new ArrayList<>();

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Integer[] color = colors.get(position);
        // Only entries 0 and 1 of each group are passed on, and both must be non-null, since
        // unboxing a null Integer throws NullPointerException.
        int[] array = { color[0], color[1]};

        holder.bindColors(array);
        // The click reports the array and position captured at bind time, and setListener must
        // have been called before any tap.
        holder.itemView.setOnClickListener(v -> {
            listener.onColorSelected(array, position);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gradient_bubble, parent, false);

        return new ViewHolder(view);
    }

    public void setListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    public void setColors(ArrayList<Integer[]> colors) {
        // A null list leaves the current items as they are; any other list replaces them all and
        // redraws every row.
        if (colors == null) return;
        this.colors.clear();
        this.colors.addAll(colors);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView viewGradientBubble;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindColors(int[] array) {
            ThemeManager.getInstance().applyGradient(viewGradientBubble, array);
        }
    }
}
