package app.imageholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.IconStickerBinding;

/**
 * One sticker image row of ImageAdapter, holding its binding.
 */
public class ImageViewHolder extends RecyclerView.ViewHolder {
    public final IconStickerBinding binding;

    public ImageViewHolder(IconStickerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
