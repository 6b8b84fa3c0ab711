/*
 * Lists phone number strings in a BaseAdapter-based list and reports row clicks by position
 * through OnItemClickListener.
 */
package app.widget;

import androidx.annotation.NonNull;

import app.binding.PhoneNumberBinding;

import app.base.BaseAdapter;

import com.zalrarex.text.ios.R;

import java.util.LinkedList;
import java.util.List;

public class SelectPhoneAdapter extends BaseAdapter<PhoneNumberBinding> {
    private final List<String> items = new LinkedList<>();
    private OnItemClickListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.item_select_phone;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapter<PhoneNumberBinding>.ViewHolder<PhoneNumberBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.binding.tvPhone.setText(items.get(position));
        // The position is read when the click happens, so it reflects later inserts or moves. A
        // listener must be set before any row is clicked.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    /**
     * Copies the given items into this adapter's own list, so later changes to the caller's list
     * do not show until setItems is called again.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
