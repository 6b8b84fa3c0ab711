/*
 * A RecyclerView adapter over a list of strings that keeps one selected index alongside the list.
 * Each bind paints a row's text and colour and attaches a fresh click handler. A tap goes through
 * setSelectedPosition, which redraws the old and new rows, and then reaches the optional listener
 * with the row's text and index.
 */
package app.listadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.FontItemBinding;
import app.settings.AppConstants;
import app.sms.ThemeManager;

/**
 * The rows of a font list (family names or size names). The selected row is drawn in the accent
 * colour; a tap selects the row and reports its text and position.
 */
public class AvatarInfo extends RecyclerView.Adapter<AvatarInfo.ItemViewHolder> {
    /**
     * Owned by the adapter: setItems copies the given contents into it, so later changes to the
     * caller's list are not seen.
     */
    private final List<String> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    /**
     * Starts at NO_POSITION, so no row is highlighted until a selection is made; setItems leaves
     * it unchanged, so the same index stays highlighted after the list is replaced.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public FontItemBinding binding;

        public ItemViewHolder(FontItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(FontItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        String item = items.get(position);
        holder.binding.nameText.setText(item);
        // Colour is decided at bind time, so a selection change only shows on rows that are
        // rebound.
        holder.binding.nameText.setTextColor(position == selectedPosition ? AppConstants.colorBlue : ThemeManager.getInstance().getTitleColor());
        holder.itemView.setOnClickListener(v -> {
            // The index is read at click time, not captured at bind time, so a row that has moved
            // since it was bound reports where it is now; NO_POSITION (row being removed or not
            // yet laid out) drops the tap.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            // Selection is updated before the listener runs.
            setSelectedPosition(adapterPosition);
            if (itemClickListener != null) itemClickListener.onItemClick(items.get(adapterPosition), adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<String> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        int lastPosition = selectedPosition;
        selectedPosition = position;
        // Example: selected 2, tap 5, so rows 2 and 5 are redrawn; from NO_POSITION only the new
        // row is.
        if (lastPosition >= 0) notifyItemChanged(lastPosition);
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String item, int position);
    }
}
