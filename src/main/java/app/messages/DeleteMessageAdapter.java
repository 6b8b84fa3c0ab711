/*
 * Lists message threads with an avatar, a name and a trailing icon, in one of three modes. Editing
 * shows a delete icon that reports onItemAction, selectable shows a tick tied to a delete mark,
 * and otherwise an unread badge appears. Taps on the row's container, avatar, name or badge all go
 * through onItemClicked, which toggles the mark in selectable mode and reports onItemSelected
 * unless editing. Marks live in selectedMessages keyed by position. insertMessage and
 * removeMessage re-key them with shiftMarks so each mark follows its row, and ConversationAdapter
 * uses the same helper.
 */
package app.messages;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.DeleteMessageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.contacts3.ViewUtils;

import app.data.ContactHelper;

import app.model.MessageThreadItem;

import app.binding.ContactMessBinding;

public class DeleteMessageAdapter extends RecyclerView.Adapter<DeleteMessageAdapter.DeleteViewHolder> {

    /**
     * Keyed by list position. Entries are added on first mark and afterwards only flipped until
     * their row is removed, so false means marked once and then cleared.
     */
    @SuppressLint("UseSparseArrays")
    public HashMap<Integer, DeleteMessageModel> selectedMessages = new HashMap<>();
    private List<MessageThreadItem> messages = new ArrayList<>();
    private boolean editing = false;
    private boolean selectable = false;
    private DeleteAdapterListener listener;
    /**
     * Pixel size for 60 dp, computed once when the adapter is created.
     */
    private int iconSizePx = ViewUtils.dpToPx(60);


    public void setListener(DeleteAdapterListener listener) {
        this.listener = listener;
    }
    /**
     * Rebinds every row so the trailing icon switches between the delete icon and the tick or
     * badge.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
        refreshAll();
    }

    /**
     * Ignored while editing. The listener receives the current flags and must be set before rows
     * can be tapped.
     */
    private void onItemClicked(int position, MessageThreadItem conversation, View view) {
        ViewUtils.preventDoubleClick(view, 300);
        if (!editing) {
            if (selectable) {
                toggleDelete(position, conversation.getThreadId());
            }
            listener.onItemSelected(conversation, editing, selectable);
        }
    }
    /**
     * In editing mode the icon reports onItemAction and leaves the marks alone; otherwise it acts
     * like a row tap.
     */
    private void onDeleteIconClicked(MessageThreadItem conversation, int position, View v) {
        ViewUtils.preventDoubleClick(v, 300);
        if (editing) {
            listener.onItemAction(conversation, position);
        } else {
            if (selectable) {
                toggleDelete(position, conversation.getThreadId());
            }
            listener.onItemSelected(conversation, editing, selectable);
        }
    }
    public void insertMessage(MessageThreadItem message, int position) {
        messages.add(position, message);
        // Marks at or after the insert point move down one; e.g. marks at 1 and 3 with an insert
        // at 2 end up at 1 and 4.
        shiftMarks(selectedMessages, position, 1);
        notifyItemInserted(position);
    }
    /**
     * Moves the marks keyed at from or later by delta. ConversationAdapter moves its own with it.
     */
    static void shiftMarks(HashMap<Integer, DeleteMessageModel> marks, int from, int delta) {
        // A fresh map is built and copied back, so re-keying never overwrites an entry that has
        // not moved yet, and callers keep the same map instance.
        HashMap<Integer, DeleteMessageModel> shifted = new HashMap<>();
        for (Map.Entry<Integer, DeleteMessageModel> e : marks.entrySet()) {
            int key = e.getKey();
            shifted.put(key >= from ? key + delta : key, e.getValue());
        }
        marks.clear();
        marks.putAll(shifted);
    }
    public void refreshOnEditing(boolean editing) {
        refreshAll();
    }
    /**
     * Keeps the passed list itself; existing marks are not cleared.
     */
    public void setMessages(List<MessageThreadItem> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }
    /**
     * Sets the mark without rebinding the row; does nothing outside selectable mode.
     */
    public void markForDeletion(int position, long threadId) {
        if (!selectable) return;
        DeleteMessageModel msg = selectedMessages.get(position);
        if (msg != null) {
            msg.setDelete(true);
            selectedMessages.put(position, msg);
        } else {
            selectedMessages.put(position, new DeleteMessageModel(threadId, true));
        }
    }
    /**
     * Unlike ConversationAdapter.clearDeleteMarks, this rebinds nothing, so the ticks update only
     * on the next bind.
     */
    public void clearDeleteMarks() {
        if (!selectable) return;
        for (DeleteMessageModel msg : selectedMessages.values()) {
            msg.setDelete(false);
        }
    }
    public boolean hasAnyMarked() {
        if (!selectable) return false;
        for (DeleteMessageModel msg : selectedMessages.values()) {
            if (msg.isDelete()) return true;
        }
        return false;
    }

    /**
     * An empty map gives true, because only positions with an entry are checked.
     */
    public boolean areAllMarked() {
        if (!selectable) return false;
        for (DeleteMessageModel msg : selectedMessages.values()) {
            if (!msg.isDelete()) return false;
        }
        return true;
    }
    /**
     * The first toggle adds a marked entry and later ones flip it; the mark model is sent as
     * payload when the row rebinds.
     */
    public void toggleDelete(int position, long threadId) {
        if (!selectable) return;
        DeleteMessageModel msg = selectedMessages.get(position);
        if (msg != null) {
            msg.setDelete(!msg.isDelete());
            selectedMessages.put(position, msg);
        } else {
            selectedMessages.put(position, new DeleteMessageModel(threadId, true));
        }
        notifyItemChanged(position, selectedMessages.get(position));
    }
    public void refreshAll() {
        for (int i = 0; i < messages.size(); i++) {
            notifyItemChanged(i, messages.get(i));
        }
    }
    @Override
    public void onBindViewHolder(@NonNull DeleteViewHolder holder, int position) {
        int index = holder.getAdapterPosition();
        MessageThreadItem item = messages.get(index);
        // A null item returns early, leaving the row's earlier content and listeners in place.
        if (item == null) return;
        holder.bind(position, item, editing, selectable, selectedMessages);
        // The click lambdas capture position, so removeMessage rebinds the later rows to renew it.
        // The container, avatar, name and badge all route to onItemClicked; only imageOne has its
        // own handler.
        holder.binding.container.setOnClickListener(v -> onOptionOneClicked(position, item, v));
        holder.binding.avatar.setOnClickListener(v -> onOptionTwoClicked(position, item, v));
        holder.binding.imageTwo.setOnClickListener(v -> onOptionThreeClicked(position, item, v));
        holder.binding.textOne.setOnClickListener(v -> onOptionFourClicked(position, item, v));
        holder.binding.imageOne.setOnClickListener(v -> onDeleteIconClicked(item, position, v));
    }


    private void onOptionOneClicked(int position, MessageThreadItem data, View view) {
        onItemClicked(position, data, view);
    }
    private void onOptionTwoClicked(int position, MessageThreadItem data, View view) {
        onItemClicked(position, data, view);
    }
    private void onOptionThreeClicked(int position, MessageThreadItem data, View view) {
        onItemClicked(position, data, view);
    }
    private void onOptionFourClicked(int position, MessageThreadItem data, View view) {
        onItemClicked(position, data, view);
    }

    @NonNull
    @Override
    public DeleteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ContactMessBinding binding = ContactMessBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DeleteViewHolder(binding);
    }

    public interface DeleteAdapterListener {
        void onItemSelected(MessageThreadItem data, boolean editing, boolean selectable);
        void onItemAction(MessageThreadItem data, int position);
    }
    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void removeMessage(int position) {
        messages.remove(position);
        selectedMessages.remove(position);
        shiftMarks(selectedMessages, position + 1, -1);
        notifyItemRemoved(position);
        // Rebinds the rows after the removed one so captured positions and mark lookups match
        // again; e.g. removing 1 of 4 rebinds the new positions 1 and 2.
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        refreshAll();
    }

    /**
     * Not static, because bind reads the adapter's iconSizePx.
     */
    public class DeleteViewHolder extends RecyclerView.ViewHolder {

        public ContactMessBinding binding;

        public DeleteViewHolder(@NonNull ContactMessBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position, MessageThreadItem item, boolean isEditing, boolean isSelectable, HashMap<Integer, DeleteMessageModel> markedMessages) {

            // A stored photo URI is loaded with the number's default avatar as its error fallback;
            // without a URI, that default avatar is loaded directly. Either way the image is
            // scaled to iconSizePx square.
            if (item.getUriPhoto() != null && !item.getUriPhoto().isEmpty()) {

                Glide.with(itemView.getContext())
                        .load(item.getUriPhoto())
                        .override(iconSizePx, iconSizePx)
                        .error(ContactHelper.getAvatarResource(item.getNumberPhone()))
                        .into(binding.avatar);
            } else {
                Glide.with(itemView.getContext())
                        .load(ContactHelper.getAvatarResource(item.getNumberPhone()))
                        .override(iconSizePx, iconSizePx)
                        .error(ContactHelper.getAvatarResource(item.getNumberPhone()))
                        .into(binding.avatar);  // Fallback icon if URI photo is not available
            }

            // textOne name
            if (item.getName() != null && !item.getName().isEmpty()) {
                binding.textOne.setText(item.getName());
            } else {
                binding.textOne.setText(item.getNumberPhone());
            }

            // image
            if (isEditing) {
                binding.imageTwo.setVisibility(View.GONE);
                binding.imageOne.setVisibility(View.VISIBLE);
                binding.imageOne.setImageResource(R.drawable.ic_delete_pin_messenger);
            } else if (isSelectable) {
                binding.imageOne.setImageResource(R.drawable.ic_pin_no_tick);
                binding.imageOne.setVisibility(View.VISIBLE);
                binding.imageOne.setImageResource(R.drawable.ic_pin_no_tick);
                DeleteMessageModel markedMessage = markedMessages.get(position);

                if (markedMessage != null) {
                    int imageResId = markedMessage.isDelete() ? R.drawable.ic_ticked_pin_mess : R.drawable.ic_pin_no_tick;
                    binding.imageOne.setImageResource(imageResId);
                }
                binding.imageTwo.setVisibility(View.GONE);
            } else {
                binding.imageOne.setVisibility(View.GONE);
                binding.imageTwo.setImageResource(R.drawable.ic_noti_messenger);
                binding.imageTwo.setVisibility(item.getRead() == 0 ? View.VISIBLE : View.GONE);
            }


        }
    }
}
