/*
 * Shows a list of message attachments, each loaded from its path through Glide. A tap on the
 * picture is reported to the listener as a selection, and a tap on the row's other image view as a
 * removal. The adapter never changes its list itself, so after a removal the owner must pass the
 * new list to setItems.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalrarex.text.ios.data.model.MessageAttachment;

import java.util.ArrayList;

import app.binding.SentImageItemBinding;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {
    /**
     * The adapter's own list; setItems replaces its contents, so later edits to the caller's list
     * are not seen until the next setItems.
     */
    private final ArrayList<MessageAttachment> items = new ArrayList<>();
    private ImageGridListener listener;

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext())
                .load(items.get(holder.getAdapterPosition()).getPath())
                .into(holder.binding.roundedImage);
        // Both handlers read the holder's position when clicked and call listener without a null
        // check, so setListener must come first.
        holder.binding.roundedImage.setOnClickListener(v -> onItemClick(holder, v));
        holder.binding.imageView.setOnClickListener(v -> onItemRemoveClick(holder, v));
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SentImageItemBinding itemBinding = SentImageItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ImageViewHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected class ImageViewHolder extends RecyclerView.ViewHolder {
        public SentImageItemBinding binding;

        public ImageViewHolder(@NonNull SentImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setItems(ArrayList<MessageAttachment> newItems) {
        items.clear();
        items.addAll(newItems);
        // Every row is redrawn, with no per-item change notices.
        notifyDataSetChanged();
    }

    private void onItemClick(ImageViewHolder holder, View view) {
        listener.onItemSelected(holder.getAdapterPosition());
    }

    private void onItemRemoveClick(ImageViewHolder holder, View view) {
        listener.onItemRemoved(holder.getAdapterPosition());
    }

    public interface ImageGridListener {
        void onItemSelected(int position);

        void onItemRemoved(int position);
    }

    public void setListener(ImageGridListener listener) {
        this.listener = listener;
    }
}
