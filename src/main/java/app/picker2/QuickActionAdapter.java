/*
 * Feeds a grid with one header row of four action buttons at adapter position 0, followed by one
 * thumbnail per string in items, loaded with Glide. Adapter positions are one ahead of list
 * indices, so position p above 0 shows items.get(p - 1). Taps go to the Listener: a thumbnail
 * reports its string, and each header button calls its own action method.
 */
package app.picker2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.contacts3.ViewUtils;

import app.binding.MoreEmojiItemBinding;
import app.binding.ItemHeaderEmojiBinding;

public class QuickActionAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int headerType = 0;
    private final int itemType = 1;
    /**
     * Thumbnail edge in pixels, computed once per adapter from 68 dp and used as both width and
     * height of the Glide request.
     */
    private final int thumbSize = ViewUtils.dpToPx(68);
    private Listener listener;
    private ArrayList<String> items = new ArrayList<>();

    public QuickActionAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show on the next
     * bind; notifyDataSetChanged rebinds every row, the header included.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header (type 0); every other position is an item row (type 1),
        // matching the two branches of onCreateViewHolder.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Item rows subtract one to skip the header, so adapter position 1 binds items.get(0).
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(pos - 1);
        } else if (holder instanceof ActionsHolder) {
            ((ActionsHolder) holder).bindClicks();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ActionsHolder(ItemHeaderEmojiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new ItemHolder(MoreEmojiItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the header, which is counted even when items is null or empty, so the
        // header buttons always show.
        if (items != null) {
            return items.size() + 1;
        }
        return 1;
    }

    public interface Listener {
        void onItemSelected(String item);
        void onFourthAction();
        void onSecondAction();
        void onFirstAction();
        void onThirdAction();
    }

    public class ItemHolder
            extends RecyclerView.ViewHolder {
        public MoreEmojiItemBinding binding;

        public ItemHolder(MoreEmojiItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClick(int pos, View view) {
            listener.onItemSelected(items.get(pos));
        }

        /**
         * The click lambda keeps the list index from bind time; with items "a" and "b", the row at
         * adapter position 2 binds index 1 and reports "b".
         */
        protected void bind(final int position) {
            Glide.with(binding.imageView)
                    .load(items.get(position)).override(thumbSize, thumbSize)
                    .into(binding.imageView);
            itemView.setOnClickListener(view -> onItemClick(position, view));
        }
    }

    public class ActionsHolder
            extends RecyclerView.ViewHolder {
        public ItemHeaderEmojiBinding binding;

        public ActionsHolder(ItemHeaderEmojiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Each header button hands its view to ViewUtils.preventDoubleClick with 400 before
         * calling its listener method.
         */
        private void onFirstClick(View view) {
            ViewUtils.preventDoubleClick(view, 400);
            listener.onFirstAction();
        }

        private void onSecondClick(View view) {
            ViewUtils.preventDoubleClick(view, 400);
            listener.onSecondAction();
        }

        private void onThirdClick(View view) {
            ViewUtils.preventDoubleClick(view, 400);
            listener.onThirdAction();
        }

        private void onFourthClick(View view) {
            ViewUtils.preventDoubleClick(view, 400);
            listener.onFourthAction();
        }

        /**
         * Runs on every bind of the header and replaces the four click listeners each time.
         */
        protected void bindClicks() {
            binding.buttonFirst.setOnClickListener(view -> onFirstClick(view));
            binding.buttonSecond.setOnClickListener(view -> onSecondClick(view));
            binding.buttonThird.setOnClickListener(view -> onThirdClick(view));
            binding.buttonFourth.setOnClickListener(view -> onFourthClick(view));
        }
    }
}
