/*
 * Binds a modifiable list of pinned conversation threads into RecyclerView rows that show an
 * avatar, a name and, for unread threads, a text or image preview of the last message. Three
 * pieces of adapter state drive every bind: isExpanded, isSelectionMode and selectedMessages, a
 * position-keyed map of DeleteMessageModel flags. Each mode setter changes its flag and then
 * rebinds all rows through refreshItems. A tap on a row root goes to onCheckClick, which toggles
 * selection in selection mode and always reports to the listener. A tap on the delete button goes
 * to onContentClick. setThemeKey must be called before the first bind, because themeKey is
 * dereferenced there without a null check.
 */
package app.messages;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PinMessageBinding;
import app.contacts3.ViewUtils;
import app.data.ContactHelper;
import logging.AppLogger;
import app.model.MessageThreadItem;
import prefs.PreferenceStore;
import app.sms.ThemeManager;

import com.bumptech.glide.Glide;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;
import com.zalrarex.text.ios.model_os13.DeleteMessageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PinnedMessageAdapter extends RecyclerView.Adapter<PinnedMessageAdapter.PinnedMessageViewHolder> {
    /**
     * Maps a row position to its selection entry, and the thread id lives in the value. Entries
     * are created by toggleSelection or selectItem, and clearSelection only flags them false
     * rather than removing them.
     */
    @SuppressLint("UseSparseArrays")
    public HashMap<Integer, DeleteMessageModel> selectedMessages = new HashMap<>();
    /**
     * Avatar side lengths in pixels. The small one is for themes whose key starts with "008" and
     * the large one is for all others. cardElevation applies only to the large case.
     */
    int avatarWidthSmall = ViewUtils.dpToPx(65);
    int avatarWidthLarge = ViewUtils.dpToPx(95);
    int cardElevation = ViewUtils.dpToPx(6);
    /**
     * bottomMargin offsets previews that are aligned to the avatar bottom, and endMargin is
     * subtracted from the name's maximum width.
     */
    int bottomMargin=ViewUtils.dpToPx(5);
    int endMargin=ViewUtils.dpToPx(20);
    private boolean isExpanded = false;
    private boolean isSelectionMode = false;
    /**
     * setPinnedMessages replaces this by reference, so addPinnedMessage and removeItem mutate the
     * caller's list, which therefore must be modifiable.
     */
    private List<MessageThreadItem> pinnedMessages = new ArrayList<>();
    private PinnedMessageListener listener;
    private String themeKey;

    /**
     * Row event callback. It must be set before any row root is tapped, because onCheckClick calls
     * it without a null check.
     */
    public interface PinnedMessageListener {
        void onMessageClick(MessageThreadItem message, int position);
        /**
         * Receives the adapter flags as they stand after any toggle, plus the position captured at
         * bind time.
         */
        void onSelectionChanged(MessageThreadItem message, boolean isExpanded, boolean isSelectionMode, int adapterPosition);
    }

    public class PinnedMessageViewHolder extends RecyclerView.ViewHolder {
        public PinMessageBinding binding;

        public PinnedMessageViewHolder(PinMessageBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

    /**
     * Handles a tap on the row root. In selection mode it first flips the entry for the bound
     * position, so the listener sees the updated state. Outside selection mode it only reports the
     * tap.
     */
    private void onCheckClick(int position, MessageThreadItem message, View view){
        if(isSelectionMode){
            toggleSelection(position,message.getThreadId());
        }
        listener.onSelectionChanged(message,isExpanded,isSelectionMode,position);
    }
    /**
     * Wired to the delete button. Unlike onCheckClick, it reads getAdapterPosition at tap time, so
     * it reports the row's current position even if items moved after binding. It also tolerates a
     * missing listener.
     */
    private void onContentClick(MessageThreadItem message,PinnedMessageViewHolder viewHolder,View view){
        ViewUtils.preventDoubleClick(view, 800);
        if (listener != null) {
            listener.onMessageClick(message, viewHolder.getAdapterPosition());
        }
    }
    /**
     * Inserts at position, which may range from 0 to the current size. Example: with 5 items and
     * position 2, the list grows to 6 and row 2 is announced as inserted. Rows 3 to 5 (start 3,
     * count 6 - 2 - 1 = 3) are then rebound, so their parity-based layout and captured click
     * positions refresh.
     */
    public void addPinnedMessage(MessageThreadItem pinMessageData,int position) {
        AppLogger.log("jdoe item :" + pinMessageData);
        pinnedMessages.add(position, pinMessageData);
        notifyItemInserted(position);
        notifyItemRangeChanged(position + 1, getItemCount() - position - 1);
    }
    /**
     * Returns true as soon as one entry is flagged for deletion. Outside selection mode, or with
     * no flagged entry, it returns false.
     */
    public boolean hasSelectedItems() {
        if (isSelectionMode) {
            for (DeleteMessageModel item : selectedMessages.values()) {
                if (item.isDelete()) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Returns true only in selection mode with no unflagged entry, so an empty map counts as all
     * selected. It compares map entries only, not the number of rows.
     */
    public boolean isAllSelected() {
        if (isSelectionMode) {
            for (DeleteMessageModel item : selectedMessages.values()) {
                if(!item.isDelete()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    /**
     * Flips the flag for index, or on first touch stores a new flagged entry holding id, then
     * rebinds that row so its tick icon changes. Example: the first call at index 3 stores (id,
     * true), and a second call flips it to false. Outside selection mode it does nothing.
     */
    public void toggleSelection(int index, long id) {
        if (isSelectionMode) {
            DeleteMessageModel selectedChat = selectedMessages.get(index);
            if (selectedChat != null) {
                selectedChat.setDelete(!selectedChat.isDelete());
                selectedMessages.put(index, selectedChat);
            }
            else {
                selectedMessages.put(index, new DeleteMessageModel(id,true));
            }
            notifyItemChanged(index);
        }
    }

    /**
     * Rebinds every row and passes the item as a payload. Only the two-argument onBindViewHolder
     * is overridden, so each row is still fully rebound. Each notify is wrapped separately, so one
     * failure is logged and the remaining rows still refresh.
     */
    public void refreshItems(){
        for (int i = 0; i < pinnedMessages.size(); i++) {
            try {
                notifyItemChanged(i,pinnedMessages.get(i));

            } catch (Exception e) {
                AppLogger.logError(e);
            }
        }
    }

    /**
     * Rebuilds the row on every bind and resets each view it touches, because holders are recycled
     * between threads. Expanded mode hides all previews and the tick. Selection mode shows the
     * tick icon. Otherwise only unread threads get a preview.
     */
    @Override
    public void onBindViewHolder(PinnedMessageViewHolder holder, int position) {
        // The item, selection and the click handlers below all use the bound position.
        MessageThreadItem threadItem = pinnedMessages.get(position);
        // A null item leaves the recycled holder's views as they were, except for the delete
        // button visibility set at the end.
        if(threadItem!=null) {

            holder.binding.notifyIcon.setColorFilter(ThemeManager.getInstance().getIconColor());
            // Falls back to the phone number when the name is null or empty.
            holder.binding.nameText.setText(threadItem.getName()!=null && !threadItem.getName().isEmpty() ? threadItem.getName() : threadItem.getNumberPhone());
            int size;
            RelativeLayout.LayoutParams layoutParams;
            // Themes whose key starts with "008" get the small flat avatar with the LED background
            // visible. All others get the large elevated avatar, with the LED background invisible
            // but still taking space.
            if(themeKey.startsWith("008")) {
                holder.binding.avatarCard.setCardElevation(0);
                holder.binding.backgroundLed.setVisibility(View.VISIBLE);
                size = avatarWidthSmall;
                layoutParams = new RelativeLayout.LayoutParams(size, size);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.binding.avatar.setLayoutParams(layoutParams);
            }
            else
            {
                holder.binding.avatarCard.setCardElevation(cardElevation);
                holder.binding.backgroundLed.setVisibility(View.INVISIBLE);
                int size1= avatarWidthLarge;
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(size1,size1 );
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                holder.binding.avatar.setLayoutParams(layoutParams1);
            }
            // A non-empty photo URI is loaded and falls back to the number-based avatar resource
            // on error. Otherwise that avatar resource is loaded directly.
            if (threadItem.getUriPhoto() != null && !threadItem.getUriPhoto().isEmpty()) {
                Glide.with(holder.itemView.getContext())
                        .load(threadItem.getUriPhoto())
                        .error(ContactHelper.getAvatarResource(threadItem.getNumberPhone()))
                        .into(holder.binding.avatar);
            } else {
                Glide.with(holder.itemView.getContext())
                        .load(ContactHelper.getAvatarResource(threadItem.getNumberPhone()))
                        .error(ContactHelper.getAvatarResource(threadItem.getNumberPhone()))
                        .into(holder.binding.avatar);

            }
            // Caps the name at a third of the screen width minus endMargin. Example: a 1080 px
            // wide screen with an endMargin of 60 px gives 360 - 60 = 300 px.
            holder.binding.nameText.setMaxWidth((holder.itemView.getResources().getDisplayMetrics().widthPixels/3)-endMargin);
            // Expanded mode hides the preview, unread icon and tick whatever the selection mode
            // is.
            if(isExpanded) {
                holder.binding.contentText.setVisibility(View.GONE);
                holder.binding.imageMessage.setVisibility(View.GONE);
                holder.binding.notifyIcon.setVisibility(View.GONE);
                holder.binding.editButton.setVisibility(View.GONE);

            }
            else {
                if (isSelectionMode) {
                    holder.binding.contentText.setVisibility(View.GONE);
                    holder.binding.imageMessage.setVisibility(View.GONE);
                    holder.binding.notifyIcon.setVisibility(View.GONE);
                    holder.binding.editButton.setVisibility(View.VISIBLE);
                    holder.binding.editButton.setImageResource(R.drawable.ic_pin_no_tick);
                    // With no entry for this position, the no-tick icon set just above stays.
                    DeleteMessageModel item = selectedMessages.get(position);
                    if (item != null) {
                        if (item.isDelete()) {
                            // The first check reads the stored theme preference on every bind,
                            // while the "010" check uses themeKey.
                            String theme1 = PreferenceStore.getInstance(holder.itemView.getContext()).getString("KEY_THEME_MESSAGE_OS_12", "");
                            if(theme1.startsWith("008")) {
                                holder.binding.editButton.setImageResource(R.drawable.ic_ticked_pin_led);

                            }
                            else if(themeKey.startsWith("010")){
                                holder.binding.editButton.setImageResource(R.drawable.ic_ticked_mes);
                            }
                            else
                            {
                                holder.binding.editButton.setImageResource(R.drawable.ic_pin_tick); }
                        } else {
                            holder.binding.editButton.setImageResource(R.drawable.ic_pin_no_tick);
                        }
                    }

                } else {
                    // Outside both modes, the tick is reset and hidden. A preview appears only for
                    // unread threads, whose read value is 0.
                    holder.binding.editButton.setImageResource(R.drawable.ic_pin_no_tick);
                    holder.binding.editButton.setVisibility(View.GONE);
                    if(threadItem.getRead()==0) {

                        holder.binding.notifyIcon.setVisibility(View.VISIBLE);
                        // A non-empty body becomes a text preview capped at a third of the screen
                        // width.
                        if(threadItem.getBody() != null && !threadItem.getBody().isEmpty()) {
                            holder.binding.contentText.setVisibility(View.VISIBLE);
                            holder.binding.imageMessage.setVisibility(View.GONE);
                            holder.binding.contentText.setText(threadItem.getBody());
                            holder.binding.contentText.setMaxWidth((holder.itemView.getResources().getDisplayMetrics().widthPixels / 3));
                            // For the alignment below: row 0 pins the text's top to the avatar
                            // with no margin, and row 1 pins its bottom to the avatar with
                            // bottomMargin.
                            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) holder.binding.contentText.getLayoutParams();
                            // alternate the side of the avatar by position
                            if (position % 2 == 0) {
                                layoutParams2.topToTop = R.id.cv_avatar;
                                layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                                layoutParams2.setMargins(0, 0, 0, 0);
                            } else {
                                layoutParams2.topToTop = ConstraintLayout.LayoutParams.UNSET;
                                layoutParams2.bottomToBottom = R.id.cv_avatar;
                                layoutParams2.setMargins(0, 0, 0, bottomMargin);
                            }
                            holder.binding.contentText.setLayoutParams(layoutParams2);
                        }
                        else {
                            // With an empty body, both previews start hidden and the thread's last
                            // message is looked up for an image attachment.
                            holder.binding.contentText.setVisibility(View.GONE);
                            holder.binding.imageMessage.setVisibility(View.GONE);
                            Phase6ItemMessage message = ContactHelper.getLastMessageOfThread(threadItem.getThreadId());
                            if(message!=null) {
                                String path=message.getTypeMMS();
                                // Only a non-null, non-audio MMS type with a non-empty first link
                                // produces an image. A null or audio type hides the image, and an
                                // empty link list leaves it hidden.
                                if(path!=null && !path.contains("audio")) {
                                    if ((threadItem.getBody() == null || threadItem.getBody().isEmpty()) && !message.getLinks().isEmpty() && !message.getLinks().get(0).isEmpty() ) {
                                        try {
                                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(holder.itemView.getContext().getContentResolver(), Uri.parse(message.getLinks().get(0).substring(message.getLinks().get(0).indexOf("_") + 1)));
                                        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) holder.binding.imageMessage.getLayoutParams();
                                        int image;
                                        // Even rows align the image's top to the avatar with a top
                                        // margin and use the above pin graphic. Odd rows align its
                                        // bottom with a bottom margin and use the below graphic.
                                        // Both align the right edge to the avatar.
                                        if (position % 2 == 0) {
                                            image=R.drawable.ic_image_pin_above;
                                            layoutParams2.topToTop = R.id.cv_avatar;
                                            layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                                            layoutParams2.rightToRight = R.id.cv_avatar;
                                            layoutParams2.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
                                            layoutParams2.setMargins(0, bottomMargin, 0, 0);

                                        } else {
                                            image=R.drawable.ic_image_pin_below;
                                            layoutParams2.topToTop = ConstraintLayout.LayoutParams.UNSET;
                                            layoutParams2.bottomToBottom = R.id.cv_avatar;
                                            layoutParams2.rightToRight = R.id.cv_avatar;
                                            layoutParams2.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
                                            layoutParams2.setMargins(0, 0, 0, bottomMargin);
                                        }
                                        // The pin drawable is decoded and combined with the
                                        // thumbnail through ViewUtils.overlayBitmaps before it is
                                        // shown.
                                        Bitmap scaledPinImage = BitmapFactory.decodeResource(holder.itemView.getResources(), image);
                                        Bitmap resultBitmap = ViewUtils.overlayBitmaps(bitmap, scaledPinImage);
                                        holder.binding.imageMessage.setImageBitmap(resultBitmap);
                                        holder.binding.imageMessage.setVisibility(View.VISIBLE);
                                        holder.binding.imageMessage.setLayoutParams(layoutParams2);
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                        holder.binding.imageMessage.setVisibility(View.GONE);
                                    }


                            }
                            }
                                else {
                                    holder.binding.imageMessage.setVisibility(View.GONE);
                                }

                        }
                        }}
                    else {
                        // Read threads show neither the unread icon nor any preview.
                        holder.binding.notifyIcon.setVisibility(View.GONE);
                        holder.binding.contentText.setVisibility(View.GONE);
                        holder.binding.imageMessage.setVisibility(View.GONE);
                    }

                }
            }

            // Both listeners are reattached on every bind so the captured position and item match
            // this row. Rows after an insert or removal get new captures through the range
            // notifications.
            holder.binding.root.setOnClickListener(view -> onCheckClick(position, threadItem, view));

            holder.binding.deleteButton.setOnClickListener(view -> onContentClick(threadItem,holder,view));

        }

        // Applied whether or not the item is null. The button is visible only in expanded mode;
        // otherwise it is invisible but still laid out.
        holder.binding.deleteButton.setVisibility(isExpanded ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public PinnedMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to parent, because RecyclerView adds the row itself.
        PinMessageBinding b = PinMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PinnedMessageViewHolder(b);
    }
    /**
     * Example: with 6 items, removing position 2 leaves 5. Rows 2 to 4 (start 2, count 5 - 2 = 3)
     * are rebound, so shifted rows pick up their new parity and click positions.
     */
    public void removeItem(int position) {
        pinnedMessages.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount() - position);
    }
    @Override
    public int getItemCount() {
        return pinnedMessages.size();
    }

    /**
     * Works like toggleSelection but always sets the flag to true. It sends no change
     * notification, so the row shows the tick only after its next bind.
     */
    public void selectItem(int position,long threadId) {
        if (isSelectionMode) {
            DeleteMessageModel selectedChat = selectedMessages.get(position);
            if (selectedChat != null) {
                selectedChat.setDelete(true);
                selectedMessages.put(position, selectedChat);
            }
            else {
                selectedMessages.put(position, new DeleteMessageModel(threadId,true));
            }

        }
    }

    public boolean isSelectionMode() {
        return isSelectionMode;
    }

    /**
     * Rebinds all rows, since every bind reads the mode flags.
     */
    public void setSelectionMode(boolean selectionMode) {
        isSelectionMode = selectionMode;
        refreshItems(); // thêm checkbox hoặc bỏ checkbox
    }

    /**
     * Has the same effect as refreshItems.
     */
    public void refreshWithFlag(boolean show) {
        refreshItems();
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
        refreshItems();
    }

    /**
     * Swaps the list reference and rebinds everything. selectedMessages is not cleared here.
     */
    public void setPinnedMessages(List<MessageThreadItem> pinnedMessages1) {
        AppLogger.log("jdoe : jdoe :onPinMessage 4");
        this.pinnedMessages= pinnedMessages1;
        notifyDataSetChanged();
    }

    /**
     * Unflags every entry without removing it or notifying, so ticks update only when rows are
     * next bound. Outside selection mode it does nothing.
     */
    public void clearSelection() {
        if(isSelectionMode) {
            for (DeleteMessageModel item: selectedMessages.values()) {
                item.setDelete(false);
            }
        }
    }
    public void setThemeKey(String themeKey) {
        this.themeKey = themeKey;
    }

    public void setListener(PinnedMessageListener listener) {
        this.listener = listener;
    }
}
