/*
 * Shows the decoration characters in a six-column grid. initViews attaches the anonymous adapter
 * to the recycler view. initData subscribes to loadEmojis, replaces the items list with the
 * emitted list and refreshes the adapter. Errors are only logged, which leaves the grid as it was.
 * Tapping a cell posts a MessageState of kind 9 carrying that character's name over the default
 * EventBus.
 */
package catalog;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalrarex.text.ios.R;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseAdapter;
import app.base.BaseFragment;
import app.binding.DecorativeItemBinding;
import app.binding.EmojiListBinding;
import app.event.MessageState;
import logging.AppLogger;
import app.model.CharacterInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Symbols page of the thread panel: the decoration characters that EmojiGenreLoader.loadEmojis
 * reads, in a grid. A tapped one goes into the composer as a kind 9 event, as a quick response does.
 */
public class DecorationFragment extends BaseFragment<EmojiListBinding> {
    /**
     * The only data the adapter reads, for both its count and its bindings; it is filled solely by
     * initData.
     */
    private final List<CharacterInfo> items = new ArrayList<>();
    private final BaseAdapter<DecorativeItemBinding> adapter = new BaseAdapter<DecorativeItemBinding>() {
        @Override
        public int getLayoutId() {
            return R.layout.item_decorative;
        }

        @Override
        public int getDataCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull BaseAdapter<DecorativeItemBinding>.ViewHolder<DecorativeItemBinding> holder, int position) {
            String name = items.get(position).getName();
            holder.binding.name.setText(name);
            // The name is captured when the row is bound, so a recycled holder posts the character
            // it currently shows.
            holder.itemView.setOnClickListener(view -> EventBus.getDefault().post(new MessageState(9, name)));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_emoji;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 6));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void applyTheme() {
    }

    @Override
    public void initData() {
        new EmojiGenreLoader().loadEmojis().subscribe(list -> {
            // Clearing before addAll makes a repeated load replace the list rather than append to
            // it.
            items.clear();
            items.addAll(list);
            // A full refresh, since the whole list may have changed.
            adapter.notifyDataSetChanged();
        }, AppLogger::logError);
    }

    @Override
    public void release() {
    }
}
