/*
 * Feeds a RecyclerView of message threads whose rows swipe open to show up to two action buttons
 * per side, chosen from stored preferences, and passes taps and button presses to a
 * ConversationActionListener. selectedPosition holds the open row: starting a swipe moves it,
 * while dragging the list or tapping clears it, and either way the previous row is rebound.
 * onBindViewHolder uses needsRefresh, pendingRefresh and animatePending to choose whether a
 * rebound row closes, resets or returns to its default layout. Delete marks live in a
 * position-keyed map used only in selectable mode. getFilter swaps the shown list for database
 * search results and back.
 */
package app.messages;

import android.animation.Animator;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.DeleteMessageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.animation.AnimationHelper;
import app.animation.AnimationListener;

import app.binding.ThreadMessageBinding;

import app.contacts3.ViewUtils;

import app.conversation.adapter.MessageViewHolder;

import app.data.ContactHelper;

import logging.AppLogger;

import app.model.MessageThreadItem;

import prefs.PreferenceStore;

import app.sms.ThemeManager;

public class ConversationAdapter extends RecyclerView.Adapter<MessageViewHolder> implements Filterable {

    private final static int colorDelete = app.settings.AppConstants.colorRed;
    private final static int colorPin = app.settings.AppConstants.colorYellow;
    private final static int colorHide = app.settings.AppConstants.colorPurple;
    /**
     * Runs resetHighlightTask after a delay; the no-argument constructor binds it to the Looper of
     * the thread that creates the adapter.
     */
    private final Handler handler = new Handler();
    private final AnimationHelper animator = new AnimationHelper();
    private final boolean darkTheme;
    /**
     * Ends the pendingRefresh window; scheduleReset posts it 200 ms after a bind that saw the
     * flag.
     */
    private final Runnable resetHighlightTask = () -> pendingRefresh = false;
    /**
     * Closes the open row as soon as the user starts dragging the list; added and removed together
     * with the RecyclerView in onAttachedToRecyclerView and onDetachedFromRecyclerView.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING && selectedPosition != -1) {
                setHighlightedPosition(-1);
            }
        }
    };
    /**
     * Keyed by list position, each entry holding the thread id and whether that row is marked for
     * deletion. Entries are created on first mark, then flipped, and the whole map is passed to
     * each holder in bind.
     */
    public HashMap<Integer, DeleteMessageModel> deleteMarks = new HashMap<>();
    /**
     * Handed to every holder in onBindViewHolder. A swipe starting on a row that is not already
     * open makes it the open row and rebinds the previous one. A swipe reported for position 0
     * clears selectedPosition without rebinding anything.
     */
    public MessageViewHolder.SwipeActionListener itemListener = new MessageViewHolder.SwipeActionListener() {
        @Override
        public void onItemSwipeBegin(int position, boolean direction) {
            if (selectedPosition != position) setHighlightedPosition(position);
        }

        @Override
        public void onItemSwipe(int position) {
            if (position == 0) selectedPosition = -1;
        }

        @Override
        public void onItemSwipeEnd(int position, boolean direction) {

        }

        @Override
        public void onItemLeftEdge(int position, boolean forward) {

        }

        @Override
        public void onItemRightEdge(int position, boolean forward) {

        }
    };
    /**
     * Only stored and returned; setHighlight can also rebind every row.
     */
    private boolean highlighted = false;
    private List<MessageThreadItem> conversations = new ArrayList<>();
    /** The list last handed to setConversations, shown again when a search is cleared. */
    private List<MessageThreadItem> unfiltered = conversations;
    /**
     * -1 means no row is open; onBindViewHolder compares each bound position against it.
     */
    private int selectedPosition = -1;
    private boolean pinEnabled = false;
    private boolean muteEnabled = false;
    private boolean hideEnabled = false;
    private boolean selectable;
    /**
     * The tap handlers call it with no null check, so it must be set before rows can be tapped.
     * Only onItemClicked catches the failure if it is missing.
     */
    private ConversationActionListener actionListener;
    /**
     * The last holder whose kind-1 or kind-2 button or pin icon was pressed; clearHighlight
     * restores only this one.
     */
    private MessageViewHolder currentHolder;
    /**
     * needsRefresh means the previously open row should close on its next bind. pendingRefresh
     * returns every bound row to default until the delayed reset clears it. animatePending makes
     * the next bind that reaches that branch reset its swipe layout once.
     */
    private boolean needsRefresh, pendingRefresh, animatePending;

    public ConversationAdapter() {
        // Read once, so rows pick up a theme change only through a new adapter.
        darkTheme = ThemeManager.getInstance().getBackgroundColor() == Color.BLACK;
    }

    /**
     * While a row is open, a tap anywhere only closes it. Otherwise the row's swipe closes,
     * selectable mode toggles its delete mark, and the tap is reported through onHideChanged. Any
     * exception, including one from a missing listener, is printed and swallowed.
     */
    private void onItemClicked(MessageViewHolder holder, MessageThreadItem item, int position, View v) {
        ViewUtils.preventDoubleClick(v, 300);
        if (selectedPosition != -1) {
            setHighlightedPosition(-1);
        } else {
            try {
                holder.closeSwipe();
                if (selectable && item != null) {
                    toggleDeleteMark(position, item.getThreadId());
                }
                actionListener.onHideChanged(item, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returning false reports the long press as not consumed.
     */
    private boolean onItemLongClicked(MessageViewHolder holder, View v) {
        holder.closeSwipe();
        actionListener.onSelectionCleared();
        return false;
    }

    /**
     * Bound to the row's pin icon. With muteEnabled it reports onPinChanged with true; otherwise
     * it reports onSwipeDelete for the thread.
     */
    private void onMoreClicked(MessageViewHolder holder, MessageThreadItem item, int position, View v) {
        ViewUtils.preventDoubleClick(v, 800);
        currentHolder = holder;
        if (muteEnabled) {
            actionListener.onPinChanged(item, position, true);
        } else {
            actionListener.onSwipeDelete(item.getThreadId(), position);
        }
    }

    /**
     * Handler for the kind-3 button. animatePending is set before the listener runs, so the next
     * bind that falls through to that branch resets its swipe layout.
     */
    private void onPinActionClicked(MessageThreadItem item, int position, View v) {
        ViewUtils.preventDoubleClick(v, 800);
        animatePending = true;
        actionListener.onMoreAction(item, position);

    }

    private void onPinActionLongClicked(MessageThreadItem item, int position, View v) {
        ViewUtils.preventDoubleClick(v, 800);
        animatePending = true;
        actionListener.onMoreAction(item, position);
    }

    /**
     * Handler for the kind-1 button; tap and long press both report onSwipeDelete with the thread
     * id.
     */
    private void onHideClicked(MessageViewHolder holder, MessageThreadItem item, int position, View v) {
        ViewUtils.preventDoubleClick(v, 800);
        currentHolder = holder;
        actionListener.onSwipeDelete(item.getThreadId(), position);
    }

    private void onHideLongClicked(MessageViewHolder holder, MessageThreadItem item, int position, View v) {
        ViewUtils.preventDoubleClick(v, 800);
        currentHolder = holder;
        actionListener.onSwipeDelete(item.getThreadId(), position);
    }

    /**
     * Handler for the kind-2 button; passes the current muteEnabled value as the flag.
     */
    private void onMuteClicked(MessageViewHolder holder, MessageThreadItem item, int position, View v) {
        ViewUtils.preventDoubleClick(v, 800);
        currentHolder = holder;
        actionListener.onPinChanged(item, position, muteEnabled);
    }

    private void onMuteLongClicked(MessageViewHolder holder, MessageThreadItem item, int position, View v) {
        ViewUtils.preventDoubleClick(v, 800);
        currentHolder = holder;
        actionListener.onPinChanged(item, position, muteEnabled);
    }

    /**
     * Removing the earlier post first means rapid binds keep pushing the reset back, so
     * pendingRefresh clears 200 ms after the last bind that saw it, not the first.
     */
    private void scheduleReset() {
        handler.removeCallbacks(resetHighlightTask);
        handler.postDelayed(resetHighlightTask, 200);
    }

    // Button kinds stored in the preferences: 0 = none, 1 = notification toggle, 2 = pin, 3 = delete
    private void bindActionButtons(MessageThreadItem conversation, MessageViewHolder messHolder, int position) {
        // The defaults give the right side a kind-1 outer and a kind-3 inner button, and the left
        // side only a kind-2 inner button. Traced: left 0 and 2 takes the one-button branch, which
        // hides leftFirstIcon and styles leftSecondIcon as kind 2. Right 1 and 3 shows both icons,
        // the outer as kind 1 and the inner as kind 3.
        int rightOutPin = PreferenceStore.getInstance(messHolder.itemView.getContext())
                .getInt(app.settings.AppConstants.keyRightFirst, 1);
        int rightInPin = PreferenceStore.getInstance(messHolder.itemView.getContext())
                .getInt(app.settings.AppConstants.keyRightSecond, 3);
        int leftOutPin = PreferenceStore.getInstance(messHolder.itemView.getContext())
                .getInt(app.settings.AppConstants.keyLeftFirst, 0);
        int leftInPin = PreferenceStore.getInstance(messHolder.itemView.getContext())
                .getInt(app.settings.AppConstants.keyLeftSecond, 2);
        // If both are zero, the whole side is hidden. If both are nonzero, the outer icon is
        // styled from the first value and the inner from the second. If exactly one is nonzero,
        // only the inner icon shows, with that kind.
        if (leftOutPin == 0 && leftInPin == 0) {
            messHolder.binding.leftView.setVisibility(View.GONE);
        } else {
            if (leftOutPin != 0 && leftInPin != 0) {
                messHolder.binding.leftView.setVisibility(View.VISIBLE);
                messHolder.binding.leftFirstIcon.setVisibility(View.VISIBLE);
                messHolder.binding.leftSecondIcon.setVisibility(View.VISIBLE);
                switch (leftOutPin) {
                    case 1: {
                        styleHideButton(messHolder.binding.leftFirstIcon, messHolder, conversation, position);
                        switch (leftInPin) {
                            case 2: {
                                stylePinButton(messHolder.binding.leftSecondIcon, messHolder, conversation, position);
                                break;
                            }
                            case 3: {
                                stylePinButtonOrDelete(true, messHolder.binding.leftSecondIcon, messHolder, conversation, position);
                                break;
                            }
                        }
                        break;
                    }
                    case 2: {
                        stylePinButton(messHolder.binding.leftFirstIcon, messHolder, conversation, position);
                        switch (leftInPin) {
                            case 1: {
                                styleHideButton(messHolder.binding.leftSecondIcon, messHolder, conversation, position);
                                break;
                            }
                            case 3: {
                                stylePinButtonOrDelete(true, messHolder.binding.leftSecondIcon, messHolder, conversation, position);
                                break;
                            }
                        }
                        break;
                    }
                    case 3: {
                        stylePinButtonOrDelete(true, messHolder.binding.leftFirstIcon, messHolder, conversation, position);
                        switch (leftInPin) {
                            case 1: {
                                styleHideButton(messHolder.binding.leftSecondIcon, messHolder, conversation, position);
                                break;
                            }
                            case 2: {
                                stylePinButton(messHolder.binding.leftSecondIcon, messHolder, conversation, position);
                                break;
                            }
                        }
                        break;
                    }
                }
            } else {
                messHolder.binding.leftView.setVisibility(View.VISIBLE);
                messHolder.binding.leftFirstIcon.setVisibility(View.GONE);
                messHolder.binding.leftSecondIcon.setVisibility(View.VISIBLE);
                // Takes whichever value is nonzero; e.g. outer 3 and inner 0 give 3, styled on the
                // inner icon.
                int finalLeftIcon = leftInPin != 0 ? leftInPin : leftOutPin;
                switch (finalLeftIcon) {
                    case 2: {
                        stylePinButton(messHolder.binding.leftSecondIcon, messHolder, conversation, position);
                        break;
                    }
                    case 1: {
                        styleHideButton(messHolder.binding.leftSecondIcon, messHolder, conversation, position);
                        break;
                    }
                    case 3: {
                        stylePinButtonOrDelete(true, messHolder.binding.leftSecondIcon, messHolder, conversation, position);
                        break;
                    }
                }
            }
        }

        // Same layout rules as the left side; the false flag passed to stylePinButtonOrDelete is
        // the only difference.
        if (rightOutPin == 0 && rightInPin == 0) {
            messHolder.binding.rightView.setVisibility(View.GONE);
        } else {
            if (rightOutPin != 0 && rightInPin != 0) {
                messHolder.binding.rightView.setVisibility(View.VISIBLE);
                messHolder.binding.rightFirstIcon.setVisibility(View.VISIBLE);
                messHolder.binding.rightSecondIcon.setVisibility(View.VISIBLE);
                switch (rightOutPin) {
                    case 1: {
                        styleHideButton(messHolder.binding.rightFirstIcon, messHolder, conversation, position);
                        switch (rightInPin) {
                            case 2: {
                                stylePinButton(messHolder.binding.rightSecondIcon, messHolder, conversation, position);
                                break;
                            }
                            case 3: {
                                stylePinButtonOrDelete(false, messHolder.binding.rightSecondIcon, messHolder, conversation, position);
                                break;
                            }
                        }
                        break;
                    }
                    case 2: {
                        stylePinButton(messHolder.binding.rightFirstIcon, messHolder, conversation, position);
                        switch (rightInPin) {
                            case 1: {
                                styleHideButton(messHolder.binding.rightSecondIcon, messHolder, conversation, position);
                                break;
                            }
                            case 3: {
                                stylePinButtonOrDelete(false, messHolder.binding.rightSecondIcon, messHolder, conversation, position);
                                break;
                            }
                        }
                        break;
                    }
                    case 3: {
                        stylePinButtonOrDelete(false, messHolder.binding.rightFirstIcon, messHolder, conversation, position);
                        switch (rightInPin) {
                            case 1: {
                                styleHideButton(messHolder.binding.rightSecondIcon, messHolder, conversation, position);
                                break;
                            }
                            case 2: {
                                stylePinButton(messHolder.binding.rightSecondIcon, messHolder, conversation, position);
                                break;
                            }
                        }
                        break;
                    }
                }
            } else {
                messHolder.binding.rightView.setVisibility(View.VISIBLE);
                messHolder.binding.rightFirstIcon.setVisibility(View.GONE);
                messHolder.binding.rightSecondIcon.setVisibility(View.VISIBLE);
                int finalRightIcon = rightInPin != 0 ? rightInPin : rightOutPin;
                switch (finalRightIcon) {
                    case 2: {
                        stylePinButton(messHolder.binding.rightSecondIcon, messHolder, conversation, position);
                        break;
                    }
                    case 1: {
                        styleHideButton(messHolder.binding.rightSecondIcon, messHolder, conversation, position);
                        break;
                    }
                    case 3: {
                        stylePinButtonOrDelete(false, messHolder.binding.rightSecondIcon, messHolder, conversation, position);
                        break;
                    }
                }
            }
        }
        // Rewired on every bind so the handler captures this row's item and position.
        messHolder.binding.pinIcon.setOnClickListener(view -> onMoreClicked(messHolder, conversation, position, view));
    }

    /**
     * Kind 3: delete colour and icon. Tap and long press both set animatePending and end in
     * onMoreAction.
     */
    private void stylePinButtonOrDelete(boolean type, ImageView image, MessageViewHolder messHolder, MessageThreadItem conversation, int position) {
        image.setBackgroundColor(colorDelete);
        image.setImageResource(R.drawable.icon_delete);
        image.setOnClickListener(view -> onPinActionClicked(conversation, position, view));
        image.setOnLongClickListener(view -> { onPinActionLongClicked(conversation, position, view); return true; });
    }

    /**
     * Kind 1: the icon shows the opposite of the thread's notification state, and the holder
     * updates its own notification button from the same value.
     */
    private void styleHideButton(ImageView image, MessageViewHolder messHolder, MessageThreadItem conversation, int position) {
        image.setBackgroundColor(colorHide);
        image.setImageResource(!conversation.isNotification() ? R.drawable.icon_hide_noti : R.drawable.icon_show_noti);
        messHolder.updateNotificationButton(conversation.isNotification());
        image.setOnClickListener(view -> onHideClicked(messHolder, conversation, position, view));
        image.setOnLongClickListener(view -> { onHideLongClicked(messHolder, conversation, position, view); return true; });
    }

    /**
     * Kind 2: pin colour and icon. Tap and long press both end in onPinChanged.
     */
    private void stylePinButton(ImageView image, MessageViewHolder messHolder, MessageThreadItem conversation, int position) {
        image.setBackgroundColor(colorPin);
        image.setImageResource(R.drawable.icon_pin);
        image.setOnClickListener(view -> onMuteClicked(messHolder, conversation, position, view));
        image.setOnLongClickListener(view -> { onMuteLongClicked(messHolder, conversation, position, view); return true; });
    }

    /**
     * The query is lowercased and trimmed. Null or blank shows the unfiltered list again, without
     * the pinned chats; otherwise search results replace the list.
     */
    private void applyFilter(String query) {
        // Null stays null rather than being lowercased, and the blank test below treats it like an
        // empty query.
        query = query == null ? null : query.toLowerCase().trim();
        List<MessageThreadItem> filteredList = (query == null || "".equals(query))
                ? unfiltered
                : ContactHelper.getDb().searchContacts(query);
        // While results are shown, removeItem and addConversation change the results list, not
        // unfiltered.
        conversations = filteredList;
        notifyDataSetChanged();
    }

    /**
     * In selectable mode the first toggle on a position adds a marked entry and later toggles flip
     * it. E.g. two taps leave an entry with delete false rather than no entry. The row is then
     * rebound to show the new state.
     */
    public void toggleDeleteMark(int position, long threadId) {
        if (!selectable) return;
        DeleteMessageModel obj = deleteMarks.get(position);
        if (obj != null) {
            obj.setDelete(!obj.isDelete());
            deleteMarks.put(position, obj);
        } else {
            deleteMarks.put(position, new DeleteMessageModel(threadId, true));
        }
        notifyItemChanged(position);
    }

    public void refreshItems() {
        // The item itself is passed as payload. A failing notify is logged and the loop moves on
        // to the next position.
        for (int i = 0; i < conversations.size(); i++) {
            try {
                notifyItemChanged(i, conversations.get(i));
            } catch (Exception e) {
                AppLogger.logError(e);
            }
        }
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        // The click lambdas below capture pos, so it is only valid until rows move; removeItem
        // rebinds the later rows to renew it.
        int pos = position;
        MessageThreadItem conversation = conversations.get(pos);
        // Buttons are styled before bind, which receives every mode flag and the mark map.
        bindActionButtons(conversation, holder, pos);
        holder.bind(conversation, pos, selectable, deleteMarks,
                darkTheme, muteEnabled, hideEnabled, pinEnabled);
        holder.resetScroll();
        holder.setListener(itemListener);
        // Layout choice, in priority order. A pending refresh returns the row to default and
        // extends the reset delay. Otherwise, the first bound row other than the open one that
        // sees needsRefresh closes its swipe and clears needsRefresh and animatePending. Otherwise
        // a pending animation resets this row's swipe once. Otherwise the row returns to default.
        if (pendingRefresh) {
            holder.restoreDefaultLayout();
            scheduleReset();
        } else if (pos != selectedPosition && needsRefresh) {
            holder.closeSwipe();
            needsRefresh = false;
            animatePending = false;
        } else if (animatePending) {
            animatePending = false;
            holder.resetSwipeLayout();
        } else {
            holder.restoreDefaultLayout();
        }
        holder.binding.itemLayout.setOnClickListener(v -> onItemClicked(holder, conversation, pos, v));
        holder.binding.itemLayout.setOnLongClickListener(v -> onItemLongClicked(holder, v));
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ThreadMessageBinding binding = ThreadMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        MessageViewHolder vh = new MessageViewHolder(binding);

        // Each holder created is registered, so pauseAnimations and resumeAnimations act on all of
        // them.
        animator.add(vh);

        vh.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animator animation, int duration) {
            }

            @Override
            public void onAnimationEnd(Animator animation, int type) {
                // Only end events of this type make every row rebind.
                if (type == 20000)
                    refreshItems();
            }
        });
        return vh;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Unlike setHighlightedPosition, notifies no row; only currentHolder, if set, goes back to its
     * default layout.
     */
    public void clearHighlight() {
        needsRefresh = false;
        selectedPosition = -1;
        if (currentHolder != null)
            currentHolder.restoreDefaultLayout();
    }

    public void removeItem(int position) {
        conversations.remove(position);
        // The removed row's mark goes, and later marks move up with their rows.
        deleteMarks.remove(position);
        DeleteMessageAdapter.shiftMarks(deleteMarks, position + 1, -1);
        // The range change rebinds every row from position to the end, so captured positions and
        // mark lookups match again. E.g. removing 2 of 5 rebinds the new positions 2 and 3.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    /**
     * Like toggleDeleteMark, but it sets the mark instead of flipping it and notifies nothing, so
     * the caller must rebind the row.
     */
    public void markDeleted(int position, long threadId) {
        if (!selectable) return;
        DeleteMessageModel obj = deleteMarks.get(position);
        if (obj != null) {
            obj.setDelete(true);
            deleteMarks.put(position, obj);
        } else {
            deleteMarks.put(position, new DeleteMessageModel(threadId, true));
        }
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlight(boolean val, boolean refresh) {
        highlighted = val;
        if (refresh) refreshItems();
    }

    public boolean isHideEnabled() {
        return hideEnabled;
    }

    public void setHideEnabled(boolean enabled) {
        hideEnabled = enabled;
        refreshItems();
    }

    public boolean isMuteEnabled() {
        return muteEnabled;
    }

    public void setMuteEnabled(boolean enabled) {
        muteEnabled = enabled;
        refreshItems();
    }

    public boolean isSelectableMode() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        refreshItems();
    }

    /**
     * The adapter keeps the passed list itself, which later add and remove calls change. It also
     * becomes the list a cleared search returns to.
     */
    public void setConversations(List<MessageThreadItem> conversations) {
        this.conversations = conversations;
        unfiltered = conversations;
        notifyDataSetChanged();
    }

    /**
     * Clears the open row without rebinding anything, unlike clearSelection, which rebinds the old
     * row.
     */
    public void resetSelection() {
        selectedPosition = -1;
    }

    public void setPinEnabled(boolean enabled) {
        pinEnabled = enabled;
        refreshItems();
    }

    /**
     * Only the old position is notified, so the row that was open rebinds and, with needsRefresh
     * set, closes its swipe. The new row is not rebound here.
     */
    public void setHighlightedPosition(int newPosition) {
        int oldPosition = selectedPosition;
        selectedPosition = newPosition;
        needsRefresh = true;
        notifyItemChanged(oldPosition);
    }

    public void setActionListener(ConversationActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Keeps every entry but sets it false, then rebinds all rows; does nothing outside selectable
     * mode.
     */
    public void clearDeleteMarks() {
        if (!selectable) return;
        for (DeleteMessageModel obj : deleteMarks.values()) {
            obj.setDelete(false);
        }
        refreshItems();
    }

    public void pauseAnimations() {
        animator.pause();
    }

    public void resumeAnimations() {
        animator.start();
    }

    /**
     * Each call builds a new filter tied to this adapter.
     */
    @Override
    public Filter getFilter() {
        return new ConversationFilter(this);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * onSwipeDelete comes from kind-1 buttons and the pin icon, and onPinChanged from kind-2
     * buttons and the pin icon. onMoreAction comes from kind-3 buttons, onHideChanged from row
     * taps and onSelectionCleared from long presses.
     */
    public interface ConversationActionListener {
        void onSwipeDelete(long threadId, int position);

        void onHideChanged(MessageThreadItem conversationThread, int position);

        void onPinChanged(MessageThreadItem conversationThread, int position, boolean val);

        void onSelectionCleared();

        void onMoreAction(MessageThreadItem conversationThread, int position);
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    public void clearSelection() {
        setHighlightedPosition(-1);
    }

    /**
     * Sorts newest first by getDate, then rebinds the whole list. Long.compare with swapped
     * arguments gives descending order, e.g. dates 5, 9, 7 become 9, 7, 5.
     */
    public void addConversation(MessageThreadItem conversationThread) {
        conversations.add(conversationThread);
        Collections.sort(conversations, (t1, t2) -> Long.compare(t2.getDate(), t1.getDate()));
        notifyDataSetChanged();
    }

    /**
     * Takes effect at the next bind and stays set until 200 ms after the last bind that sees it.
     */
    public void requestRefresh() {
        pendingRefresh = true;
    }

    /**
     * Only positions with an entry are checked; returns false outside selectable mode.
     */
    public boolean hasAnyMarked() {
        if (!selectable) return false;
        for (DeleteMessageModel obj : deleteMarks.values()) {
            if (obj.isDelete())
                return true;
        }
        return false;
    }

    /**
     * True when every entry is marked, including when there are no entries. Positions never marked
     * have no entry and are not checked. Returns false outside selectable mode.
     */
    public boolean areAllMarked() {
        if (!selectable) return false;
        boolean allDeleteMode = true;
        for (DeleteMessageModel obj : deleteMarks.values()) {
            if (!obj.isDelete()) {
                allDeleteMode = false;
                break;
            }
        }
        return allDeleteMode;
    }

    /**
     * Does no work off the main thread. performFiltering returns empty results, and
     * publishResults, which Filter runs on the main thread, passes the text to applyFilter.
     */
    private class ConversationFilter extends Filter {
        private final ConversationAdapter owner;
        ConversationFilter(ConversationAdapter adapter) {
            owner = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            owner.applyFilter(constraint == null ? null : constraint.toString());
        }
    }
}
