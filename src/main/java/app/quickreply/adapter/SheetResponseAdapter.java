package app.quickreply.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.zalrarex.text.ios.R;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseAdapter;
import app.binding.DeleteItemBinding;
import app.model.ProgressItem;

/**
 * Quick responses of QuickResponseSheet: a tap hands the row's text on.
 */
public class SheetResponseAdapter extends BaseAdapter<DeleteItemBinding> {
    private final List<ProgressItem> items = new ArrayList<>();
    private OnItemClickListener listener;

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
        super.onBindViewHolder(holder, position);
        holder.binding.textItem.setText(items.get(position).getTitle());
        holder.binding.imgItem.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(view -> listener.onItemClick(items.get(holder.getAdapterPosition()).getTitle(), holder.getAdapterPosition()));
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ProgressItem> list) {
        List<ProgressItem> copy = new ArrayList<>(list);
        items.clear();
        items.addAll(copy);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(String text, int position);
    }
}
