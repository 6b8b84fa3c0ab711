/*
 * Shows one style sample per color entry, each drawing the shared label with a gradient built from
 * that entry's colors. A click hands the raw entry string to the listener. Changing either the
 * entry list or the label rebinds every row.
 */
package app.emoji;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.contacts3.ViewUtils;

import app.binding.StyleItemBaseBinding;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    private ArrayList<String> colors = new ArrayList<>();

    private OnColorClickListener listener;

    /**
     * Text shown on every row; empty until setLabel is called.
     */
    private String label = "";

    public interface OnColorClickListener {
        void onColorClick(String color);
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public StyleItemBaseBinding binding;

        public ColorViewHolder(StyleItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindColor(String color, String label) {
            // A color entry holds one or more color codes separated by dots
            String[] split = color.split("\\.");
            // One int per part: "#FF0000.#0000FF" gives two colors. Color.parseColor throws
            // IllegalArgumentException on a part it cannot parse.
            int[] opColors = new int[split.length];
            for (int i = 0; i < split.length; i++) {
                opColors[i] = Color.parseColor(split[i]);
            }
            ViewUtils.setGradientText(opColors, binding.styleText);
            binding.styleText.setText(label);
        }
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StyleItemBaseBinding binding = StyleItemBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ColorViewHolder(binding);
    }

    private void onItemClick(int position, View view) {
        // Passes the unsplit entry, not the parsed colors.
        listener.onColorClick(colors.get(position));
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        holder.bindColor(colors.get(position), label);
        holder.itemView.setOnClickListener(view -> {
            onItemClick(position,view);
        });
    }

    public void setColors(ArrayList<String> list) {
        this.colors = list;
        notifyDataSetChanged();
    }

    public void setLabel(String label) {
        this.label = label;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return colors == null ? 0 : colors.size();
    }

    public void setListener(OnColorClickListener listener) {
        this.listener = listener;
    }

}
