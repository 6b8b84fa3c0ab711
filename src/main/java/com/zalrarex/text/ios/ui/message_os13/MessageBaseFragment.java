/*
 * Runs the shared part of a conversation screen. It shows one thread's messages in a reversed list
 * fed by the presenter's live data, and runs a composer that gathers text, camera and gallery
 * images, a replayed drawing or an audio clip, then hands them to the presenter for single or
 * group sending. initPresenter takes the view fields from one of three binding classes, and
 * initViews, bindListeners and initData build on those fields; a heavier set-up step runs 400 ms
 * after initViews. A bottom sheet holds a tab bar and a pager of sticker pages, and a broadcast
 * receiver reloads the thread when a message arrives for the current threadId, deferring that
 * reload to onResume while paused. Subclasses supply the layout, adapters, listeners, sending and
 * input enabling.
 */
package com.zalrarex.text.ios.ui.message_os13;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.data.model.MessageAttachment;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;
import com.zalrarex.text.ios.data_os13.dynamodb.StickerOnline;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.widget.AppleEditText;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.paint.DrawPoint;
import com.zalrarex.text.ios.widget.paint.MyPaint;
import com.zalrarex.text.ios.widget.view.MessageView;
import com.zalrarex.text.ios.widget.view.MyViewPager;
import com.zalrarex.text.ios.widget.view.RecyclerViewMessage;
import com.klinker.android.send_message.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.ImageGridAdapter;
import app.base.BaseFragment;
import app.contact.NewMessageFragment;
import chat.MessageAdapter;
import chat.StickerPagerAdapter;
import app.settings.AppConstants;
import app.data.ContactHelper;
import app.binding.AbstractChatBinding;
import app.binding.ChatDetailBinding;
import app.binding.MessageScreenBaseBinding;
import dialog.MessageActionDialog;
import display.MultiWindowState;
import app.event.ItemList;
import app.event.TextFlag;
import app.event.MessageState;
import app.event.CodeLabel;
import app.event.FloatFlagHolder;
import app.sticker.Phase6ItemListener;
import app.sticker.StickerListener;
import logging.AppLogger;
import manager.MessageDetailManager;
import sms.SimInfo;
import app.model.MessageThreadItem;
import permission.PermissionUtils;
import prefs.PreferenceStore;
import sticker.download.StickerDetailFragment;
import app.sms.ThemeManager;
import app.contacts3.ImageUtils;
import util.MediaPlayerUtils;
import app.contacts3.NetworkUtils;
import app.contacts3.PhoneUtils;
import app.contacts3.ViewAnimator;
import app.contacts3.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * C is the data-binding type of the subclass layout; initPresenter fills the view fields when it
 * is AbstractChatBinding, ChatDetailBinding or MessageScreenBaseBinding, and for any other type
 * they stay null.
 */
public abstract class MessageBaseFragment<C extends ViewDataBinding> extends BaseFragment<C> implements StickerListener, View.OnClickListener, TextWatcher, RecyclerViewMessage.RecyclerTouchCallBack, StickerDetailFragment.OnImageSelectedListener, Phase6ItemListener, MessageActionDialog.MessageActionListener, View.OnFocusChangeListener {

    /**
     * These view fields, down to ivDelete, are assigned in initPresenter from the matching
     * binding; every later method reads them without a binding check.
     */
    ImageView ivCamera;
    ImageView ivEmoji;
    RelativeLayout layoutTextPreview;
    ImageView ivSoundPlay;
    ImageView ivCloseText;
    ImageView ivClosePaint;
    AppleEditText etMessage;
    ImageView ivSend;
    ImageView ivVoiceSend;
    TextView tvCharCount;
    MyViewPager viewPagerTab;
    LinearLayout layoutTabBar;
    TabLayout tabLayout;
    FrameLayout flTabContainer;
    RelativeLayout layoutPaint;
    MyPaint paintView;
    RelativeLayout layoutMedia;
    LinearLayout layoutTabPanel;
    ConstraintLayout bottomSheetContainer;
    ImageView ivSimCard;
    RelativeLayout layoutDeleteBar;
    ImageView ivExpand;
    ImageView ivDelete;
    /**
     * Horizontal strip adapter for the queued attachments; initPresenter creates it, and its
     * removal listener keeps the attachments list, isDrawing and the composer in step.
     */
    private ImageGridAdapter attachmentAdapter;
    /**
     * FileProvider Uri of the file launchCamera asks the camera app to write; onSaveInstanceState
     * stores it and onCreate restores it, so a camera result that arrives after the fragment is
     * recreated still finds the picture.
     */
    private Uri cameraUri;
    /**
     * Last Uri passed to onImagePicked with a non-null value; each media send path hands it to the
     * presenter with the images.
     */
    private Uri attachmentUri;
    /**
     * True while the composer holds a picture or a drawing: onImagePicked copies its isImage flag
     * here, showPaintDrawing sets it, the close buttons clear it, and removing attachments sets it
     * to whether any remain. In sendMessage it picks the multi-image path when no overlay bitmap
     * exists.
     */
    private boolean isDrawing;
    /**
     * Group recipients, keyed by number; initData replaces it with a new map, so a reference taken
     * earlier from getRecipientNumbers no longer reaches the sends. An empty map makes a group
     * send show the enter-phone-number toast.
     */
    private Map<String, Long> recipientNumbers = new HashMap<>();
    /**
     * Set by setStickerLoading; it selects the send icon, is passed to every presenter send call,
     * and decides in sendMediaMessage whether a connected device sends through the presenter.
     */
    private boolean isIMessageEnabled;
    private MessageBaseFragment<C>.BroadCastConversation conversationReceiver;
    /**
     * Inflated in initViews, styled in initChatState, and given the composer text just before a
     * send.
     */
    private MessageView previewMessageView;
    private RelativeLayout overlayLayout;
    public RecyclerViewMessage messageRecycler;
    /**
     * Thumbnail loaded for a single-image preview in onImagePicked; sendMessage scales it to width
     * 500 for the outgoing image and then drops it.
     */
    private Bitmap pendingBitmap;
    public long threadId;
    /**
     * Behaviour of the bottom panel; made non-draggable in initData so that only
     * setupBottomSheetTouch, the close button and the code change its state.
     */
    public BottomSheetBehavior bottomSheet;
    private MediaPlayer mediaPlayer;
    /**
     * Collapsed height read once in initData; the collapsed pager height is this minus 30 dp.
     */
    public int peekHeight;
    private LinearLayoutManager layoutManager;
    /**
     * Runs initRunnable; its queue is emptied before initViews makes a new one and again in
     * onDestroy, so a pending set-up never runs twice or after destruction.
     */
    private Handler handler;
    protected MessageAdapter messageListAdapter;
    /**
     * Thread shown by the screen, set from stickerLiveData events; while null, onMessagesChanged
     * asks the presenter to load the sticker data using the thread id of the first message.
     */
    protected MessageThreadItem conversation;
    /**
     * True after a tab has been chosen and false after the edit text gains focus or the panel is
     * closed; handleBack reads it to decide between closing the panel and leaving the screen.
     */
    protected boolean isEmojiPanelShown;
    private View bottomSheetAnchor;
    private ImageView ivBottomSheetClose;
    protected FirebaseAnalytics analytics;
    private CoordinatorLayout coordinatorLayout;
    protected MessagePresenter presenter;
    private AppleTextView tvCollapsedInput;
    private RelativeLayout layoutInputMode;
    RecyclerView recyclerAttachments;
    /**
     * Attachments queued in the composer, in the order they were added; the camera result refuses
     * to add one once ten are held.
     */
    private final ArrayList<MessageAttachment> attachments = new ArrayList<>();
    /**
     * The fragment's own copy of the latest list from messagesLiveData; the same list object is
     * handed to the adapter, and onInformation indexes it with menuPosition.
     */
    public List<Phase6ItemMessage> messages = new ArrayList<>();
    /**
     * Cleared in onPause and set in onResume; the broadcast receiver reads it to reload now or to
     * defer the reload through needsRefresh.
     */
    public boolean isForeground = true;
    public boolean isStopped = false;
    protected String phoneAddress = "";
    protected int lastTabIndex = 0;
    /**
     * Adapter position of the message last opened by tap or long press.
     */
    protected int selectedPosition = -1;
    /**
     * Sends the system back gesture to handleBack; bindListeners registers it against the view
     * lifecycle, and onDestroy disables it.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            AppLogger.log("alex handleOnBackPressed:");
            handleBack();
        }
    };
    /**
     * One-shot flag: the first completed layout of the layout manager posts the stack-from-end
     * check and clears it, so later layouts leave stackFromEnd as it is.
     */
    private boolean shouldStickToBottom = true;
    /**
     * The user's own number from preferences; while it is empty, syncConversation skips the online
     * check.
     */
    private String myPhoneNumber = "";
    /**
     * Set-up deferred 400 ms by initViews: sticker packs, the receiver, the preview bubble,
     * marking the thread read and the analytics instance. The isAdded check stops it when the
     * fragment has been detached by then, and analytics stays null until it runs, which is why
     * every logEvent call checks for null.
     */
    private final Runnable initRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdded()) {
                initChatState();
                if (conversation != null) {
                    presenter.markMessageReadAsync(requireActivity(), conversation.getThreadId());
                }
                analytics = FirebaseAnalytics.getInstance(requireContext());
            }
        }
    };
    /**
     * Whether the preview clip is playing; the play button reads it to choose between starting and
     * stopping.
     */
    private boolean isAudioPlaying = false;
    /**
     * File path of the audio clip in the composer; an empty value means no clip, and the play
     * button then does nothing.
     */
    private String playingPath = "";
    /**
     * Position of the message whose menu showMessageMenu opened; onReaction and onInformation use
     * it, and it is -1 until a menu has been shown.
     */
    private int menuPosition = -1;
    /**
     * Set by the receiver while the screen is paused; onResume then runs refreshConversation,
     * which clears it.
     */
    private boolean needsRefresh = false;
    /**
     * True at start and after each send; the next list delivered by the presenter scrolls to
     * position 0 once and clears it.
     */
    private boolean scrollOnNextUpdate = true;
    /**
     * Expanded pager height, worked out on the first expansion and reused; 0 means not yet worked
     * out. If dpToPx(50) gives 150 px, a 2000 px coordinator gives 1850.
     */
    private int cachedSheetHeight = 0;

    /**
     * Builds fresh constraint parameters for the pager on each state change. Expanded, it hangs
     * below the close button with a 10 dp top margin and the cached height; collapsed, it hangs
     * below the touch strip at peekHeight minus 30 dp, so a 600 px peek with dpToPx(30) at 90 px
     * gives 510 px.
     */
    private void updateViewPagerLayout(boolean isExpanded) {
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        if (isExpanded) {
            if (cachedSheetHeight == 0) {
                cachedSheetHeight = coordinatorLayout.getHeight() - ViewUtils.dpToPx(50);
            }
            layoutParams.height = cachedSheetHeight;
            layoutParams.topMargin = ViewUtils.dpToPx(10);
            layoutParams.topToBottom = R.id.imExit;
        } else {
            layoutParams.height = peekHeight - ViewUtils.dpToPx(30);
            layoutParams.topToBottom = R.id.viewTouch;
        }
        viewPagerTab.setLayoutParams(layoutParams);
    }

    /**
     * Full reload of the open thread: the thread id cast to int is the notification id cancelled,
     * then the thread is marked read and its messages reloaded, which arrive through
     * messagesLiveData.
     */
    private void refreshConversation() {
        cancelNotification(threadId);
        presenter.markMessageReadAsync(requireActivity(), threadId);
        presenter.loadMessages(threadId);
        needsRefresh = false;
    }

    private void showTabBar() {
        // Acts only when the bar is hidden, so repeated calls don't rerun the show animation.
        if (layoutTabBar.getVisibility() == View.GONE) {
            layoutTabBar.setVisibility(View.VISIBLE);
            ViewAnimator.show(requireContext(), ivExpand);
        }
    }

    /**
     * Opens the panel page matching the tab's position: the flag is set first, the keyboard and
     * panel state are reset, the sheet is collapsed and the pager jumps to the tab's index.
     */
    private void selectTab(TabLayout.Tab tab) {
        isEmojiPanelShown = true;
        hideKeyboardAndPanel();
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        viewPagerTab.setCurrentItem(tab.getPosition());
        ViewUtils.hideKeyboard(requireActivity());
        if (analytics != null) {
            analytics.logEvent("onclick_tab_emoji", new Bundle());
        }
        // Taking focus from the message field fires onFocusChange with false, which hides the
        // keyboard through the field itself.
        if (requireActivity().getCurrentFocus() instanceof AppleEditText) {
            requireActivity().getCurrentFocus().clearFocus();
        }
    }

    /**
     * Creates a player only when none exists; the completion listener releases it and resets the
     * icon, so the next tap creates a new one.
     */
    private void playSound(String path) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayerUtils.createMediaPlayer(requireContext(), path);
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(mp -> onPlaybackComplete(mp));
            }
        }
    }

    /**
     * Appends the picked contact as "name: number" to whatever is typed, on a new line when the
     * field is not empty; for example "Hi" becomes "Hi" plus a line with the name, a colon and the
     * number. resetComposer runs first and clears attachments and drawings but keeps the text.
     */
    @SuppressLint("SetTextI18n")
    private void handleContactResult(Uri contactUri) {
        Cursor cursor = null;
        try {
            resetComposer();
            String[] projection = {
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.Contacts.DISPLAY_NAME
            };
            cursor = requireActivity().getContentResolver().query(contactUri, projection, null, null, null);
            // An empty or null cursor means the pick returned no phone row, which shows the error
            // toast.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String currentText = "";
                if (etMessage.getText() != null) {
                    currentText = etMessage.getText().toString();
                }
                if (currentText.isEmpty()) {
                    etMessage.setText(name + ": " + number);
                } else {
                    etMessage.setText(currentText + "\n" + name + ": " + number);
                }
                cursor.close();
            } else {
                Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } finally {
            // Closes the cursor on the exception path as well; the isClosed check avoids a second
            // close after the success path.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Replays the drawing points with the send button disabled, and the animation's finish
     * callback enables it again, so a half-drawn picture can't be sent.
     */
    private void showPaintPreview(ArrayList<DrawPoint> points, int size) {
        try {
            if (ivSend != null) {
                ivSend.setEnabled(false);
            }
            paintView.setArrPointPaint(points);
            paintView.playAnimation(size, () -> enableSendButton());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the text and switches between the plain field and the input-mode layout. Audio, or a
     * picture with attachments or a visible drawing, shows the input-mode layout; since that
     * layout was just made visible, the check yields INVISIBLE and the field keeps its space while
     * hidden. A picture with no attachments and no drawing brings the plain field back.
     */
    private void resetInputView(boolean isImage) {
        etMessage.setText("");
        if (!isImage) {
            layoutInputMode.setVisibility(View.VISIBLE);
            etMessage.setVisibility(layoutInputMode.getVisibility() != View.VISIBLE ? View.GONE : View.INVISIBLE);
        } else if (attachments.size() <= 0 && layoutPaint.getVisibility() != View.VISIBLE) {
            layoutInputMode.setVisibility(View.GONE);
            etMessage.setVisibility(View.VISIBLE);
        } else {
            layoutInputMode.setVisibility(View.VISIBLE);
            etMessage.setVisibility(layoutInputMode.getVisibility() != View.VISIBLE ? View.GONE : View.INVISIBLE);
        }
        stopPlayback();
    }

    /**
     * The isAdded check matters because this runs from the player's completion callback, which can
     * come after the fragment leaves its activity.
     */
    private void resetPlayIcon() {
        isAudioPlaying = false;
        if (ivSoundPlay != null && isAdded()) {
            Glide.with(requireContext())
                    .load(R.drawable.ic_sound_play)
                    .dontAnimate()
                    .into(ivSoundPlay);
        }
    }

    private void hideKeyboardAndPanel() {
        etMessage.clearFocus();
        if (display.KeyboardState.isVisible()) {
            setInputEnabled(false);
        }
        // the panel shows whether or not the keyboard was up
        onTabDeselected();
    }

    /**
     * Hides the bar only while the input-mode layout is showing, the counterpart of showTabBar.
     */
    private void hideTabBar() {
        if (layoutTabBar.getVisibility() == View.VISIBLE && layoutInputMode.getVisibility() == View.VISIBLE) {
            layoutTabBar.setVisibility(View.GONE);
            ViewAnimator.hide(requireContext(), ivExpand);
        }
    }

    /**
     * The adapter loads the bubble style before binding; change animations are switched off so
     * refreshItem updates redraw rows in place.
     */
    private void setupRecycler() {
        messageListAdapter = new MessageAdapter();
        messageListAdapter.loadBubbleId(requireContext());
        messageListAdapter.setListener(this);
        RecyclerView.ItemAnimator animator = messageRecycler.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        messageRecycler.setAdapter(messageListAdapter);
    }

    private void applyMessageTheme() {
        layoutDeleteBar.setBackgroundColor(ThemeManager.getInstance().getHeaderColor());
        ivDelete.setColorFilter(ThemeManager.getInstance().getIconColor());
    }

    /**
     * Adds six tabs in a fixed order; their positions are the pager page indices used by selectTab
     * and the cases in onTabChosen, and onStickersDownloaded later replaces the custom views of
     * tabs from index 1.
     */
    private void setupTabs() {
        tabLayout.addTab(tabLayout.newTab().setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tab_gallery)));
        tabLayout.addTab(tabLayout.newTab().setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_paint)));
        tabLayout.addTab(tabLayout.newTab().setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_contact)));
        tabLayout.addTab(tabLayout.newTab().setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.icon_memoji)));
        tabLayout.addTab(tabLayout.newTab().setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_symbol)));
        tabLayout.addTab(tabLayout.newTab().setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.icon_quick_text)));
        // Each tab gets the same custom layout, which carries the R.id.imTab marker that
        // hideTabIndicators and onTabChosen toggle.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.custom_icon_tab);
            }
        }
    }

    /**
     * Replaces the contents of the shared list in place, so the adapter, given the same object,
     * and onInformation see the new messages.
     */
    private void onMessagesChanged(List<Phase6ItemMessage> newMessages) {
        messages.clear();
        messages.addAll(newMessages);
        if (conversation == null && messages.size() > 0) {
            presenter.loadSticker(messages.get(0).getThreadId());
        }
        messageListAdapter.setMessages(messages);
        // Scrolls only on the first delivery and after a send, so a reload caused by an incoming
        // message keeps the user's scroll position.
        if (scrollOnNextUpdate) {
            messageRecycler.scrollToPosition(0);
            scrollOnNextUpdate = false;
        }
    }

    /**
     * Ignores every event type except a thread item.
     */
    private void onLiveEvent(Object event) {
        if (event instanceof MessageThreadItem) {
            setConversation((MessageThreadItem) event);
        }
    }

    private void onBottomSheetCloseClick(View view) {
        if (bottomSheet != null) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Swaps the full field for the one-line collapsed text and shows the tab bar;
     * onCollapsedInputClick undoes it.
     */
    private void onExpandClick(View view) {
        showTabBar();
        etMessage.setVisibility(View.GONE);
        tvCollapsedInput.setVisibility(View.VISIBLE);
        layoutInputMode.setVisibility(View.GONE);
    }

    private void onCollapsedInputClick(View view) {
        tvCollapsedInput.setVisibility(View.GONE);
        etMessage.setVisibility(View.INVISIBLE);
        layoutInputMode.setVisibility(View.VISIBLE);
        hideTabBar();
    }

    /**
     * Flips the stored IS_SHOW_TABLAYOUT_MESS setting, which lasts across screens, and animates
     * the tab container to the new value. It runs 100 ms after the tap, so the isAdded check
     * covers a fragment removed in that time.
     */
    private void toggleEmojiPanel() {
        if (!isAdded()) {
            return;
        }
        if (PreferenceStore.getInstance(requireContext()).getBoolean("IS_SHOW_TABLAYOUT_MESS", false)) {
            ivEmoji.setImageResource(R.drawable.ic_media_emoji);
            PreferenceStore.getInstance(requireContext()).putBoolean("IS_SHOW_TABLAYOUT_MESS", false);
            onTabHidden();
            hideTabIndicators();
            isEmojiPanelShown = false;
        } else {
            ivEmoji.setImageResource(R.drawable.ic_media_emoji_selected);
            PreferenceStore.getInstance(requireContext()).putBoolean("IS_SHOW_TABLAYOUT_MESS", true);
        }
        ViewAnimator.animateVisibility(flTabContainer, PreferenceStore.getInstance(requireContext()).getBoolean("IS_SHOW_TABLAYOUT_MESS", false));
    }

    /**
     * Releases the field player, which is the one passed in, and clears it so stopPlayback and
     * playSound start fresh.
     */
    private void onPlaybackComplete(MediaPlayer mp) {
        mediaPlayer.release();
        mediaPlayer = null;
        resetPlayIcon();
    }

    private void enableSendButton() {
        if (ivSend != null) {
            ivSend.setEnabled(true);
        }
    }

    /**
     * Tab 2 opens the contact picker without changing the page. Tab 0 needs storage permission:
     * with it, the marker is shown, saved items are loaded if the shared list is empty, and the
     * page opens; without it, a request with code 5 is made, handled in
     * onRequestPermissionsResult. Every other tab shows its marker and opens its page.
     */
    private void onTabChosen(TabLayout.Tab tab) {
        if (tab.getPosition() == 2) {
            ViewUtils.hideKeyboard(requireActivity());
            openContactPicker();
        } else if (tab.getPosition() == 0) {
            if (PermissionUtils.hasStoragePermission(requireContext())) {
                hideTabIndicators();
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.imTab).setVisibility(View.VISIBLE);
                }
                if (AppController.imageItems == null || AppController.imageItems.size() == 0) {
                    ((MainActivity) requireActivity()).getPresenter().loadSavedItems(requireContext());
                }
                selectTab(tab);
            } else {
                requestPermissions(PermissionUtils.getStoragePermissions().toArray(new String[0]), 5);
            }
        } else {
            hideTabIndicators();
            if (tab.getCustomView() != null) {
                tab.getCustomView().findViewById(R.id.imTab).setVisibility(View.VISIBLE);
            }
            selectTab(tab);
        }
    }

    /**
     * Picks a phone entry, so the returned Uri has the NUMBER column that handleContactResult
     * reads; request code 30 routes the result there. If starting the picker throws, a toast
     * reports it.
     */
    @SuppressLint("IntentReset")
    private void openContactPicker() {
        try {
            Uri contactUri = Uri.parse("content://contacts");
            Intent pickIntent = new Intent(Intent.ACTION_PICK, contactUri);
            pickIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(pickIntent, 30);
        } catch (Exception e) {
            Toast.makeText(requireContext(), R.string.eror_contact, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void stopAnimations() {
        if (messageListAdapter != null) {
            messageListAdapter.stopAnimations();
        }
    }

    /**
     * The thread id cast to int serves as the notification id.
     */
    public void cancelNotification(long id) {
        NotificationManager notificationManager = (NotificationManager) requireActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel((int) id);
        }
    }

    /**
     * Shows the tab panel only for a non-empty address without letters that PhoneUtils accepts as
     * a phone number, and restores the icon and container to the stored setting. In selection
     * mode, or without an adapter, a valid address changes nothing, while a null or empty one
     * hides the panel in every case.
     */
    public void updateEmojiState(String address) {
        boolean isPanelVisible = PreferenceStore.getInstance(requireContext()).getBoolean("IS_SHOW_TABLAYOUT_MESS", false);
        if (address != null && !address.isEmpty()) {
            if (messageListAdapter != null && !messageListAdapter.isDeleteMode()) {
                if (!PhoneUtils.containsLetters(address) && PhoneUtils.isPhoneNumber(address)) {
                    layoutTabPanel.setVisibility(View.VISIBLE);
                    ivEmoji.setImageResource(
                            isPanelVisible ? R.drawable.ic_media_emoji_selected : R.drawable.ic_media_emoji);
                    ViewAnimator.animateVisibility(flTabContainer, isPanelVisible);
                } else {
                    layoutTabPanel.setVisibility(View.GONE);
                    flTabContainer.setVisibility(View.GONE);
                }
            }
        } else {
            layoutTabPanel.setVisibility(View.GONE);
            flTabContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The SIM button shows only when both slots are ready, with the icon of the stored choice: 0
     * shows SIM 1, anything else SIM 2. Below API 22 the button keeps its layout visibility.
     */
    public void updateSimIndicator() {
        if (ivSimCard == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            SimInfo simManager = SimInfo.getInstance(requireActivity());
            if (simManager.isSim0Ready() && simManager.isSim1Ready()) {
                ivSimCard.setVisibility(View.VISIBLE);
                if (PreferenceStore.getInstance(requireActivity()).getInt(AppConstants.selectSim, 0) == 0) {
                    ivSimCard.setImageResource(R.drawable.ic_sim_1);
                } else {
                    ivSimCard.setImageResource(R.drawable.ic_sim_2);
                }
            } else {
                ivSimCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the selection marker on every tab; onTabChosen then shows the chosen tab's marker.
     */
    public void hideTabIndicators() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                tab.getCustomView().findViewById(R.id.imTab).setVisibility(View.GONE);
            }
        }
    }

    public void syncConversation(String address) {
        if (!myPhoneNumber.isEmpty()) {
            app.push.SmsPushSender.getInstance().checkUserOnline(address);
        }
    }

    /**
     * Exactly one of send and voice shows: voice for an empty composer, send otherwise.
     */
    public void toggleSendButton(boolean isEmpty) {
        if (ivSend != null) {
            ivSend.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
        if (ivVoiceSend != null) {
            ivVoiceSend.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Does nothing when no player exists or it is not playing; otherwise stops, resets and
     * releases it and resets the icon. Errors are printed and swallowed.
     */
    public void stopPlayback() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
                resetPlayIcon();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The try keeps a failing unregister from skipping detachView; after that the subclass frees
     * its own resources and the pager drops its adapter.
     */
    @Override
    public void release() {
        if (presenter != null) {
            try {
                if (conversationReceiver != null) {
                    requireActivity().unregisterReceiver(conversationReceiver);
                }
                presenter.unregisterOnlineReceiver(requireActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
            presenter.detachView();
        }
        releaseResources();
        viewPagerTab.setAdapter(null);
    }

    /**
     * On a connected device with the flag on, the presenter sends the file and caption to the one
     * address or to every recipient. Otherwise the file goes through sentGallery with enabled set,
     * which queues it as a composer attachment instead of sending it.
     */
    protected void sendMediaMessage(String path, String caption, boolean isGroup) {
        scrollOnNextUpdate = true;
        if (NetworkUtils.isConnected(requireActivity()) && isIMessageEnabled) {
            if (!isGroup) {
                presenter.sendTextMessageWithPrefix(path, caption, phoneAddress, threadId, requireActivity(), false, true);
            } else {
                presenter.sendTextToRecipients(path, caption, recipientNumbers, requireActivity());
            }
        } else {
            sentGallery(new TextFlag(path, true));
        }
    }

    /**
     * Sends whatever the composer holds, then resets it. Plain text is sent when the input-mode
     * layout is gone and the text is not empty; otherwise the media branch runs even with no text.
     */
    protected void sendMessage(boolean isGroup) {
        scrollOnNextUpdate = true;
        // The copy outlives resetComposer at the end of this method, which clears the field list
        // while image loads may still be running; it holds the attachments in reverse order.
        ArrayList<MessageAttachment> attachmentCopy = new ArrayList<>(attachments);
        Collections.reverse(attachmentCopy);
        Bitmap overlayBitmap = null;
        String caption = null;
        if (etMessage.getText() != null) {
            caption = etMessage.getText().toString();
        }
        etMessage.setText("");
        // For a single thread, the thread id comes from getOrCreateThreadId when no messages are
        // loaded; otherwise the database lookup by number is tried and a result of 0 falls back to
        // getOrCreateThreadId.
        if (!isGroup) {
            if (messages.size() == 0) {
                threadId = Utils.getOrCreateThreadId(requireContext(), phoneAddress);
            } else {
                long threadIdFromDb = ContactHelper.getThreadIdByNumber(phoneAddress);
                setThreadId(threadIdFromDb == 0L ? Utils.getOrCreateThreadId(requireContext(), phoneAddress) : threadIdFromDb);
            }
        }
        if (layoutInputMode.getVisibility() == View.GONE && caption != null && !caption.isEmpty()) {
            if (isGroup) {
                if (recipientNumbers.size() == 0) {
                    showToast(getString(R.string.enter_phone_number));
                } else {
                    presenter.sendTextToAll(messages, caption, recipientNumbers, requireActivity(), isIMessageEnabled);
                }
            } else {
                presenter.sendTextMessage(caption, phoneAddress, threadId, requireActivity(), false, false, isIMessageEnabled);
            }
        } else {
            if (layoutTextPreview != null) {
                layoutTextPreview.setVisibility(View.GONE);
            }
            if (recyclerAttachments != null) {
                recyclerAttachments.setVisibility(View.GONE);
            }
            // The thumbnail from a single-image preview becomes the outgoing picture, scaled to
            // width 500, and the field is cleared so it is not reused.
            if (isDrawing && pendingBitmap != null) {
                overlayBitmap = ImageUtils.scaleToWidth(pendingBitmap, 500);
                pendingBitmap = null;
            }
            boolean isPaintMode;
            // A visible drawing takes priority: the paint view is captured as the picture, which
            // replaces any thumbnail, and the paint flag is passed on.
            if (layoutPaint.getVisibility() == View.VISIBLE) {
                overlayBitmap = ImageUtils.captureView(paintView);
                if (layoutPaint != null) {
                    layoutPaint.setVisibility(View.GONE);
                }
                isPaintMode = true;
            } else {
                isPaintMode = false;
            }
            // Group sends need at least one recipient; with no overlay bitmap and isDrawing set,
            // each queued attachment is loaded at 300 by 300 and the whole set is sent once every
            // load has finished.
            if (isGroup) {
                if (recipientNumbers.size() == 0) {
                    showToast(getString(R.string.enter_phone_number));
                } else if (overlayBitmap == null) {
                    if (isDrawing) {
                        // The one-element array is a counter the anonymous listeners can change.
                        // Both success and failure add to it, so the send fires when the last load
                        // ends either way and a failed image is left out: with three attachments
                        // and one failure, the count reaches 3 and two bitmaps are sent.
                        int[] count = {0};
                        List<Bitmap> images = new LinkedList<>();
                        for (MessageAttachment attachment : attachmentCopy) {
                            boolean paintFlag = isPaintMode;
                            Glide.with(requireContext())
                                    .asBitmap()
                                    .load(attachment.getPath())
                                    .override(300, 300)
                                    .listener(new RequestListener<Bitmap>() {
                                        private void onBitmapLoaded(int[] count, List<Bitmap> images, Bitmap bitmap, ArrayList<MessageAttachment> attachmentCopy, boolean isPaint) {
                                            if (isAdded()) {
                                                count[0]++;
                                                images.add(bitmap);
                                                if (count[0] == attachmentCopy.size()) {
                                                    attachmentCopy.clear();
                                                    presenter.sendMultipleImagesToAll(messages, isDrawing, recipientNumbers,
                                                            requireActivity(), images, attachmentUri, isIMessageEnabled, isPaint);
                                                }
                                            }
                                        }

                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                            // The failure path posts to the main thread, the same
                                            // thread the success path reaches through
                                            // runOnUiThread, so all changes to the shared counter
                                            // and list happen on one thread.
                                            new Handler(Looper.getMainLooper()).post(() -> {
                                                if (isAdded()) {
                                                    count[0]++;
                                                    if (count[0] == attachmentCopy.size()) {
                                                        attachmentCopy.clear();
                                                        presenter.sendMultipleImagesToAll(messages, isDrawing, recipientNumbers,
                                                                requireActivity(), images, attachmentUri, isIMessageEnabled, paintFlag);
                                                    }
                                                }
                                            });
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                            requireActivity().runOnUiThread(() -> onBitmapLoaded(count, images, resource, attachmentCopy, paintFlag));
                                            return false;
                                        }
                                    })
                                    .submit();
                        }
                    } else {
                        // Without a drawing or picture the presenter gets a null bitmap with the
                        // drawing flag false.
                        presenter.sendSingleImageToAll(messages, false, recipientNumbers,
                                requireActivity(), overlayBitmap, attachmentUri, isIMessageEnabled, isPaintMode);
                    }
                } else {
                    presenter.sendSingleImageToAll(messages, isDrawing, recipientNumbers,
                            requireActivity(), overlayBitmap, attachmentUri, isIMessageEnabled, isPaintMode);
                }
            } else if (overlayBitmap == null) {
                if (isDrawing) {
                    int[] count = {0};
                    List<Bitmap> images = new LinkedList<>();
                    for (MessageAttachment attachment : attachmentCopy) {
                        // Captured per attachment, so each callback sends to the thread chosen at
                        // send time even if threadId changes before the loads finish.
                        long currentThreadId = threadId;
                        boolean paintFlag = isPaintMode;
                        Glide.with(requireActivity().getApplicationContext())
                                .asBitmap()
                                .load(attachment.getPath())
                                .override(300, 300)
                                .listener(new RequestListener<Bitmap>() {
                                    // Same counting as the group path, but the finished set goes
                                    // to createMultiImageMessage for the single address.
                                    private void onBitmapLoaded(int[] count, List<Bitmap> images, Bitmap bitmap, ArrayList<MessageAttachment> attachmentCopy, long currentThreadId, boolean isPaint) {
                                        if (isAdded()) {
                                            count[0]++;
                                            images.add(bitmap);
                                            if (count[0] == attachmentCopy.size()) {
                                                attachmentCopy.clear();
                                                presenter.createMultiImageMessage(isDrawing, phoneAddress, currentThreadId,
                                                        requireActivity(), images, attachmentUri, isIMessageEnabled, isPaint);
                                            }
                                        }
                                    }

                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        new Handler(Looper.getMainLooper()).post(() -> {
                                            if (isAdded()) {
                                                count[0]++;
                                                if (count[0] == attachmentCopy.size()) {
                                                    attachmentCopy.clear();
                                                    presenter.createMultiImageMessage(isDrawing, phoneAddress, currentThreadId,
                                                            requireActivity(), images, attachmentUri, isIMessageEnabled, paintFlag);
                                                }
                                            }
                                        });
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        requireActivity().runOnUiThread(() -> onBitmapLoaded(count, images, resource, attachmentCopy, currentThreadId, paintFlag));
                                        return false;
                                    }
                                })
                                .submit();
                    }
                } else {
                    presenter.createMediaMessage(false, phoneAddress, threadId,
                            requireActivity(), overlayBitmap, attachmentUri, isIMessageEnabled, isPaintMode);
                }
            } else {
                presenter.createMediaMessage(isDrawing, phoneAddress, threadId,
                        requireActivity(), overlayBitmap, attachmentUri, isIMessageEnabled, isPaintMode);
            }
        }
        // Resets the composer at once; the running loads work from the copy and not from the
        // cleared list.
        resetComposer();
        etMessage.setText("");
    }

    /**
     * Clears attachments and both paint layers, posts a MessageState with kind 24, brings the tab
     * bar back and returns the plain edit text. The typed text is kept, and preview audio is
     * stopped and forgotten.
     */
    public void resetComposer() {
        attachments.clear();
        paintView.clearCanvas();
        paintView.clearPoints();
        EventBus.getDefault().post(new MessageState(24));
        showTabBar();
        layoutInputMode.setVisibility(View.GONE);
        recyclerAttachments.setVisibility(View.GONE);
        layoutPaint.setVisibility(View.GONE);
        tvCollapsedInput.setVisibility(View.GONE);
        etMessage.setVisibility(View.VISIBLE);
        playingPath = "";
        stopPlayback();
    }

    /**
     * Needs the presenter and views from initPresenter. It builds the message adapter and the
     * subclass adapter before observing the presenter, so the first delivery finds the adapter
     * ready; both observers follow the view lifecycle.
     */
    @Override
    public void initViews() {
        myPhoneNumber = PreferenceStore.getInstance(requireActivity()).getString("KEY_MY_PHONE_NUMBER", "");
        previewMessageView = (MessageView) LayoutInflater.from(requireActivity())
                .inflate(R.layout.text_view_animation, null);
        setupRecycler();
        initAdapter();
        presenter.messagesLiveData.observe(getViewLifecycleOwner(), list -> onMessagesChanged(list));
        presenter.stickerLiveData.observe(getViewLifecycleOwner(), event -> onLiveEvent(event));
        applyMessageTheme();
        updateSimIndicator();
        // Pending work from an earlier run is dropped before a new handler posts the deferred
        // set-up.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = new Handler();
        handler.postDelayed(initRunnable, 400L);
    }

    /**
     * Most buttons share onClick, which dispatches by view id; the back callback is tied to the
     * view lifecycle, so it goes away with the view.
     */
    @Override
    public void bindListeners() {
        ivSend.setOnClickListener(this);
        ivVoiceSend.setOnClickListener(this);
        ivSoundPlay.setOnClickListener(this);
        ivEmoji.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        ivCloseText.setOnClickListener(this);
        ivClosePaint.setOnClickListener(this);
        ivSimCard.setOnClickListener(this);
        etMessage.addTextChangedListener(this);
        etMessage.setOnFocusChangeListener(this);
        presenter.hasStoragePermission(requireActivity());
        messageRecycler.setRecyclerTouchCallBack(this);
        ivDelete.setOnClickListener(this);
        initListeners();
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        ivBottomSheetClose.setOnClickListener(view -> onBottomSheetCloseClick(view));
        ivExpand.setOnClickListener(view -> onExpandClick(view));
        tvCollapsedInput.setOnClickListener(view -> onCollapsedInputClick(view));
    }

    /**
     * Registers a new receiver each time it runs, for the broadcast the receiver class checks
     * again; release unregisters the last one.
     */
    public void registerConversationReceiver() {
        if (isAdded()) {
            conversationReceiver = new BroadCastConversation();
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_FROM_RECEIVER_MESSAGE");
            requireActivity().registerReceiver(conversationReceiver, filter);
        }
    }

    /**
     * Builds the reversed layout manager, then the sheet behaviour: drag is off and the peek
     * height is captured before any state changes.
     */
    @Override
    public void initData() {
        recipientNumbers = new HashMap<>();
        setupLayoutManager(true);
        bottomSheet = BottomSheetBehavior.from(bottomSheetContainer);
        bottomSheet.setDraggable(false);
        peekHeight = bottomSheet.getPeekHeight();
        // Expanded hides the close button and gives the pager the tall layout; collapsed shows it
        // and the short layout. Settling states are ignored.
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int newState) {
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    ViewAnimator.hide(requireContext(), ivBottomSheetClose);
                    updateViewPagerLayout(true);
                } else if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    ViewAnimator.show(requireContext(), ivBottomSheetClose);
                    updateViewPagerLayout(false);
                }
            }

            @Override
            public void onSlide(View view, float slideOffset) {
                // Posts only at the two rest points: offset 0 gives a value of 1.0 with false,
                // offset 1 gives 1.9 with true.
                if (slideOffset == 0.0F || slideOffset == 1.0F) {
                    EventBus.getDefault().post(new FloatFlagHolder(0.9F * slideOffset + 1.0F, slideOffset == 1.0F));
                }
            }
        });
        setupBottomSheetBehavior();
        setupBottomSheetTouch(bottomSheetAnchor, bottomSheet);
        updateEmojiState(phoneAddress);
        updateViewPagerLayout(false);
        // The subclass's thread data last: it needs the adapters, presenters and recipient map made above.
        initThreadData();
    }

    /**
     * The sheet is not draggable itself: a swipe up on the anchor strip expands it and a swipe
     * down collapses it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupBottomSheetTouch(View anchor, BottomSheetBehavior sheet) {
        // The one-element array keeps the down position between touch events inside the lambda. A
        // release 10 dp or more above the press expands the sheet, 10 dp or more below collapses
        // it, and smaller moves change nothing; returning true consumes the press, so the anchor
        // also gets the release.
        if (anchor == null) {
            return;
        }
        float[] downY = {0F};
        anchor.setOnTouchListener((v, event) -> {
            if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                downY[0] = event.getRawY();
            } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                float dy = event.getRawY() - downY[0];
                if (dy < -ViewUtils.dpToPx(10)) {
                    sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (dy > ViewUtils.dpToPx(10)) {
                    sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
            return true;
        });
    }

    /**
     * Builds a vertical manager, reversed when asked, as initData does. After the first completed
     * layout, stackFromEnd is set to whether the first fully visible item is past position 0; the
     * change is posted so its new layout request runs after the current pass.
     */
    public void setupLayoutManager(boolean reverseLayout) {
        layoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, reverseLayout) {
            private void updateStackFromEnd() {
                if (isAdded()) {
                    layoutManager.setStackFromEnd(layoutManager.findFirstCompletelyVisibleItemPosition() > 0);
                }
            }

            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                if (shouldStickToBottom) {
                    RecyclerView recycler = messageRecycler;
                    if (recycler != null) {
                        recycler.post(() -> updateStackFromEnd());
                        shouldStickToBottom = false;
                    }
                }
            }
        };
        if (messageRecycler != null) {
            messageRecycler.setLayoutManager(layoutManager);
        }
    }

    /**
     * Builds the sticker pager with the cached child fragment manager, creating it on first use.
     * Up to six neighbouring pages stay alive and swiping is off, so pages change only through
     * tabs. Reselecting a tab routes through onTabChosen as well, so tapping the current tab
     * reopens its page.
     */
    @Override
    public void showStickers(List<StickerOnline> stickerList, int startIndex) {
        StickerPagerAdapter pagerAdapter;
        if (childManager != null) {
            pagerAdapter = new StickerPagerAdapter(childManager, stickerList, startIndex, 1111);
        } else {
            childManager = getChildFragmentManager();
            pagerAdapter = new StickerPagerAdapter(getChildFragmentManager(), stickerList, startIndex, 1111);
        }
        pagerAdapter.setListener(this);
        viewPagerTab.setAdapter(pagerAdapter);
        viewPagerTab.setOffscreenPageLimit(6);
        viewPagerTab.setPagingEnabled(false);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabChosen(tab);
                // Tabs 3 and 4 also post a MessageState with kind 125.
                if (tab.getPosition() == 3 || tab.getPosition() == 4) {
                    EventBus.getDefault().post(new MessageState(125));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabChosen(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }
        });
    }

    @Override
    public void onSlideProgress(float progress) {
        if (messageListAdapter != null) {
            messageListAdapter.applyScale(progress);
        }
    }

    // The argument has the form "<mimeType>_<contentUri>"
    @Override
    public void onTextChanged2(String data) {
        try {
            Uri contentUri = Uri.parse(data.substring(data.indexOf("_") + 1));
            String mimeType = data.substring(0, data.indexOf("_"));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            AppLogger.log("alex type:" + mimeType + "/contentUri: " + contentUri);
            intent.setDataAndType(contentUri, mimeType);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            showToast(getString(R.string.could_not_find_the_appropriate_application));
        }
    }

    /**
     * Event-bus entry for a drawing to replay; an event with a false flag is ignored.
     */
    @Subscribe
    public void drawPaintEvent(ItemList event) {
        if (event.getFlag()) {
            showPaintDrawing(event.getItems(), event.getCount());
        }
    }

    /**
     * Redraws the row at the stored menu position with the updated message and saves the reaction
     * by id and MMS flag.
     */
    @Override
    public void onReaction(String type, Phase6ItemMessage message) {
        messageListAdapter.refreshItem(menuPosition, message);
        ContactHelper.getDb().saveReaction(type, message.getId(), message.getMmsFlag());
    }

    @Override
    public void onStickerSelected(int position) {
        viewPagerTab.setCurrentItem(position);
        hideKeyboardAndPanel();
    }

    /**
     * Stores the flag read by every send path and swaps the send icon; when on, the preview bubble
     * is restyled too.
     */
    @Override
    public void setStickerLoading(boolean enabled) {
        this.isIMessageEnabled = enabled;
        if (enabled) {
            ivSend.setImageResource(R.drawable.ic_sent_imessage);
            previewMessageView.setBackground(ImageUtils.getBubbleDrawable(getContext(), 3, -1, previewMessageView));
        } else {
            ivSend.setImageResource(R.drawable.ic_sent);
        }
    }

    /**
     * Reloads the thread, checks the peer's online state, redraws the adapters and updates the tab
     * panel for the address; errors are printed and swallowed.
     */
    public void onThreadUpdated(long id, String address) {
        try {
            presenter.loadMessages(id);
            syncConversation(address);
            if (messageListAdapter != null) {
                messageListAdapter.refreshAdapters();
            }
            updateEmojiState(address);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initPresenter() {
        // The presenter is kept across view recreation and attached to this view again each time.
        if (presenter == null) {
            presenter = new MessagePresenter(AppController.getInstance().getSmsThreadManager());
        }
        presenter.attachView(this);
        C binding = this.binding;
        if (binding instanceof AbstractChatBinding) {
            messageRecycler = ((AbstractChatBinding) binding).recyclerView;
            ivCamera = ((AbstractChatBinding) binding).layoutSendMessage.imTabCamera;
            ivEmoji = ((AbstractChatBinding) binding).layoutSendMessage.imTabEmoji;
            recyclerAttachments = ((AbstractChatBinding) binding).layoutSendMessage.recyclerImage;
            layoutTextPreview = ((AbstractChatBinding) binding).layoutSendMessage.layoutTextMms;
            ivSoundPlay = ((AbstractChatBinding) binding).layoutSendMessage.imTabTextMms;
            ivCloseText = ((AbstractChatBinding) binding).layoutSendMessage.imTabTextClose;
            ivClosePaint = ((AbstractChatBinding) binding).layoutSendMessage.imTabTextClosePaint;
            etMessage = ((AbstractChatBinding) binding).layoutSendMessage.editMessage;
            ivSend = ((AbstractChatBinding) binding).layoutSendMessage.imSent;
            ivVoiceSend = ((AbstractChatBinding) binding).layoutSendMessage.imSentVoid;
            tvCharCount = ((AbstractChatBinding) binding).layoutSendMessage.tvCount;
            tabLayout = ((AbstractChatBinding) binding).layoutSendMessage.tabLayout;
            flTabContainer = ((AbstractChatBinding) binding).layoutSendMessage.frameTab;
            layoutPaint = ((AbstractChatBinding) binding).layoutSendMessage.layoutPaint;
            paintView = ((AbstractChatBinding) binding).layoutSendMessage.myPaint;
            layoutMedia = ((AbstractChatBinding) binding).layoutSendMessage.layoutMedia;
            layoutTabPanel = ((AbstractChatBinding) binding).layoutSendMessage.layoutTab;
            ivSimCard = ((AbstractChatBinding) binding).layoutSendMessage.imSim;
            layoutDeleteBar = ((AbstractChatBinding) binding).layoutSendMessage.layoutDelete;
            ivDelete = ((AbstractChatBinding) binding).layoutSendMessage.imgDelete;
            viewPagerTab = ((AbstractChatBinding) binding).viewPager;
            bottomSheetAnchor = ((AbstractChatBinding) binding).viewTouch;
            layoutTabBar = ((AbstractChatBinding) binding).layoutSendMessage.layoutTabBar;
            ivExpand = ((AbstractChatBinding) binding).layoutSendMessage.imExpand;
            tvCollapsedInput = ((AbstractChatBinding) binding).layoutSendMessage.tvInput;
            layoutInputMode = ((AbstractChatBinding) binding).layoutSendMessage.layoutInput;
            bottomSheetContainer = ((AbstractChatBinding) binding).bottomSheet;
            ivBottomSheetClose = ((AbstractChatBinding) binding).imExit;
            coordinatorLayout = ((AbstractChatBinding) binding).coordinator;
        } else if (binding instanceof ChatDetailBinding) {
            messageRecycler = ((ChatDetailBinding) binding).recyclerView;
            ivCamera = ((ChatDetailBinding) binding).layoutSendMessage.imTabCamera;
            ivEmoji = ((ChatDetailBinding) binding).layoutSendMessage.imTabEmoji;
            layoutTextPreview = ((ChatDetailBinding) binding).layoutSendMessage.layoutTextMms;
            ivSoundPlay = ((ChatDetailBinding) binding).layoutSendMessage.imTabTextMms;
            ivCloseText = ((ChatDetailBinding) binding).layoutSendMessage.imTabTextClose;
            recyclerAttachments = ((ChatDetailBinding) binding).layoutSendMessage.recyclerImage;
            ivClosePaint = ((ChatDetailBinding) binding).layoutSendMessage.imTabTextClosePaint;
            etMessage = ((ChatDetailBinding) binding).layoutSendMessage.editMessage;
            tvCollapsedInput = ((ChatDetailBinding) binding).layoutSendMessage.tvInput;
            layoutInputMode = ((ChatDetailBinding) binding).layoutSendMessage.layoutInput;
            ivSend = ((ChatDetailBinding) binding).layoutSendMessage.imSent;
            ivVoiceSend = ((ChatDetailBinding) binding).layoutSendMessage.imSentVoid;
            tvCharCount = ((ChatDetailBinding) binding).layoutSendMessage.tvCount;
            viewPagerTab = ((ChatDetailBinding) binding).viewPager;
            bottomSheetAnchor = ((ChatDetailBinding) binding).viewTouch;
            layoutTabBar = ((ChatDetailBinding) binding).layoutSendMessage.layoutTabBar;
            ivExpand = ((ChatDetailBinding) binding).layoutSendMessage.imExpand;
            tabLayout = ((ChatDetailBinding) binding).layoutSendMessage.tabLayout;
            flTabContainer = ((ChatDetailBinding) binding).layoutSendMessage.frameTab;
            layoutPaint = ((ChatDetailBinding) binding).layoutSendMessage.layoutPaint;
            paintView = ((ChatDetailBinding) binding).layoutSendMessage.myPaint;
            layoutMedia = ((ChatDetailBinding) binding).layoutSendMessage.layoutMedia;
            layoutTabPanel = ((ChatDetailBinding) binding).layoutSendMessage.layoutTab;
            ivSimCard = ((ChatDetailBinding) binding).layoutSendMessage.imSim;
            layoutDeleteBar = ((ChatDetailBinding) binding).layoutSendMessage.layoutDelete;
            ivDelete = ((ChatDetailBinding) binding).layoutSendMessage.imgDelete;
            bottomSheetContainer = ((ChatDetailBinding) binding).bottomSheet;
            ivBottomSheetClose = ((ChatDetailBinding) binding).imExit;
            coordinatorLayout = ((ChatDetailBinding) binding).coordinator;
        } else if (binding instanceof MessageScreenBaseBinding) {
            messageRecycler = ((MessageScreenBaseBinding) binding).recyclerView;
            ivCamera = ((MessageScreenBaseBinding) binding).layoutSendMessage.imTabCamera;
            ivEmoji = ((MessageScreenBaseBinding) binding).layoutSendMessage.imTabEmoji;
            recyclerAttachments = ((MessageScreenBaseBinding) binding).layoutSendMessage.recyclerImage;
            layoutTextPreview = ((MessageScreenBaseBinding) binding).layoutSendMessage.layoutTextMms;
            ivSoundPlay = ((MessageScreenBaseBinding) binding).layoutSendMessage.imTabTextMms;
            ivCloseText = ((MessageScreenBaseBinding) binding).layoutSendMessage.imTabTextClose;
            ivClosePaint = ((MessageScreenBaseBinding) binding).layoutSendMessage.imTabTextClosePaint;
            etMessage = ((MessageScreenBaseBinding) binding).layoutSendMessage.editMessage;
            tvCollapsedInput = ((MessageScreenBaseBinding) binding).layoutSendMessage.tvInput;
            layoutInputMode = ((MessageScreenBaseBinding) binding).layoutSendMessage.layoutInput;
            ivSend = ((MessageScreenBaseBinding) binding).layoutSendMessage.imSent;
            ivVoiceSend = ((MessageScreenBaseBinding) binding).layoutSendMessage.imSentVoid;
            tvCharCount = ((MessageScreenBaseBinding) binding).layoutSendMessage.tvCount;
            viewPagerTab = ((MessageScreenBaseBinding) binding).viewPager;
            layoutTabBar = ((MessageScreenBaseBinding) binding).layoutSendMessage.layoutTabBar;
            ivExpand = ((MessageScreenBaseBinding) binding).layoutSendMessage.imExpand;
            tabLayout = ((MessageScreenBaseBinding) binding).layoutSendMessage.tabLayout;
            flTabContainer = ((MessageScreenBaseBinding) binding).layoutSendMessage.frameTab;
            layoutPaint = ((MessageScreenBaseBinding) binding).layoutSendMessage.layoutPaint;
            paintView = ((MessageScreenBaseBinding) binding).layoutSendMessage.myPaint;
            layoutMedia = ((MessageScreenBaseBinding) binding).layoutSendMessage.layoutMedia;
            layoutTabPanel = ((MessageScreenBaseBinding) binding).layoutSendMessage.layoutTab;
            ivSimCard = ((MessageScreenBaseBinding) binding).layoutSendMessage.imSim;
            layoutDeleteBar = ((MessageScreenBaseBinding) binding).layoutSendMessage.layoutDelete;
            ivDelete = ((MessageScreenBaseBinding) binding).layoutSendMessage.imgDelete;
            bottomSheetContainer = ((MessageScreenBaseBinding) binding).bottomSheet;
            bottomSheetAnchor = ((MessageScreenBaseBinding) binding).viewTouch;
            ivBottomSheetClose = ((MessageScreenBaseBinding) binding).imExit;
            coordinatorLayout = ((MessageScreenBaseBinding) binding).coordinator;
        }
        // The removal listener works only on a position still in the list: it posts a MessageState
        // with kind 23 and the path, removes the item and sets isDrawing to whether any remain.
        attachmentAdapter = new ImageGridAdapter();
        attachmentAdapter.setListener(new ImageGridAdapter.ImageGridListener() {
            @Override
            public void onItemRemoved(int position) {
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                if (attachments.size() > position) {
                    EventBus.getDefault().post(new MessageState(23, attachments.get(position).getPath()));
                    attachments.remove(position);
                    isDrawing = attachments.size() != 0;
                    // The last removal clears the text, hides the strip, switches to the voice
                    // button and fully resets the composer; otherwise the strip is redrawn and
                    // scrolled to its last item.
                    if (attachments.size() == 0) {
                        etMessage.setText("");
                        recyclerAttachments.setVisibility(View.GONE);
                        if (etMessage.getText() != null && etMessage.getText().toString().length() == 0) {
                            toggleSendButton(true);
                        }
                        resetComposer();
                        return;
                    }
                    attachmentAdapter.setItems(attachments);
                    recyclerAttachments.smoothScrollToPosition(attachments.size() - 1);
                }
            }

            @Override
            public void onItemSelected(int position) { }
        });
        recyclerAttachments.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        recyclerAttachments.setAdapter(attachmentAdapter);
        setupTabs();
    }

    public void initChatState() {
        try {
            // The sticker packs: online, the service's list; offline, the ones downloaded before.
            if (NetworkUtils.isConnected(requireActivity())) {
                presenter.loadOnlineStickers(requireActivity());
                presenter.showImageOnline(requireActivity());
            } else {
                presenter.loadLocalStickers();
            }
            // The receiver is registered here, 400 ms after initViews, not when the view is
            // created.
            registerConversationReceiver();
            // Walks up from the content view to the topmost ViewGroup, the root that an overlay
            // would be added to.
            ViewGroup contentGroup = (ViewGroup) requireActivity().findViewById(android.R.id.content);
            while (contentGroup.getParent() != null && contentGroup.getParent() instanceof ViewGroup) {
                contentGroup = (ViewGroup) contentGroup.getParent();
            }
            if (overlayLayout != null) {
                contentGroup.addView(overlayLayout);
            }
            previewMessageView.setTextColor(ThemeManager.getInstance().getTitleColor());
            previewMessageView.setBackground(ImageUtils.getBubbleDrawable(requireActivity(),
                    2, PreferenceStore.getInstance(requireContext()).getInt("ID_BUBBLE", -1), previewMessageView));
            // Bubble width limit is the screen width minus 65 sdp and twice 8 sdp; with those at
            // 170 px and 21 px, a 1080 px screen gives 868 px.
            previewMessageView.setMaxWidth((int) (requireActivity().getResources().getDisplayMetrics().widthPixels
                    - getResources().getDimension(R.dimen._65sdp)
                    - getResources().getDimension(R.dimen._8sdp) * 2.0F));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageSelected(int position) {
        ViewUtils.hideKeyboard(requireActivity());
        enterSelectionMode();
    }

    /**
     * Back has three levels: first leave selection mode; else, with the panel shown, collapse an
     * expanded sheet or hide the panel and re-enable input; else drop attachments and pop the
     * screen.
     */
    public void handleBack() {
        if (messageListAdapter != null && messageListAdapter.isDeleteMode()) {
            exitSelectionMode();
        } else if (isEmojiPanelShown) {
            if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                if (etMessage != null) {
                    etMessage.clearFocus();
                }
                onTabHidden();
                isEmojiPanelShown = false;
                setInputEnabled(true);
                hideTabIndicators();
            }
        } else {
            attachments.clear();
            ((MainActivity) requireActivity()).popFragmentBackStack();
        }
    }

    @Override
    public void onStickersDownloaded(List<StickerOnline> stickerList, int count, boolean isOnline, File[] localFiles) {
        // Sticker pages start at count plus one, and tabs 1 to count get icons: online from the
        // downloaded list, offline from the local files at the same index. setupTabs makes six
        // tabs, so up to five icons fit before requireNonNull throws.
        showStickers(stickerList, count + 1);
        AppLogger.log("sam: ");
        for (int i = 0; i < count; i++) {
            View iconView = LayoutInflater.from(requireActivity()).inflate(R.layout.custom_icon_sticker, null);
            ImageView iconImage = (ImageView) iconView.findViewById(R.id.img_icon);
            if (isOnline) {
                ImageUtils.loadStickerThumbnail(requireContext(), stickerList.get(i), iconImage);
            } else if (localFiles != null) {
                ImageUtils.loadLocalStickerThumbnail(requireContext(), localFiles[i].getName(), iconImage);
            }
            TabLayout.Tab tabAt = tabLayout.getTabAt(i + 1);
            Objects.requireNonNull(tabAt);
            tabAt.setCustomView(null); // material 1.4.0 keeps a tab's earlier custom view otherwise
            tabAt.setCustomView(iconView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Code 2 comes from launchCamera; the picture is at
        // cameraUri because the camera writes to that file, so data is not read.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                if (cameraUri != null) {
                    recyclerAttachments.setVisibility(View.VISIBLE);
                    // A picture past the tenth is refused with a toast; an accepted one is queued
                    // and previewed, and a MessageState with kind 25 carries its Uri.
                    if (attachments.size() < 10) {
                        attachments.add(new MessageAttachment(String.valueOf(cameraUri), true));
                        attachmentAdapter.setItems(attachments);
                        onImagePicked(cameraUri, true);
                        EventBus.getDefault().post(new MessageState(25, String.valueOf(cameraUri)));
                    } else {
                        showToast(getString(R.string.maximum_image));
                    }
                }
            } else if (requestCode == 1) {
                // Code 1 carries the chosen picture's Uri in data, which is queued and previewed
                // the same way.
                if (data != null) {
                    recyclerAttachments.setVisibility(View.VISIBLE);
                    attachments.add(new MessageAttachment(String.valueOf(data.getData()), false));
                    attachmentAdapter.setItems(attachments);
                    onImagePicked(data.getData(), true);
                }
            } else if (requestCode == 30 && data != null) {
                handleContactResult(data.getData());
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The subclass sees every click before the dispatch below.
        onPreClick(view);
        int viewId = view.getId();
            // Closing the preview drops the drawing flag, clears and shows the field, switches to
            // the voice button and resets the composer.
            if (viewId == R.id.imTabTextClose) {
                isDrawing = false;
                if (layoutTextPreview != null) {
                    layoutTextPreview.setVisibility(View.GONE);
                }
                if (etMessage != null) {
                    etMessage.setText("");
                    etMessage.setVisibility(View.VISIBLE);
                }
                if (etMessage != null && etMessage.getText() != null && etMessage.getText().toString().length() == 0) {
                    toggleSendButton(true);
                }
                resetComposer();
            } else if (viewId == R.id.imTabTextClosePaint) {
                isDrawing = false;
                if (layoutPaint != null) {
                    layoutPaint.setVisibility(View.GONE);
                }
                etMessage.setText("");
                if (etMessage.getText() != null && etMessage.getText().toString().length() == 0) {
                    toggleSendButton(true);
                }
                resetComposer();
            } else if (viewId == R.id.imTabTextMms) {
                // Without a clip path the button does nothing; otherwise it either starts the clip
                // with the pause icon or stops it through stopPlayback, which resets the icon.
                if (!playingPath.isEmpty()) {
                    if (!isAudioPlaying) {
                        Glide.with(requireActivity())
                                .load(R.drawable.ic_sound_pause)
                                .dontAnimate()
                                .into(ivSoundPlay);
                        isAudioPlaying = true;
                        playSound(playingPath);
                        if (messageListAdapter != null) {
                            messageListAdapter.refreshAdapters();
                        }
                    } else {
                        stopPlayback();
                    }
                }
            } else if (viewId == R.id.im_sent) {
                // Preview audio is stopped and forgotten, and the text is copied to the preview
                // bubble before the subclass send runs.
                playingPath = "";
                stopPlayback();
                etMessage.setVisibility(View.VISIBLE);
                messageRecycler.getRecycledViewPool().clear();
                if (etMessage.getText() != null) {
                    previewMessageView.setText(etMessage.getText().toString());
                }
                sendComposedMessage();
            } else if (viewId == R.id.im_sent_void) {
                if (getActivity() != null) {
                    AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                    // The voice picker opens only while the audio mode is normal, and not while a
                    // picker dialog is already showing; otherwise a toast reports the microphone
                    // in use.
                    if (audioManager.getMode() == AudioManager.MODE_NORMAL) {
                        if (presenter.filePickerDialog == null) {
                            presenter.showAttachmentPicker(requireActivity());
                        } else if (!presenter.filePickerDialog.isShowing()) {
                            presenter.showAttachmentPicker(requireActivity());
                        }
                        if (analytics != null) {
                            analytics.logEvent("onclick_sent_void", new Bundle());
                        }
                    } else {
                        showToast(getString(R.string.the_microphone_is_being_used_by_another_app_please_try_again));
                    }
                }
                if (messageListAdapter != null) {
                    messageListAdapter.refreshAdapters();
                }
            } else if (viewId == R.id.im_sim) {
                presenter.showChoiceDialog(requireActivity());
            } else if (viewId == R.id.im_tab_camera) {
                // Double taps within 800 ms are blocked; without camera permission, request code 4
                // is used, and onRequestPermissionsResult launches the camera once it is granted.
                ViewUtils.preventDoubleClick(view, 800);
                ViewUtils.hideKeyboard(requireActivity());
                if (requireActivity().getCurrentFocus() instanceof AppleEditText) {
                    requireActivity().getCurrentFocus().clearFocus();
                }
                view.requestFocus();
                if (PermissionUtils.hasCameraPermission(requireContext())) {
                    launchCamera();
                } else {
                    requestPermissions(PermissionUtils.getCameraPermissions().toArray(new String[0]), 4);
                }
            } else if (viewId == R.id.im_tab_emoji) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> toggleEmojiPanel(), 100L);
            } else if (viewId == R.id.img_delete) {
                // The presenter gets a copy of the marked messages because exitSelectionMode
                // clears the adapter's map right after; the thread is then reloaded and a
                // MessageState with kind 7 posted.
                presenter.deleteMessages(new HashMap<>(messageListAdapter.deleteModels), requireActivity(), threadId);
                exitSelectionMode();
                onThreadUpdated(threadId, phoneAddress);
                EventBus.getDefault().post(new MessageState(7));
            }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file Uri saved in onSaveInstanceState; a failure is printed and the
        // Uri stays null.
        if (savedInstanceState != null) {
            try {
                cameraUri = Uri.parse(savedInstanceState.getString("key_save_uri"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending set-up so it cannot run on a destroyed fragment.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        backPressedCallback.setEnabled(false);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Focus in the field means typing, so the panel flag and tab markers are cleared; losing
        // focus hides the keyboard.
        if (hasFocus) {
            isEmojiPanelShown = false;
            hideTabIndicators();
        } else {
            ViewUtils.hideKeyboard(requireContext(), etMessage);
        }
    }

    @Subscribe
    public void onMessageEvent(MessageState event) {
        // A MessageState of kind 28 stops preview audio and redraws the adapters; other kinds are
        // ignored here.
        if (event.getKind() == 28) {
            stopPlayback();
            if (messageListAdapter != null) {
                messageListAdapter.refreshAdapters();
            }
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        MultiWindowState.setInMultiWindow(isInMultiWindowMode);
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here the receiver defers reloads to onResume; preview audio is stopped as well.
        isForeground = false;
        if (messageListAdapter != null) {
            messageListAdapter.refreshAdapters();
        }
        stopPlayback();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 5 comes from the gallery tab: when granted, saved items load and page 0 opens with
        // the keyboard and panel reset. Code 4 comes from the camera button and launches the
        // camera when granted.
        if (requestCode == 5) {
            if (grantResults.length > 0 && PermissionUtils.hasStoragePermission(getContext())) {
                ((MainActivity) requireActivity()).getPresenter().loadSavedItems(requireContext());
                viewPagerTab.setCurrentItem(0);
                hideKeyboardAndPanel();
            } else {
                // The loop returns or finishes either way, so a denial has no further effect here.
                for (String permission : permissions) {
                    if (shouldShowRequestPermissionRationale(permission)) {
                        return;
                    }
                }
            }
        } else if (requestCode == 4) {
            if (grantResults.length > 0 && PermissionUtils.hasCameraPermission(getContext())) {
                launchCamera();
            } else {
                for (String permission : permissions) {
                    if (shouldShowRequestPermissionRationale(permission)) {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
        // Runs a reload the receiver deferred while paused and posts a MessageState of kind 19
        // with the thread id.
        if (needsRefresh) {
            refreshConversation();
            if (conversation != null) {
                EventBus.getDefault().post(new MessageState(19, conversation.getThreadId()));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (cameraUri != null) {
            outState.putString("key_save_uri", cameraUri.toString());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        isStopped = true;
        // With the app-lock setting on, the presenter closes its dialogs when the screen stops.
        if (PreferenceStore.getInstance(requireActivity()).getBoolean("key_lock_app", false)) {
            presenter.dismissDialogs();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit hides the text preview and switches between send and voice by emptiness.
        layoutTextPreview.setVisibility(View.GONE);
        toggleSendButton(s.length() <= 0);
        if (tvCharCount == null) {
            return;
        }
        // The counter appears from 80 characters: 79 hides it, and 80 shows "80".
        if (s.length() > 79) {
            tvCharCount.setVisibility(View.VISIBLE);
            tvCharCount.setText("" + s.length());
        } else {
            tvCharCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindItemImage(int groupType, ImageView imageView, Phase6ItemMessage message) {
        // Type 8 messages are looked up as stickers by their body; every other type opens the
        // image viewer.
        if (message.getType() != 8) {
            presenter.openImageViewer(message.getId(), message.getThreadId(), requireActivity(), imageView, groupType);
        } else {
            presenter.selectStickerByName(message.getBody());
        }
    }

    @Override
    public void onDelete(long id, int position, int count) {
        if (isAdded()) {
            // A positive count means multiple marked rows, which enters selection mode; otherwise
            // the one message is deleted and the callback reloads the thread.
            if (count > 0) {
                enterSelectionMode();
            } else {
                presenter.deleteMessage(id, position, threadId, requireActivity(), () -> onThreadUpdated(threadId, phoneAddress));
            }
        }
    }

    protected void showMessageMenu(int position, Phase6ItemMessage message, int type, View anchorView) {
        // Menus are ignored in selection mode; the stored position is what onReaction and
        // onInformation use later.
        if (messageListAdapter != null && !messageListAdapter.isDeleteMode()) {
            this.menuPosition = position;
            presenter.showMessageMenu(message, type, anchorView, requireActivity(), this);
        }
    }

    /**
     * Event-bus entry that adds a file path to the attachments when enabled, and removes the first
     * attachment with that path otherwise; a path not in the list removes nothing.
     */
    @Subscribe
    public void sentGallery(TextFlag event) {
        layoutInputMode.setVisibility(View.VISIBLE);
        if (!event.getEnabled()) {
            int index = -1;
            for (int i = 0; i < attachments.size(); i++) {
                if (attachments.get(i).getPath().equals(event.getText())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                attachments.remove(index);
                // Removing the last attachment resets the composer and switches to the voice
                // button before returning.
                if (attachments.size() == 0) {
                    recyclerAttachments.setVisibility(View.GONE);
                    attachmentAdapter.setItems(attachments);
                    resetComposer();
                    etMessage.setText("");
                    onImagePicked(Uri.fromFile(new File(event.getText())), true);
                    if (etMessage.getText() != null && etMessage.getText().toString().length() == 0) {
                        toggleSendButton(true);
                    }
                    return;
                }
                onImagePicked(Uri.fromFile(new File(event.getText())), true);
            }
        } else {
            String path = event.getText();
            if (path != null) {
                recyclerAttachments.setVisibility(View.VISIBLE);
                attachments.add(new MessageAttachment(path, true));
                onImagePicked(Uri.fromFile(new File(path)), true);
                attachmentAdapter.setItems(attachments);
            }
        }
        // Redraws the strip and scrolls it to the newest attachment when any remain.
        attachmentAdapter.setItems(attachments);
        if (attachments.size() > 0) {
            recyclerAttachments.smoothScrollToPosition(attachments.size() - 1);
        }
    }

    @Subscribe
    @SuppressLint("SetTextI18n")
    public void setOnShowMessage(CodeLabel event) {
        // Resets the composer, then a CodeLabel with code 123 appends its label on a new line of
        // the existing text.
        resetComposer();
        if (event.getCode() == 123) {
            etMessage.append("\n" + event.getLabel());
        }
    }

    @Override
    public void onImagePicked(Uri imageUri, boolean isImage) {
        // isImage true means a picture and false an audio clip; the false case shows the text
        // preview with a play button. A null Uri leaves the previews as they are but still sets
        // isDrawing below.
        resetInputView(isImage);
        if (!isImage) {
            layoutTextPreview.setVisibility(View.VISIBLE);
        }
        tvCollapsedInput.setVisibility(View.GONE);
        toggleSendButton(false);
        if (imageUri != null) {
            attachmentUri = imageUri;
            if (layoutPaint != null) {
                layoutPaint.setVisibility(View.GONE);
            }
            // With the attachment strip visible, only its height changes: 128 dp for pictures with
            // the tab bar hidden, 36 dp for a clip with the bar shown and its path stored for
            // playback.
            if (recyclerAttachments.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerAttachments.getLayoutParams();
                if (isImage) {
                    params.height = (int) getResources().getDimension(R.dimen._128dp);
                    hideTabBar();
                } else {
                    playingPath = new File(imageUri.getPath()).getPath();
                    params.height = (int) getResources().getDimension(R.dimen._36dp);
                    showTabBar();
                }
            } else if (layoutTextPreview.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutTextPreview.getLayoutParams();
                if (isImage) {
                    params.height = (int) getResources().getDimension(R.dimen._128dp);
                    hideTabBar();
                    Glide.with(requireContext())
                            .asBitmap()
                            .load(imageUri)
                            .override(300, 300)
                            .listener(new RequestListener<Bitmap>() {
                                private void onBitmapReady(Bitmap bitmap) {
                                    if (isAdded()) {
                                        pendingBitmap = bitmap;
                                        if (ivSoundPlay != null) {
                                            ivSoundPlay.setImageBitmap(bitmap);
                                        }
                                    }
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    AppLogger.logError(e);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    // The hop to the UI thread puts the bitmap into the view on
                                    // the thread that owns it; the isAdded check drops it if the
                                    // fragment left meanwhile.
                                    requireActivity().runOnUiThread(() -> onBitmapReady(resource));
                                    return false;
                                }
                            })
                            .submit();
                } else {
                    playingPath = imageUri.getPath();
                    params.height = (int) getResources().getDimension(R.dimen._36dp);
                    Glide.with(requireActivity())
                            .load(R.drawable.ic_sound_play)
                            .dontAnimate()
                            .into(ivSoundPlay);
                    showTabBar();
                }
            }
        }
        isDrawing = isImage;
    }

    @Override
    public void onItemSelected(int position, Phase6ItemMessage message) {
        selectedPosition = position;
        MessageDetailManager.getInstance().showDetail(message, requireActivity());
    }

    /**
     * Puts the list in selection mode, hides the tab panel and, when the stored setting shows the
     * container, animates it out without changing the setting. The delete bar slides in, earlier
     * marks are cleared and input is disabled.
     */
    public void enterSelectionMode() {
        messageListAdapter.setDeleteMode(true);
        messageListAdapter.notifyDataSetChanged();
        layoutTabPanel.setVisibility(View.GONE);
        if (getContext() != null && PreferenceStore.getInstance(getContext()).getBoolean("IS_SHOW_TABLAYOUT_MESS", false)) {
            ViewAnimator.animateVisibility(flTabContainer, false);
            onTabHidden();
        }
        if (layoutDeleteBar != null) {
            layoutDeleteBar.setVisibility(View.VISIBLE);
            layoutDeleteBar.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_from_below_os13));
        }
        messageListAdapter.deleteModels.clear();
        setInputEnabled(false);
    }

    public void exitSelectionMode() {
        // Brings the panel back only for addresses without letters, and the container only when
        // the stored setting is on; input is re-enabled even when the list was not in selection
        // mode.
        if (messageListAdapter != null && messageListAdapter.isDeleteMode()) {
            messageListAdapter.setDeleteMode(false);
            messageListAdapter.notifyDataSetChanged();
            messageListAdapter.deleteModels.clear();
            if (!PhoneUtils.containsLetters(phoneAddress)) {
                layoutTabPanel.setVisibility(View.VISIBLE);
                if (PreferenceStore.getInstance(requireContext()).getBoolean("IS_SHOW_TABLAYOUT_MESS", false)) {
                    if (isEmojiPanelShown) {
                        onTabDeselected();
                    }
                    ViewAnimator.animateVisibility(flTabContainer, true);
                }
            }
            if (layoutDeleteBar != null) {
                layoutDeleteBar.setVisibility(View.GONE);
            }
        }
        setInputEnabled(true);
    }

    @Override
    public void onItemLongPress(int position, Phase6ItemMessage message) {
        ((MainActivity) requireActivity()).pauseTouchEvents(800);
        selectedPosition = position;
        MessageDetailManager.getInstance().showDetail(message, requireActivity());
    }

    /**
     * Writes to a timestamped Message_ JPEG in the public Pictures/message folder, made if
     * missing, shared through the package's FileProvider authority; request code 2 routes the
     * result to onActivityResult.
     */
    void launchCamera() {
        try {
            MainActivity.skipNextStart = true;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String cameraPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/message";
            File cameraDir = new File(cameraPath);
            if (!cameraDir.exists()) {
                cameraDir.mkdirs();
            }
            File imageFile = new File(cameraPath, "Message_" + System.currentTimeMillis() + ".jpg");
            cameraUri = FileProvider.getUriForFile(requireActivity(), requireActivity().getPackageName() + ".provider", imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // The VM policy is replaced with an empty one before the camera starts.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the paint layout before resetInputView runs, so that method sees the visible drawing
     * and keeps the input-mode layout. Queued attachments are then dropped, and sendMessage will
     * capture the paint view because its layout is visible.
     */
    public void showPaintDrawing(ArrayList<DrawPoint> points, int size) {
        isDrawing = true;
        if (layoutPaint != null) {
            layoutPaint.setVisibility(View.VISIBLE);
        }
        if (layoutTextPreview != null) {
            layoutTextPreview.setVisibility(View.GONE);
        }
        if (recyclerAttachments != null) {
            recyclerAttachments.setVisibility(View.GONE);
        }
        paintView.touchEnabled = false;
        resetInputView(true);
        showPaintPreview(points, size);
        hideTabBar();
        attachments.clear();
        EventBus.getDefault().post(new MessageState(24));
        toggleSendButton(false);
    }

    @Override
    public void onForward(String text) {
        // The new message screen as the list's new-message button opens it, with the text in its
        // composer.
        NewMessageFragment newMessage = NewMessageFragment.newInstance();
        ((MainActivity) requireActivity()).showOrAddFragmentWithSlide(newMessage, "TAG_FRAGMENT_NEW_MESSAGE");
        // Runs the pending transaction at once, so the new fragment's edit text exists before the
        // text is set.
        requireActivity().getSupportFragmentManager().executePendingTransactions();
        newMessage.getEditText().setText(text);
    }

    public void setConversation(MessageThreadItem item) {
        this.conversation = item;
    }

    public void setPhoneAddress(String address) {
        this.phoneAddress = address;
    }

    public void setThreadId(long id) {
        threadId = id;
    }

    /**
     * Returns the live map, so callers fill the recipients used by group sends.
     */
    public Map<String, Long> getRecipientNumbers() {
        return recipientNumbers;
    }

    public EditText getEditText() {
        return etMessage;
    }

    public abstract int getLayoutResId();

    public RecyclerView getMessageRecycler() {
        return messageRecycler;
    }

    @Override
    public void onStickerChosen(String path, String text) {
        sendTextMessage(path, text);
    }

    public long getThreadId() {
        return threadId;
    }

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    public abstract void initAdapter();

    public abstract void initListeners();

    public abstract void setupBottomSheetBehavior();

    @Override
    public void afterTextChanged(Editable s) { }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    public abstract void initThreadData();

    @Override
    public void onStickerRemoved(int simSlot) {
        ivSimCard.setImageResource(
                simSlot == 0 ? R.drawable.ic_sim_1 : R.drawable.ic_sim_2);
    }

    public abstract void onPreClick(View view);

    public abstract void releaseResources();

    @Override
    public void onInformation() {
        // Reads the message at the position stored by showMessageMenu, so it depends on a menu
        // having been opened first.
        MessageDetailManager.getInstance().showDetail(messages.get(menuPosition), requireActivity());
    }

    /**
     * Hook for subclasses that runs when the panel is hidden.
     */
    protected void onTabHidden() { }

    /**
     * Closes the bottom panel before another screen opens over the thread.
     */
    public void hideStickerPanel() {
        isEmojiPanelShown = false;
        if (bottomSheet != null) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    protected abstract void setInputEnabled(boolean enabled);

    @Override
    public void onOther() {
        enterSelectionMode();
    }

    public abstract void sendComposedMessage();

    public abstract void sendTextMessage(String path, String text);

    /**
     * Hook for subclasses that runs when hideKeyboardAndPanel or exitSelectionMode resets the
     * panel.
     */
    protected void onTabDeselected() { }

    /**
     * Refreshes the screen when a message broadcast names the open thread. A missing thread extra
     * reads as 0, which matches only when threadId is 0; in the foreground the reload runs at
     * once, otherwise onResume runs it.
     */
    public class BroadCastConversation extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_FROM_RECEIVER_MESSAGE".equals(intent.getAction())) {
                try {
                    long broadcastThreadId = intent.getLongExtra("KEY_THREAD_ID", 0L);
                    if (broadcastThreadId == threadId) {
                        if (isForeground) {
                            refreshConversation();
                        } else {
                            needsRefresh = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
