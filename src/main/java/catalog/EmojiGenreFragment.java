/*
 * Shows the text emojis grouped by genre in a vertical expandable list. The adapter is attached
 * only once loadGenres emits, so the list stays empty until then, or for good if the load fails
 * and the error is logged. GenreAdapter inflates a GenreHolder for each header and binds the group
 * title. It inflates an EmojiHolder for each child, reads the child's emoji text, and makes a tap
 * post a MessageState of kind 9 with that text over the default EventBus.
 */
package catalog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.data.model.GenreEmoji;
import com.zalrarex.text.ios.data.model.phase6.Phase6Emoji;

import java.util.List;

import app.adapter2.ClickableViewHolder;
import app.adapter2.SimpleViewHolder;
import app.base.BaseFragment;
import app.binding.ChildEmojiItemBinding;
import app.binding.EmojiListBinding;
import app.binding.GenreEmojiBinding;
import app.event.MessageState;
import app.expandable.ExpandableAdapter;
import logging.AppLogger;

import org.greenrobot.eventbus.EventBus;

/**
 * Memoji page of the thread panel: the text emojis of EmojiGenreLoader under their genre headers,
 * which a tap opens or closes. A tapped emoji goes into the composer as a kind 9 event, as a
 * quick response does.
 */
public class EmojiGenreFragment extends BaseFragment<EmojiListBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_emoji;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews() {
        // Only the layout manager is set here; the adapter needs the genre list, so it is created
        // in initData.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void applyTheme() {
    }

    @Override
    public void initData() {
        // A new GenreAdapter is built for each emitted genre list and set on the recycler view.
        new EmojiGenreLoader().loadGenres().subscribe(genres -> binding.recyclerView.setAdapter(new GenreAdapter(genres)), AppLogger::logError);
    }

    @Override
    public void release() {
    }

    /**
     * Header row holder; it keeps the binding so bindGroupViewHolder can reach emojiText without
     * looking the view up.
     */
    static class GenreHolder extends ClickableViewHolder {
        final GenreEmojiBinding binding;

        GenreHolder(GenreEmojiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Child row holder; it keeps the binding so bindChildViewHolder can reach textView.
     */
    static class EmojiHolder extends SimpleViewHolder {
        final ChildEmojiItemBinding binding;

        EmojiHolder(ChildEmojiItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class GenreAdapter extends ExpandableAdapter<GenreHolder, EmojiHolder> {
        /**
         * Each GenreEmoji is one expandable group, whose items bindChildViewHolder reads as
         * Phase6Emoji.
         */
        GenreAdapter(List<GenreEmoji> genres) {
            super(genres);
        }

        @Override
        public GenreHolder createGroupViewHolder(ViewGroup parent, int viewType) {
            return new GenreHolder(GenreEmojiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public EmojiHolder createChildViewHolder(ViewGroup parent, int viewType) {
            return new EmojiHolder(ChildEmojiItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void bindGroupViewHolder(GenreHolder holder, int groupPosition, ExpandableGroup group) {
            holder.binding.emojiText.setText(group.getTitle());
        }

        @Override
        public void bindChildViewHolder(EmojiHolder holder, int groupPosition, ExpandableGroup group, int childPosition) {
            // childPosition indexes the group's own item list. The cast throws ClassCastException
            // if an item is not a Phase6Emoji.
            String emoji = ((Phase6Emoji) group.getItems().get(childPosition)).getEmoji();
            holder.binding.textView.setText(emoji);
            // The click listener is replaced on each bind, so a recycled row posts the emoji it
            // now shows.
            holder.itemView.setOnClickListener(view -> EventBus.getDefault().post(new MessageState(9, emoji)));
        }
    }
}
