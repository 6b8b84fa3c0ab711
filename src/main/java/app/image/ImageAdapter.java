/*
 * Displays sticker images from a list of URLs, loading each through Glide. A tapped image's URL
 * goes with the shared title to a StickerDetailFragment.OnImageSelectedListener. The list and the
 * title are fixed at construction.
 */
package app.image;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.binding.IconStickerBinding;

import app.imageholder.ImageViewHolder;

import sticker.download.StickerDetailFragment;

public class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

    private ArrayList<String> urls;
    private String title;
    private StickerDetailFragment.OnImageSelectedListener listener;

    public ImageAdapter(ArrayList<String> urls, String title) {
        this.urls = urls;
        this.title = title;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        IconStickerBinding binding = IconStickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageViewHolder(binding);
    }


    private void onItemClick(int position, View view) {
        // setListener must have been called before any tap.
        listener.onStickerChosen(urls.get(position), title);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

        // override(100, 100) asks Glide for a 100 by 100 pixel image whatever the source size; the
        // request is tied to the item view's context.
        Glide.with(holder.itemView.getContext()).load(urls.get(position)).override(100, 100).into(holder.binding.image);

        holder.itemView.setOnClickListener(view -> {
            onItemClick(position, view);

        });
    }

    @Override
    public int getItemCount() {
        // urls must be non-null, since its size is read here without a check.
        return urls.size();
    }

    public void setListener(StickerDetailFragment.OnImageSelectedListener listener) {
        this.listener = listener;
    }
}
