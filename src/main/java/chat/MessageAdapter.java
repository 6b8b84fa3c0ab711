/*
 * Displays a chat thread in a RecyclerView, with type-1 messages in the received row layout and
 * all others in the sent row layout. onBindViewHolder reads the next message's date, SIM slot and
 * view type, then passes them to ViewHolder.bind with the adapter's shared state: bubble style id,
 * delete mode, per-position delete flags and the lists of views to animate. bind sets the date
 * row, reaction, tick, SIM icon and status label, then shows a text bubble, an image or a nested
 * attachment list. Clicks either toggle a delete flag while delete mode is on or go to the
 * Phase6ItemListener, which must be set before such clicks. Views collected during binding are
 * later driven by stopAnimations, applyScale and the pause and resume calls.
 */
package chat;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.sticker.Phase6ItemListener;

import app.adapter.ChatMessageAdapter;
import app.adapter.ChatPreviewAdapter;

import app.binding.MessageInboxBinding;
import app.binding.SentMessageItemBinding;

import app.contacts3.AddressFormatter;
import app.contacts3.ImageUtils;

import app.sms.ThemeManager;

import com.bumptech.glide.Glide;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;
import com.zalrarex.text.ios.model_os13.DeleteMessageModel;
import com.zalrarex.text.ios.widget.view.CustomRecyclerView;
import com.zalrarex.text.ios.widget.view.CustomTimeTextView;
import com.zalrarex.text.ios.widget.view.MessageView;
import com.zalrarex.text.ios.widget.view.RoundImageView;
import com.intuit.sdp.R;

import prefs.PreferenceStore;

import app.animation.AnimationHelper;
import app.animation.AnimationListener;

import app.swipe.SwipeViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each row is one Phase6ItemMessage; the adapter position is the key for delete flags, click
 * callbacks and refreshes.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    /**
     * Receives taps and long presses; onItemClick, onStatusClick, both long clicks and the nested
     * list callbacks call it without a null check.
     */
    private Phase6ItemListener listener;
    /**
     * Style id passed to ImageUtils.getBubbleDrawable and to the nested adapters; it stays 0 until
     * loadBubbleId runs, which stores -1 when no preference is saved.
     */
    private int bubbleId;
    /**
     * Sent-side nested adapter whose audio was tapped last; null until the first such tap.
     */
    private ChatPreviewAdapter imageAdapter;
    /**
     * Received-side nested adapter whose audio was tapped last; null until the first such tap.
     */
    private ChatMessageAdapter secondaryAdapter;
    /**
     * Every holder created in onCreateViewHolder is added here, so pauseAnimations and
     * resumeAnimations reach all rows.
     */
    private final AnimationHelper animationHelper = new AnimationHelper();
    /**
     * Filled by bind on every bind and never cleared here; stopAnimations and applyScale cast any
     * entry that is not a CustomTimeTextView or RoundImageView to MessageView.
     */
    private final ArrayList<View> views = new ArrayList<>();
    /**
     * Filled by bind with nested lists of rows other than type 1; only CustomRecyclerView entries
     * are acted on.
     */
    private final ArrayList<ViewGroup> viewGroups = new ArrayList<>();
    /**
     * Delete flags keyed by adapter position, not by message id, so setMessages does not clear or
     * remap them.
     */
    @SuppressLint("UseSparseArrays")
    public HashMap<Integer, DeleteMessageModel> deleteModels = new HashMap<>();
    /**
     * setMessages replaces this reference; the adapter never copies the list.
     */
    private List<Phase6ItemMessage> messages = new ArrayList<>();
    /**
     * Read by click handlers and passed to bind; changing it does not refresh the rows.
     */
    private boolean deleteMode;

    /**
     * viewType 1 inflates the received binding and any other value the sent one; the holder gets
     * null for the binding it does not use.
     */
    @Override
    public MessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        if (viewType == 1) {
            MessageInboxBinding inboxBinding = MessageInboxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ViewHolder(inboxBinding, null, viewType);
        } else {
            SentMessageItemBinding binding = SentMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ViewHolder(null, binding, viewType);
        }

        animationHelper.add(holder);
        // When the end callback reports frame 20000, every row is rebound; start callbacks do
        // nothing.
        holder.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animator animator, int frame) {
                if (frame == 20000) {
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onAnimationStart(Animator animator, int frame) {
            }
        });

        return holder;
    }

    /**
     * Uses the holder's adapter position instead of the position argument; if that is -1 (no
     * position), messages.get throws.
     */
    @Override
    public void onBindViewHolder(MessageAdapter.ViewHolder holder, int position) {
        // A fresh flag for each bind, so the retry layout can report a failed message at most once
        // until the row is bound again.
        AtomicBoolean clickable = new AtomicBoolean(false);
        int pos = holder.getAdapterPosition();

        Phase6ItemMessage message = this.messages.get(pos);
        int type = getItemViewType(pos);
        // These defaults of 0 reach bind for the last row only; there date 0 forces the date row
        // and nextStatus 0 forces the SIM icon check.
        long date = 0;
        int nextStatus = 0;
        int nextType = 0;

        // The last row compares its type with row 0. With 3 messages, pos 2 gets nextType from
        // item 0, while pos 1 reads date, SIM slot and type from item 2.
        if (pos == getItemCount() - 1) {
            nextType = getItemViewType(0);
        } else {
            date = messages.get(pos + 1).getDate();
            nextStatus = messages.get(pos + 1).getSimSlot();
            nextType = getItemViewType(pos + 1);
        }

        // size is passed as the last index, for example 4 for five messages.
        holder.bind(
                message,
                date,
                nextStatus,
                nextType,
                type,
                pos,
                messages.size() - 1,
                bubbleId,
                views,
                viewGroups,
                deleteMode,
                deleteModels
        );

        // A photo tap sends the bound position and the message to bindItemImage with a null view.
        holder
                .getPhotoView()
                .setOnClickListener(v -> onItemClick(pos, message, v));

        // Taps on the whole row or on the nested list only toggle the delete flag, and only in
        // delete mode.
        holder.itemView.setOnClickListener(v -> onBubbleClick(message, pos, v));
        holder.subRecyclerView.setOnClickListener(v -> onContentClick(message, pos, v));

        // Only sent rows look up a fail layout; for received rows it is null and no listener is
        // set.
        if (holder.getFailLayout() != null) {
            holder.getFailLayout().setOnClickListener(v -> onStatusClick(message, clickable, holder, v));
        }

        // In delete mode a tap on the main bubble toggles this row's delete flag.
        if (holder.getBubbleView() != null) {
            holder.getBubbleView().setOnClickListener(v -> onAvatarClick(message, pos, v));
        }

        // Long presses forward position, message, view type and view to the listener; returning
        // false leaves the event unconsumed.
        if (holder.getBubbleView() != null) {
            holder.getBubbleView().setOnLongClickListener(v -> onBubbleLongClick(pos, message, v));
        }

        // The secondary bubble gets the same long press and delete toggle as the main bubble.
        if (holder.getSecondaryBubble() != null) {
            holder.getSecondaryBubble().setOnLongClickListener(v -> onContentLongClick(pos, message, v));
            holder.getSecondaryBubble().setOnClickListener(v -> onActionClick(message, pos, v));
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Only message type 1 maps to view type 1 (received); every other type, such as 2 or 0, maps
     * to view type 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (this.messages.get(position).getType() == 1) return 1;
        return 0;
    }

    /**
     * Rebinds every row; existing delete flags stay on their positions even if the new list orders
     * messages differently.
     */
    public void setMessages(List<Phase6ItemMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    /**
     * Calls stopCurrent on both remembered nested adapters, skipping whichever is still null.
     */
    public void refreshAdapters() {
        refreshSecondaryAdapter();
        refreshImageAdapter();
    }

    /**
     * The three casts cover every entry bind adds, since any other class falls into the
     * MessageView branch.
     */
    public void stopAnimations() {
        for (View view : views) {
            if (view instanceof CustomTimeTextView) {
                ((CustomTimeTextView) view).stopAnimation();
            } else if (view instanceof RoundImageView) {
                ((RoundImageView) view).stopAnimation();
            } else {
                ((MessageView) view).stopAnimation();
            }
        }
        for (ViewGroup view : viewGroups) {
            if (view instanceof CustomRecyclerView) {
                ((CustomRecyclerView) view).stopAnimation();
            }
        }
    }

    /**
     * id is a position hint. If the message at that index has the same id as item, that row is
     * refreshed; otherwise the whole list is searched. For example, hint 3 holds id 10 while item
     * id 12 sits at index 5, so row 5 is refreshed. A hint outside the list, or no match,
     * refreshes nothing.
     */
    public void refreshItem(final int id, final Phase6ItemMessage item) {
        int pos = -1;
        if (id >= 0 && id < this.messages.size()) {
            if (this.messages.get(id).getId() != item.getId()) {
                for (int i = 0; i < this.messages.size(); i++) {
                    if (this.messages.get(i).getId() == item.getId()) {
                        pos = i;
                        break;
                    }
                }
            } else {
                pos = id;
            }
        }

        if (pos != -1) {
            notifyItemChanged(pos);
        }
    }

    /**
     * Passes the same scale to every collected view and nested list, using the same type dispatch
     * as stopAnimations.
     */
    public void applyScale(final float scale) {
        for (View view : views) {
            if (view instanceof CustomTimeTextView) {
                ((CustomTimeTextView) view).applyScale(scale);
            } else if (view instanceof RoundImageView) {
                ((RoundImageView) view).applyScale(scale);
            } else {
                ((MessageView) view).applyScale(scale);
            }
        }
        for (ViewGroup view : viewGroups) {
            if (view instanceof CustomRecyclerView) {
                ((CustomRecyclerView) view).applyScale(scale);
            }
        }
    }

    /**
     * stopCurrent is only called if an audio tap has stored an adapter.
     */
    private void refreshSecondaryAdapter() {
        if (this.secondaryAdapter != null) {
            this.secondaryAdapter.stopCurrent();
        }
    }

    private void refreshImageAdapter() {
        if (this.imageAdapter != null) {
            this.imageAdapter.stopCurrent();
        }
    }

    public void pauseAnimations() {
        animationHelper.pause();
    }

    public void resumeAnimations() {
        animationHelper.start();
    }

    public boolean isDeleteMode() {
        return deleteMode;
    }

    /**
     * The first toggle on a position creates a model marked for deletion with the message's id and
     * MMS flag; later toggles flip it. For example, tapping row 4 twice leaves an entry for 4 with
     * delete false. notifyItemChanged then rebinds the row so its tick matches.
     */
    public void toggleDelete(Phase6ItemMessage item, int pos) {
        DeleteMessageModel deleteModel = deleteModels.get(pos);
        if (deleteModel != null) {
            deleteModel.setDelete(!deleteModel.isDelete());
            deleteModels.put(pos, deleteModel);
        } else {
            deleteModels.put(pos, new DeleteMessageModel(item.getId(), true, item.getMmsFlag()));
        }
        notifyItemChanged(pos);
    }

    /**
     * Only stores the flag; the caller must refresh rows to show or hide ticks and the delete
     * offset.
     */
    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    public void setListener(Phase6ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the stored bubble style under "ID_BUBBLE", falling back to -1; call before binding so
     * rows and nested adapters get the stored style.
     */
    public void loadBubbleId(Context context) {
        this.bubbleId = PreferenceStore.getInstance(context).getInt("ID_BUBBLE", -1);
    }

    /**
     * The photo view is not passed on, unlike nested image taps, which pass their ImageView.
     */
    private void onItemClick(int pos, Phase6ItemMessage item, View view) {
        this.listener.bindItemImage(pos, null, item);
    }

    private void onBubbleClick(Phase6ItemMessage item, int pos, View view) {
        if (deleteMode) {
            toggleDelete(item, pos);
        }
    }

    private void onContentClick(Phase6ItemMessage item, int pos, View view) {
        if (deleteMode) {
            toggleDelete(item, pos);
        }
    }

    private void onActionClick(Phase6ItemMessage item, int pos, View view) {
        if (deleteMode) {
            toggleDelete(item, pos);
        }
    }

    /**
     * Acts only for status 5, the status that makes bind show the fail layout, and only on the
     * first tap since the row was bound. It reports the holder's layout position at tap time, not
     * the bound position.
     */
    private void onStatusClick(Phase6ItemMessage item, AtomicBoolean clickable, ViewHolder holder, View view) {
        if (item.getStatus() == 5 && !clickable.get()) {
            clickable.set(true);
            this.listener.onItemSelected(holder.getLayoutPosition(), item);
        }
    }

    private void onAvatarClick(Phase6ItemMessage item, int pos, View view) {
        if (deleteMode) {
            toggleDelete(item, pos);
        }
    }

    /**
     * Main bubble long press; the view type is recomputed for pos at press time.
     */
    private boolean onBubbleLongClick(int pos, Phase6ItemMessage item, View view) {
        this.listener.onItemClick(pos, item, getItemViewType(pos), view);
        return false;
    }

    private boolean onContentLongClick(int pos, Phase6ItemMessage item, View view) {
        this.listener.onItemClick(pos, item, getItemViewType(pos), view);
        return false;
    }

    /**
     * Holds whichever binding matches the view type and maps its views to shared fields, so bind
     * and the swipe callbacks work the same way on both layouts.
     */
    public class ViewHolder extends SwipeViewHolder {

        /**
         * Exactly one of the two bindings is non-null, depending on viewType.
         */
        public MessageInboxBinding receivedBinding;
        public SentMessageItemBinding sentBinding;

        private final int viewType;
        ImageView photoView;
        LinearLayout simLayout;
        RelativeLayout swipeContainer;
        ImageView tickView;
        ImageView simView;
        ImageView statusIcon;
        MessageView bubbleView;
        MessageView secondaryBubble;
        RecyclerView subRecyclerView;
        TextView dateLabel;
        CustomTimeTextView timeView;
        private LinearLayout failLayout;
        private TextView sendingLabel;
        private final int mmsWidth;
        /**
         * Horizontal offset in pixels applied to received rows in delete mode and when a swipe
         * opens.
         */
        private final int margin;

        /**
         * The binding that matches viewType must be non-null: 1 reads receivedBinding and any
         * other value reads sentBinding.
         */
        public ViewHolder(MessageInboxBinding receivedBinding, SentMessageItemBinding sentBinding, int viewType) {
            super(viewType == 1 ? receivedBinding.getRoot() : sentBinding.getRoot());

            if (viewType == 1) {
                this.receivedBinding = receivedBinding;
                this.photoView = receivedBinding.iconFourth;
                this.simLayout = receivedBinding.contentRow;
                this.swipeContainer = receivedBinding.bubbleBottom;
                this.tickView = receivedBinding.iconSecond;
                this.simView = receivedBinding.iconThird;
                this.statusIcon = receivedBinding.iconFirst;
                this.bubbleView = receivedBinding.messageSecond;
                this.secondaryBubble = receivedBinding.messageFirst;
                this.subRecyclerView = receivedBinding.recyclerView;
                this.dateLabel = receivedBinding.textName;
                this.timeView = receivedBinding.timeText;
            } else {
                this.sentBinding = sentBinding;
                this.photoView = sentBinding.photoImage;
                this.simLayout = sentBinding.contentLayout;
                this.swipeContainer = sentBinding.footerLayout;
                this.tickView = sentBinding.bubbleImage;
                this.simView = sentBinding.tailImage;
                this.statusIcon = sentBinding.statusImage;
                this.bubbleView = sentBinding.replyMessageView;
                this.secondaryBubble = sentBinding.messageView;
                this.subRecyclerView = sentBinding.recyclerView;
                this.dateLabel = sentBinding.senderText;
                this.timeView = sentBinding.timeText;
            }
            // Turns off change animations in the nested list, so rebinding it with new content
            // does not animate the change.
            RecyclerView.ItemAnimator animator = this.subRecyclerView.getItemAnimator();

            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }

            this.viewType = viewType;
            int contentWidth = (int) itemView.getContext().getResources().getDimension(R.dimen._140sdp);
            this.mmsWidth = (int) itemView.getContext().getResources().getDimension(com.zalrarex.text.ios.R.dimen.width_mms);
            this.margin = (int) itemView.getContext().getResources().getDimension(R.dimen._20sdp);

            // The fail layout and sending label are found only in view type 0 rows; in other rows
            // they stay null, and bind touches them only when viewType is not 1.
            if (viewType == 0) {
                this.failLayout = itemView.findViewById(com.zalrarex.text.ios.R.id.linear_fail);
                this.sendingLabel = itemView.findViewById(com.zalrarex.text.ios.R.id.tv_sending);
                ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getSentTextColor(), this.bubbleView, this.secondaryBubble);
                ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getSmsContentColor(), this.sendingLabel);
            } else {
                ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getInboxTextColor(), this.bubbleView, this.secondaryBubble);
            }

            // Date and time labels use the content color in both layouts.
            ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getSmsContentColor(), this.dateLabel, this.timeView);
        }

        /**
         * Slots 1 and 2 show the SIM row and load the matching icon through Glide. Any other value
         * hides only the icon and leaves simLayout as bind set it.
         */
        private void updateSimIcon(int simSlot) {
            if (simSlot == 1) {
                this.simLayout.setVisibility(View.VISIBLE);
                this.simView.setVisibility(View.VISIBLE);
                Glide
                        .with(this.itemView.getContext())
                        .load(com.zalrarex.text.ios.R.drawable.ic_sim_1)
                        .into(this.simView);
            } else if (simSlot == 2) {
                this.simLayout.setVisibility(View.VISIBLE);
                this.simView.setVisibility(View.VISIBLE);
                Glide
                        .with(this.itemView.getContext())
                        .load(com.zalrarex.text.ios.R.drawable.ic_sim_2)
                        .into(this.simView);
            } else {
                this.simView.setVisibility(View.GONE);
            }
        }

        /**
         * Each call makes a new nested adapter. An audio tap stores it in the adapter-level
         * imageAdapter or secondaryAdapter field, so refreshImageAdapter and
         * refreshSecondaryAdapter reach the adapter whose audio was tapped last.
         */
        private void setupSubList(Phase6ItemMessage item, int pos) {
            this.subRecyclerView.setVisibility(View.VISIBLE);

            // Rows other than type 1 get a ChatPreviewAdapter and received rows get a
            // ChatMessageAdapter; each call builds a new one, and this local shadows the
            // adapter-level field.
            if (viewType != 1) {
                ChatPreviewAdapter imageAdapter = new ChatPreviewAdapter();
                imageAdapter.setListener(new ChatPreviewAdapter.PreviewActionListener() {
                    @Override
                    public void onImageClick(int itemPos, ImageView view) {
                        // Any exception thrown by the toggle or the listener is caught and
                        // printed, so a tap in the nested list cannot crash the screen.
                        try {
                            if (deleteMode) {
                                toggleDelete(item, pos);
                            } else if (item.getMessageType() == 1) {
                                listener.bindItemImage(itemPos, view, item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onRootClick() {
                        if (deleteMode) {
                            toggleDelete(item, pos);
                        }
                    }

                    @Override
                    public void onTextClick(String file) {
                        // Outside delete mode the tapped file string goes to onTextChanged2; in
                        // delete mode the tap toggles the parent row.
                        if (!deleteMode) {
                            listener.onTextChanged2(file);
                        } else {
                            toggleDelete(item, pos);
                        }
                    }

                    @Override
                    public void onAudioClick() {
                        // The audio tap here calls stopCurrent on the other adapter kind; the
                        // received-side listener does the reverse. An earlier tapped adapter of
                        // this kind is stopped too, and the tapped one is kept for later stops.
                        refreshSecondaryAdapter();
                        if (MessageAdapter.this.imageAdapter != imageAdapter) refreshImageAdapter();
                        MessageAdapter.this.imageAdapter = imageAdapter;
                    }

                    @Override
                    public void onItemLongClick(int itemPos, ImageView view) {
                        // Long pressing a nested item reports only its index inside the nested
                        // list, not the parent row.
                        listener.onPageSelected(itemPos);
                    }
                });
                imageAdapter.setBubbleStyle(bubbleId);
                imageAdapter.setMessage(item);
                this.subRecyclerView.setAdapter(imageAdapter);
                // A list with more than one entry scrolls to its last item, for example index 2
                // when there are 3.
                if (imageAdapter.getItemCount() > 1) {
                    this.subRecyclerView.smoothScrollToPosition(imageAdapter.getItemCount() - 1);
                }
            } else {
                ChatMessageAdapter secondaryAdapter = new ChatMessageAdapter();
                secondaryAdapter.setListener(new ChatMessageAdapter.MessageActionListener() {
                    @Override
                    public void onImageClick(int itemPos, ImageView view) {
                        try {
                            if (deleteMode) {
                                toggleDelete(item, pos);
                            } else if (item.getMessageType() == 1) {
                                listener.bindItemImage(itemPos, view, item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onRootClick() {
                        if (deleteMode) {
                            toggleDelete(item, pos);
                        }
                    }

                    @Override
                    public void onTextClick(String file) {
                        if (!deleteMode) {
                            listener.onTextChanged2(file);
                        } else {
                            toggleDelete(item, pos);
                        }
                    }

                    @Override
                    public void onAudioClick() {
                        // Mirror of the sent-side audio handler, with the two adapter kinds
                        // swapped.
                        refreshImageAdapter();
                        if (MessageAdapter.this.secondaryAdapter != secondaryAdapter) refreshSecondaryAdapter();
                        MessageAdapter.this.secondaryAdapter = secondaryAdapter;
                    }

                    @Override
                    public void onItemLongClick(int itemPos, ImageView view) {
                        listener.onPageSelected(itemPos);
                    }

                    // Reports the holder's current adapter position at tap time, so it follows the
                    // row if the list has shifted since binding.
                    @Override
                    public void onStatusClick(Phase6ItemMessage item) {
                        listener.onItemLongPress(ViewHolder.this.getAdapterPosition(), item);
                    }

                });
                secondaryAdapter.setBubbleColor(bubbleId);
                secondaryAdapter.setMessage(item);
                this.subRecyclerView.setAdapter(secondaryAdapter);
                if (secondaryAdapter.getItemCount() > 1) {
                    this.subRecyclerView.smoothScrollToPosition(secondaryAdapter.getItemCount() - 1);
                }
            }

            // Text sent with attachments appears in the secondary bubble under the nested list,
            // with the type 2 background.
            if (item.getBody() != null && !item.getBody().isEmpty()) {
                secondaryBubble.setVisibility(View.VISIBLE);
                updateBubbleBackground(bubbleId, 2, bubbleId);
                secondaryBubble.setText(item.getBody());
            }
        }

        /**
         * Received rows ignore type and color and always request type 1 with bubbleId. Sent rows
         * use the arguments, so status 4 gives type 3 with color -1 there, and type 1 with
         * bubbleId on a received row.
         */
        private void updateBubbleBackground(int bubbleId, int type, int color) {
            if (this.viewType == 1) {
                bubbleView.setBackground(ImageUtils.getBubbleDrawable(this.itemView.getContext(), 1, bubbleId, bubbleView));
                secondaryBubble.setBackground(ImageUtils.getBubbleDrawable(this.itemView.getContext(), 1, bubbleId, secondaryBubble));
            } else {
                bubbleView.setBackground(ImageUtils.getBubbleDrawable(this.itemView.getContext(), type, color, bubbleView));
                secondaryBubble.setBackground(ImageUtils.getBubbleDrawable(this.itemView.getContext(), type, color, secondaryBubble));
            }
        }

        /**
         * Only received rows slide their container, by half the swipe position; for example,
         * position 60 scrolls it to 30. Both row types show the tick scaled and faded by progress,
         * so progress 0.5 draws it at half size and half opacity.
         */
        @Override
        public void onSwiping(int position, float progress) {
            if (this.viewType == 1) {
                this.swipeContainer.scrollTo(position / 2, 0);
            }
            tickView.setVisibility(View.VISIBLE);
            tickView.setScaleX(progress);
            tickView.setScaleY(progress);
            tickView.setAlpha(progress);
        }

        /**
         * An open swipe uses the same -margin offset that bind applies in delete mode.
         */
        @Override
        public void onSwipeOpened(int position) {
            if (this.viewType == 1) {
                this.swipeContainer.scrollTo(-margin, 0);
            }
        }

        @Override
        public void onSwipeClosed(int position) {
            if (this.viewType == 1) {
                this.swipeContainer.scrollTo(0, 0);
            }
        }

        /**
         * Runs on every bind of a recycled holder, so each view that can change is set on each
         * path. The views and viewGroups lists gain entries on every call. Any exception is
         * printed and leaves the row partly bound.
         */
        public void bind(
                Phase6ItemMessage item,
                long date,
                int nextStatus,
                int nextType,
                int type,
                int pos,
                int size,
                int bubbleId,
                ArrayList<View> views,
                ArrayList<ViewGroup> viewGroups,
                boolean deleteMode,
                HashMap<Integer, DeleteMessageModel> deleteModels
        ) {
            try {
                views.add(this.timeView);
                dateLabel.setText(AddressFormatter.formatDate(itemView.getContext(), item.getDate()));
                timeView.setText(AddressFormatter.formatTime(item.getDate()));
                if (item.getReaction() != null && !item.getReaction().equals("")) {
                    this.statusIcon.setVisibility(View.VISIBLE);
                    this.statusIcon.setImageResource(ImageUtils.getDrawableResId(item.getReaction(), this.itemView.getContext()));
                } else {
                    this.statusIcon.setVisibility(View.GONE);
                }
                // Resets the tick because a recycled holder may still show a ticked state from
                // another message.
                this.tickView.setImageResource(com.zalrarex.text.ios.R.drawable.no_tick);

                // In delete mode the tick shows ticked only when the flag stored for pos is true,
                // and received rows shift by -margin. Outside delete mode the tick is INVISIBLE,
                // so it keeps its layout space.
                if (deleteMode) {
                    this.tickView.setVisibility(View.VISIBLE);
                    DeleteMessageModel deleteModel = deleteModels.get(pos);
                    if (deleteModel != null) {
                        if (deleteModel.isDelete()) {
                            this.tickView.setImageResource(com.zalrarex.text.ios.R.drawable.ic_ticked);
                        } else {
                            this.tickView.setImageResource(com.zalrarex.text.ios.R.drawable.no_tick);
                        }
                    } else {
                        this.tickView.setImageResource(com.zalrarex.text.ios.R.drawable.no_tick);
                    }

                    if (this.viewType == 1) {
                        swipeContainer.scrollTo(-margin, 0);
                    }
                } else {
                    this.tickView.setVisibility(View.INVISIBLE);
                    if (this.viewType == 1) {
                        swipeContainer.scrollTo(0, 0);
                    }
                }

                // The date row shows for the last message (date 0) or when
                // AddressFormatter.isSameGroup says this message and the next are not in the same
                // group; otherwise it is hidden.
                if (date == 0) {
                    this.simLayout.setVisibility(View.VISIBLE);
                } else if (!AddressFormatter.isSameGroup(item.getDate(), date)) {
                    this.simLayout.setVisibility(View.VISIBLE);
                } else {
                    this.simLayout.setVisibility(View.GONE);
                }

                // The SIM icon is updated for the last message, when the next message uses a
                // different slot, or when the date row is visible. A next message with slot 0 also
                // takes the first branch.
                if (nextStatus == 0) {
                    updateSimIcon(item.getSimSlot());
                } else if (item.getSimSlot() != nextStatus) {
                    updateSimIcon(item.getSimSlot());
                } else {
                    if (this.simLayout.getVisibility() == View.VISIBLE) {
                        updateSimIcon(item.getSimSlot());
                    } else {
                        this.simView.setVisibility(View.GONE);
                    }
                }
                // Width and top margin are reset on every bind, so a recycled holder does not keep
                // the 8sdp gap from an earlier message.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bubbleView.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.topMargin = (int) itemView.getResources().getDimension(com.zalrarex.text.ios.R.dimen.margin_1dp);

                // The text bubble shows only for non-empty text with no links. Its top gap is 1dp
                // when the next message has the same view type and 8sdp when it changes,
                // separating runs of sent and received messages.
                if (item.getBody() != null && !item.getBody().isEmpty() && item.getLinks().size() == 0) {
                    bubbleView.setText(item.getBody());
                    bubbleView.setVisibility(View.VISIBLE);

                    if (nextType == type) {
                        layoutParams.topMargin = (int) itemView.getResources().getDimension(com.zalrarex.text.ios.R.dimen.margin_1dp);
                    } else {
                        layoutParams.topMargin = (int) itemView.getResources().getDimension(R.dimen._8sdp);
                    }
                } else {
                    bubbleView.setVisibility(View.GONE);
                }

                // Only sent rows have a status label and fail layout, and only they add their
                // bubble to the animated views.
                if (this.viewType != 1) {
                    views.add(bubbleView);
                    // status label and retry layout of sent messages
                    switch (item.getStatus()) {
                        // The "received" label shows only on row 0; other rows hide it.
                        case 6:
                            this.failLayout.setVisibility(View.GONE);
                            if (pos == 0) {
                                sendingLabel.setVisibility(View.VISIBLE);
                                sendingLabel.setText(itemView.getContext().getString(com.zalrarex.text.ios.R.string.received));
                            } else {
                                sendingLabel.setVisibility(View.GONE);
                            }
                            break;
                        // "Sending" shows on every row with this status, not only row 0.
                        case 4:
                            sendingLabel.setText(itemView.getContext().getString(com.zalrarex.text.ios.R.string.sending));
                            sendingLabel.setVisibility(View.VISIBLE);
                            this.failLayout.setVisibility(View.GONE);
                            break;
                        // "Delivered" is shown only on row 0, like status 6.
                        case 2:

                            this.failLayout.setVisibility(View.GONE);

                            if (pos == 0) {
                                sendingLabel.setVisibility(View.VISIBLE);
                                sendingLabel.setText(itemView.getContext().getString(com.zalrarex.text.ios.R.string.delivered));
                            } else {
                                sendingLabel.setVisibility(View.GONE);
                            }

                            break;
                        case 5:
                            // The retry layout shows for failed messages that have text, or that
                            // have no text but have attachments.
                            if (item.getBody() != null && !item.getBody().isEmpty()) {
                                this.failLayout.setVisibility(View.VISIBLE);
                            } else {
                                if (item.getLinks() != null && item.getLinks().size() > 0) {
                                    this.failLayout.setVisibility(View.VISIBLE);
                                } else {
                                    this.failLayout.setVisibility(View.GONE);
                                }
                            }
                            // A failed message never shows the status label, whether or not the
                            // retry layout shows.
                            sendingLabel.setVisibility(View.GONE);
                            break;
                    }
                }

                // Hides all three content views before the status branch, which then turns on the
                // ones this message needs.
                subRecyclerView.setVisibility(View.GONE);
                secondaryBubble.setVisibility(View.GONE);
                photoView.setVisibility(View.GONE);

                // Status 0 is a plain bubble, or a nested list when there are attachments. Status
                // 4 uses background type 3 with color -1. Status 8 shows an image loaded from the
                // first space-separated token of the text. Status 1 builds the nested list. Any
                // other status shows the text bubble, with status 0's background.
                if (item.getStatus() == 0) {
                    updateBubbleBackground(bubbleId, 2, bubbleId);
                    // With attachments, the text bubble is hidden and the nested list shows them,
                    // with any text moved to the secondary bubble.
                    if (item.getLinks().size() > 0) {
                        bubbleView.setVisibility(View.GONE);
                        setupSubList(item, pos);
                    }
                } else if (item.getStatus() == 4) {
                    updateBubbleBackground(bubbleId, 3, -1);
                } else if (item.getStatus() == 8) {
                    // Sent rows add the photo view to the animated views; received rows do not.
                    if (this.viewType == 0) {
                        views.add(photoView);
                    }

                    bubbleView.setVisibility(View.GONE);
                    photoView.setVisibility(View.VISIBLE);

                    if (item.getBody() != null) {
                        // The text is split on single spaces and only the first token is loaded as
                        // a bitmap, with a fallback drawable on load failure. An empty first token
                        // loads nothing.
                        String[] strings = item.getBody().split(" ");

                        if (strings[0] != null && !strings[0].equals("")) {
                            Glide
                                    .with(this.itemView.getContext())
                                    .asBitmap()
                                    .load(strings[0])
                                    .error(com.zalrarex.text.ios.R.drawable.ic_download_sticker_os13)
                                    .into(photoView);
                        }
                    }
                } else {
                    // For other statuses, sent rows add the nested list to the scaled and animated
                    // groups, even when it stays hidden.
                    if (this.viewType == 0) {
                        viewGroups.add(subRecyclerView);
                    }
                    bubbleView.setVisibility(View.GONE);

                    // Status 1 shows only the nested list and secondary bubble. Any other status
                    // falls back to the text bubble with the type 2 background, showing the text
                    // even when links exist.
                    if (item.getStatus() == 1) {
                        setupSubList(item, pos);
                    } else {
                        subRecyclerView.setVisibility(View.GONE);
                        photoView.setVisibility(View.GONE);
                        bubbleView.setVisibility(View.VISIBLE);
                        updateBubbleBackground(bubbleId, 2, bubbleId);

                        if (item.getBody() != null) {
                            bubbleView.setText(item.getBody());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public ImageView getPhotoView() {
            return this.photoView;
        }

        /**
         * Null for received rows, so callers must check before setting listeners.
         */
        public LinearLayout getFailLayout() {
            return this.failLayout;
        }

        public MessageView getBubbleView() {
            return this.bubbleView;
        }

        public MessageView getSecondaryBubble() {
            return this.secondaryBubble;
        }
    }
}
