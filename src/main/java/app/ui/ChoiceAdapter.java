/*
 * Shows a list of two-color pairs in a RecyclerView, drawing each row's pair as a gradient and
 * marking the chosen row with a tick. setItems loads the pairs, onBindViewHolder fills a row from
 * its pair and position, and a row click updates the selection through setSelectedPosition before
 * handing the colors to the listener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.contacts3.ImageUtils;

import app.binding.GradientColorItemBinding;

public class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ItemViewHolder> {
    /**
     * Rows read from this separate list, so later changes to a list passed to setItems do not
     * reach the adapter.
     */
    private final ArrayList<Integer[]> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    /**
     * Starts as NO_POSITION, so no row shows a tick until one is chosen.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public GradientColorItemBinding binding;

        public ItemViewHolder(GradientColorItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GradientColorItemBinding binding = GradientColorItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Integer[] data = items.get(position);
        // Only the first two entries are used; each array needs at least two non-null elements or
        // unboxing fails.
        int[] colors = new int[]{data[0], data[1]};
        // Visibility is set both ways because row views are reused; a view bound for row 0 would
        // otherwise keep its image and label when bound to another row.
        holder.binding.imageA.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.binding.textLabel.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.binding.imageTick.setVisibility(
                holder.getAdapterPosition() != selectedPosition ? View.GONE : View.VISIBLE);
        holder.binding.imageB.setBackground(
                ImageUtils.createGradientDrawable(colors, holder.binding.imageB));
        holder.itemView.setOnClickListener(v -> {
            // The first item is never marked as selected
            if (position != selectedPosition && position != 0) {
                setSelectedPosition(position);
            }
            // Runs for every click, row 0 included, so a listener must be set before the first
            // click.
            itemClickListener.onItemClick(colors, position);
        });
    }

    /**
     * Moving the selection from 3 to 5 rebinds rows 3 and 5, hiding the old tick and showing the
     * new one.
     */
    public void setSelectedPosition(int position) {
        int lastPosition = selectedPosition;
        selectedPosition = position;
        // The new position must be a valid index into items, or get throws.
        if (lastPosition >= 0 && lastPosition < items.size()) {
            notifyItemChanged(lastPosition, items.get(lastPosition));
        }
        notifyItemChanged(position, items.get(position));
    }

    public void setItems(ArrayList<Integer[]> newItems) {
        // A null list is ignored and the current rows stay.
        if (newItems != null) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int[] pair, int position);
    }
}
