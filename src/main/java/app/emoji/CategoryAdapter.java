/*
 * Shows a row of emoji category icons and draws a background behind the selected category. A click
 * tells the listener first, then stores the clicked name as selected and rebinds every item. That
 * rebind clears the old highlight and draws the new one. Selection is matched by string equality
 * against the names passed to setCategories.
 */
package app.emoji;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.R;

import java.util.ArrayList;

import app.binding.EmojiTypeItemBinding;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private ArrayList<String> categories = new ArrayList<>();

    /**
     * Starting selection; it is highlighted only if a listed category equals this string exactly.
     */
    private String selectedCategory="SMILEYS & PEOPLE";

    private OnCategoryClickListener listener;

    public interface OnCategoryClickListener {
        void onCategorySelected(String category);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public EmojiTypeItemBinding binding;

        public CategoryViewHolder(EmojiTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindCategory(String category, boolean selected) {

            binding.imageView.setImageResource(getCategoryIcon(category));
            // Resource 0 removes the background, so a reused holder loses an earlier highlight.
            binding.containerLayout.setBackgroundResource(selected ? R.drawable.background_type_emoji : 0);
        }

        /**
         * Names are matched case-sensitively; any name not listed here, the starting selection
         * included, gets the people icon.
         */
        private int getCategoryIcon(String category) {
            switch (category) {
                case "Recent":
                    return R.drawable.ic_recent_emoji;
                case "NATURE":
                    return R.drawable.ic_emoji_nature;
                case "OBJECTS":
                    return R.drawable.ic_emoji_food_drink;
                case "PLACES":
                    return R.drawable.ic_emoji_travel;
                case "SYMBOLS":
                    return R.drawable.ic_emoji_symbols;
                default:
                    return R.drawable.ic_emoji_people;
            }
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EmojiTypeItemBinding binding = EmojiTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(binding);
    }

    private void onItemClick(int position, View view) {
        // The listener must be set before any tap; it is called before selectedCategory changes.
        listener.onCategorySelected(categories.get(position));
        selectedCategory=categories.get(position);
        // Both the old and the new selected item change, so the whole list is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.bindCategory(categories.get(position),categories.get(position).equals(selectedCategory));
        holder.itemView.setOnClickListener(view -> {
            onItemClick(position,view);
        });
    }

    public void setCategories(ArrayList<String> list) {
        categories = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

}
