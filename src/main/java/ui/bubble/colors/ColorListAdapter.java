/*
 * Shows a list of color strings as rows, marking the selected one with a visible icon and hiding
 * the divider under the last row. Clicking a row reports its string to the registered listener,
 * records it as the selection and rebinds every row so only matching rows show the icon.
 * setSelectedColor and setColors also trigger a full rebind. Selection is matched by string
 * equality, so duplicate strings in the list all show as selected.
 */
package ui.bubble.colors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.LabelItemBaseBinding;

public class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.ColorHolder> {
    private ArrayList<String> colors = new ArrayList<>();
    /**
     * Compared with each row's string by equals; the empty default marks no row unless the list
     * holds an empty string.
     */
    private String selectedColor = "";
    private ColorSelectListener listener;


    /**
     * The listener hears the color before the selection is stored; the full refresh is needed
     * because the previously selected row must also be rebound to hide its icon.
     */
    private void onItemClicked(int position,View view) {
        listener.onColorSelected(colors.get(position));
        selectedColor = colors.get(position);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ColorHolder holder, final int position) {
        // isLast is true only for index size-1; with three colors only position 2 hides its
        // divider.
        holder.bind(colors.get(position), selectedColor.equals(colors.get(position)),position == colors.size()-1);
        holder.itemView.setOnClickListener(view -> {
            onItemClicked(position,view);
        });

    }

    @NonNull
    @Override
    public ColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LabelItemBaseBinding binding = LabelItemBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ColorHolder(binding);
    }


    public void setSelectedColor(String color) {
        selectedColor = color;
        notifyDataSetChanged();
    }

    public void setColors(ArrayList<String> listLabels) {
        // Keeps the caller's list object itself, so later edits to it appear only after another
        // notify call.
        colors = listLabels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        if (colors == null) return 0;
        return colors.size();
    }

    public void setOnColorSelectListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    public class ColorHolder extends RecyclerView.ViewHolder {
        public LabelItemBaseBinding binding;

        public ColorHolder(LabelItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final String color, boolean isSelected,boolean isLast) {
            binding.labelText.setText(color);
            binding.icon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            // the last row hides its divider
            binding.divider.setVisibility(isLast ? View.INVISIBLE:View.VISIBLE );

        }
    }

    public interface ColorSelectListener {
        void onColorSelected(String color);
    }
}
