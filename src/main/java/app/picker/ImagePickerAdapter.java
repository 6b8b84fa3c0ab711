/*
 * Backs a grid of gallery images where the user picks up to ten. The selection is an ordered list
 * of paths, and each selected cell shows its 1-based place in that order. A cell ignores taps
 * until Glide reports its image loaded. Tapping an unselected path adds it, or reports the limit.
 * Tapping a selected path removes it. Each outcome goes to the SelectionListener, which is called
 * without a null check, so setListener must come before any tap.
 */
package app.picker;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GalleryItemBaseBinding;

import bubble.GalleryImage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalrarex.text.ios.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ImageViewHolder> {

    /**
     * An eleventh new pick calls onLimitReached instead of adding a path.
     */
    private final int ITEMS_LIMIT = 10;

    private List<GalleryImage> items = new ArrayList<>();
    /**
     * Order matters: index i in this list shows as badge number i + 1.
     */
    private List<String> selectedPaths = new ArrayList<>();

    private SelectionListener listener;

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GalleryItemBaseBinding binding = GalleryItemBaseBinding.inflate(LayoutInflater.from(
                parent.getContext()), parent, false);
        return new ImageViewHolder(binding);
    }

    /**
     * Rebinds every cell so all badges disappear.
     */
    public void clearSelection(){
        selectedPaths.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself. selectedPaths is left as it is, so paths picked earlier stay
     * selected if they appear in the new items.
     */
    public void setItems(List<GalleryImage> newItems) {
        items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the adapter's own list, so changes the caller makes to it change the selection and
     * badges.
     */
    public List<String> getSelectedPaths(){
        return selectedPaths;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public GalleryItemBaseBinding binding;
        // true once the image has loaded; clicks are ignored until then
        boolean selected = false;

        public ImageViewHolder(GalleryItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindItem(int position) {
            // Cleared on every bind so a recycled holder whose old image had loaded cannot take
            // taps before the new image arrives.
            selected = false;

            Glide.with(itemView.getContext())
                    .load(items.get(position).getPath())
                    .placeholder(R.drawable.progress_indicator_image)
                    .error(R.drawable.im_error)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            selected = false;
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            selected = true;
                            // Returning false lets Glide put the drawable into the view itself.
                            return false;
                        }
                    })
                    .into(binding.galleryImage);

            binding.countText.setVisibility(View.GONE);

            // Example: with selectedPaths [a, b, c], the cell for path b shows "2".
            if (selectedPaths.size() > 0) {
                for (int i = 0; i < selectedPaths.size(); i++) {
                    if (selectedPaths.get(i).equals(items.get(getAdapterPosition()).getPath())) {
                        binding.countText.setVisibility(View.VISIBLE);
                        binding.countText.setText(String.valueOf(i + 1));
                        break;
                    }
                }
            } else {
                binding.countText.setVisibility(View.GONE);
            }

            // The listener keeps the position from bind time.
            itemView.setOnClickListener(v -> onItemClick(position, v));
        }

        private void onItemClick(int position, View view) {
            if (!selected) {
                return;
            }

            // A value of -1 means the tapped path is not in the selection.
            int foundIndex = -1;
            for (int i = 0; i < selectedPaths.size(); i++) {
                if (selectedPaths.get(i).equals(items.get(position).getPath())) {
                    foundIndex = i;
                    break;
                }
            }

            if (foundIndex == -1) {
                if (selectedPaths.size() < ITEMS_LIMIT) {
                    selectedPaths.add(items.get(position).getPath());
                    listener.onItemSelected(position, true);
                } else {
                    listener.onLimitReached();
                }
            } else {
                // Removal shifts every later path down one place, so their badges show one less
                // the next time they are bound.
                selectedPaths.remove(selectedPaths.get(foundIndex));
                listener.onItemDeselected(position, items.get(getAdapterPosition()).getPath());
            }
        }

    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.bindItem(position);
    }

    public interface SelectionListener {
        void onItemSelected(int position, boolean isSelected);

        void onItemDeselected(int position, String pathItem);

        void onLimitReached();
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }
}
