/*
 * Binds each ProgressItem's title into a row laid out by item_quick_response, with the row count
 * taken from the adapter's own list. One editMode flag, shared by all rows, shows or hides every
 * row's delete icon. Taps on the icon and on the row go to the same ResponseListener as separate
 * calls.
 */
package app.quickreply.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.R;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseAdapter;
import app.binding.DeleteItemBinding;
import app.model.ProgressItem;

/**
 * Quick responses of QuickResponseFragment. In edit mode each row shows its delete icon.
 */
public class ResponseAdapter extends BaseAdapter<DeleteItemBinding> {
    private final List<ProgressItem> items = new ArrayList<>();
    private ResponseListener listener;
    private boolean editMode;

    @Override
    public int getLayoutId() {
        return R.layout.item_quick_response;
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapter<DeleteItemBinding>.ViewHolder<DeleteItemBinding> holder, int position) {
        // Base binding runs before this row's text, icon and handlers are set.
        super.onBindViewHolder(holder, position);
        holder.binding.textItem.setText(items.get(position).getTitle());
        // editMode is read at bind time; setEditMode rebinds every row so they all switch
        // together.
        holder.binding.imgItem.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.binding.imgItem.setOnClickListener(view -> {
            // Position is taken at click time; a row with NO_POSITION ignores the tap.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            listener.onDeleteClick(items.get(pos).getTitle(), pos);
        });
        holder.itemView.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            listener.onItemClick(items.get(pos).getTitle(), pos);
        });
    }

    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ProgressItem> list) {
        // A snapshot of the input is taken before the stored list is cleared; later edits to the
        // caller's list show only after another setItems.
        List<ProgressItem> copy = new ArrayList<>(list);
        items.clear();
        items.addAll(copy);
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
