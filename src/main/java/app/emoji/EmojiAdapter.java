/*
 * Shows each Emojicon's text as one item and reports the tapped Emojicon to the listener set
 * through setOnEmojiClickListener. setEmojis replaces the list reference and rebinds all items,
 * and a null list shows nothing.
 */
package app.emoji;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.widget.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

import app.binding.EmojiItemBinding;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {
    private List<Emojicon> emojis = new ArrayList<>();
    private OnEmojiClickListener listener;

    public interface OnEmojiClickListener {
        void onEmojiClick(Emojicon emoji);
    }

    public class EmojiViewHolder extends RecyclerView.ViewHolder {
        public EmojiItemBinding binding;

        public EmojiViewHolder(EmojiItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EmojiItemBinding binding = EmojiItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EmojiViewHolder(binding);
    }

    private void onItemClick(int position, View view) {
        // The listener must be set before any tap; the index is the position captured at the last
        // bind.
        listener.onEmojiClick(emojis.get(position));
    }

    @Override
    public void onBindViewHolder(EmojiViewHolder holder, int position) {
        holder.binding.emojiText.setText(emojis.get(position).getText());
        holder.itemView.setOnClickListener(view -> {
            onItemClick(position,view);
        });
    }

    public void setEmojis(List<Emojicon> emojis) {
        // The given list is kept by reference, so later changes to it show only after another
        // notify.
        this.emojis = emojis;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return emojis == null ? 0 : emojis.size();
    }


    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }
}
