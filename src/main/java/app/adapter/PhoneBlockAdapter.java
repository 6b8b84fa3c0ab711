/*
 * Shows a list of phone numbers, with each row's image visible only when that entry is blocked,
 * and passes row taps to one registered listener as an adapter position. The adapter keeps its own
 * copy of the items, which setItems replaces as a whole before redrawing every row.
 */
package app.adapter;

import android.view.View;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.ItemPhoneBlock;

import java.util.LinkedList;
import java.util.List;

import app.base.BaseAdapter;
import app.binding.ImageTextBinding;

public class PhoneBlockAdapter extends BaseAdapter<ImageTextBinding> {
    private final List<ItemPhoneBlock> items = new LinkedList();
    private OnItemClickListener clickListener;

    @Override
    public void onBindViewHolder(final BaseAdapter<ImageTextBinding>.ViewHolder<ImageTextBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageTextBinding binding = holder.binding;
        // Uses the holder's current adapter position rather than the position argument, so the row
        // shows the item it now sits on.
        binding.textView.setText(items.get(holder.getAdapterPosition()).getPhone());
        if (items.get(holder.getAdapterPosition()).isBlocked()) {
            binding.imageView.setVisibility(View.VISIBLE);
        } else {
            binding.imageView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the row is bound, so it
                // follows rows that have moved since binding; a listener is expected to be set
                // before rows are tapped.
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_phone_block;
    }

    @Override
    public int getDataCount() {
        return this.items.size();
    }

    public void setItems(List<ItemPhoneBlock> list) {
        // Clearing first makes the list a copy of the given one rather than an append, and an
        // empty list empties the view.
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }
}
