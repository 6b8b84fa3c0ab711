/*
 * Binds one conversation row in a swipeable message list and relays swipe events to a
 * SwipeActionListener. The constructor applies ThemeManager colours once and reads the theme name
 * from PreferenceStore. bind() then uses that stored name's prefix ("008", "009" or "010") to
 * choose which date view, status icon, tick drawable and avatar size a row gets, and layers clear,
 * hidden and pinned modes on top. bind() calls updatePinButton() and bindAvatar() and installs a
 * fresh SwipeLayout listener each time, so setListener() must have been called before the first
 * swipe arrives. onSwipeOpened() and onSwipeClosed() shift the content by a fixed pixel offset.
 */
package app.conversation.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.DeleteMessageModel;
import com.zalrarex.text.ios.widget.swipemenulib.SwipeLayout;

import com.bumptech.glide.signature.ObjectKey;

import java.util.HashMap;

import app.contacts3.AddressFormatter;
import app.contacts3.ViewUtils;

import app.swipe.SwipeViewHolder;

import app.data.ContactHelper;
import app.sms.ThemeManager;
import app.binding.ThreadMessageBinding;
import app.model.MessageThreadItem;
import app.settings.AppConstants;

import prefs.PreferenceStore;

public class MessageViewHolder extends SwipeViewHolder {

    /**
     * Receives every swipe callback installed in bind(). It is read only when an event fires, so
     * it may be set after bind() but must be non-null by then.
     */
    private SwipeActionListener listener;

    /**
     * Avatar size in pixels for every theme except those starting with "008", which use
     * attachmentRowHeight instead; both are converted from dp once per holder.
     */
    private int defaultRowHeight = ViewUtils.dpToPx(60);
    private int attachmentRowHeight = ViewUtils.dpToPx(42);

    public ThreadMessageBinding binding;

    /**
     * Read once in the constructor, so a theme change made later is not seen by this holder. Every
     * prefix test in bind() reads it; when the key is absent, the empty default matches none of
     * "008", "009" or "010".
     */
    private String themeName;

    public MessageViewHolder(ThreadMessageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        // Colours are applied here rather than in bind() because they depend only on the current
        // theme, not on the item.
        ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getTitleColor(), binding.nameText);
        ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getSmsContentColor(), binding.contentText, binding.dateText);

        binding.newMessageIcon.setColorFilter(ThemeManager.getInstance().getIconColor());
        // The row covers its swipe menus with the theme's background colour.
        binding.itemLayout.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor());

        themeName = PreferenceStore.getInstance(itemView.getContext()).getString("KEY_THEME_MESSAGE_OS_12", "");
    }

    /**
     * True for both "009" and "010" themes. Those two share the right-side status icon, while
     * every other theme uses newMessageIcon.
     */
    private boolean isMmsPrefix(String themes) {
        return themes.startsWith("009") || themes.startsWith("010");
    }

    private boolean isIMessagePrefix(String themes) {
        return themes.startsWith("009");
    }

    private boolean isSmsPrefix(String themes) {
        return themes.startsWith("010");
    }

    /**
     * Returns the status icon that bind() made visible for this theme, so the visibility changes
     * in clear, hidden and pinned modes land on the icon actually shown. For example, "010..."
     * gives newRightIcon and "008..." gives newMessageIcon.
     */
    private ImageView selectStatusView(String themes) {
        if (!themes.startsWith("009") && !themes.startsWith("010")) {
            return binding.newMessageIcon;
        }
        return binding.newRightIcon;
    }

    /**
     * Picks the checked image for the delete button in clear mode: "008" gets ic_ticked_led, "010"
     * gets ic_ticked_mes, and all remaining themes, "009" included, get ic_ticked.
     */
    private int getTickDrawable(String themes) {
        if (themes.startsWith("008")) {
            return R.drawable.ic_ticked_led;
        }
        if (themes.startsWith("010")) {
            return R.drawable.ic_ticked_mes;
        }
        return R.drawable.ic_ticked;
    }

    // Themes starting with "008" use the smaller avatar and show the LED background.
    private void bindAvatar(Context context, String phone, String uriPhoto, String themeName) {
        // The chosen height also becomes the Glide decode size below, so the loaded bitmap matches
        // the avatar's box; for example, "008" themes decode at 42 dp converted to pixels.
        int rowHeight;
        if (themeName.startsWith("008")) {
            rowHeight = attachmentRowHeight;
            binding.backgroundLed.setVisibility(View.VISIBLE);
        } else {
            rowHeight = defaultRowHeight;
            binding.backgroundLed.setVisibility(View.GONE);
        }

        // Changing LayoutParams alone does not relayout the view; requestLayout() on the next line
        // makes the new height take effect.
        binding.avatar.getLayoutParams().height = rowHeight;

        binding.avatar.requestLayout();

        // A non-empty photo URI is loaded through Glide. The cache signature combines URI and
        // phone, so the same URI bound to different numbers gets separate cache entries, and a
        // failed load falls back to the phone's avatar resource.
        if (uriPhoto != null && !uriPhoto.isEmpty()) {
            RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(context)
                    .load(uriPhoto)
                    .override(rowHeight, rowHeight)
                    .apply(new RequestOptions().signature(new ObjectKey(uriPhoto + phone)))
                    .error(ContactHelper.getAvatarResource(phone));

            builder.into(binding.avatar);
        } else {

            // Clearing first cancels any Glide request still pending from an earlier binding of
            // this recycled view; without it, a late photo load could replace the default avatar
            // set below.
            com.bumptech.glide.Glide.with(context).clear(binding.avatar);
            binding.avatar.setImageBitmap(null);
            binding.avatar.setImageResource(ContactHelper.getAvatarResource(phone));
        }
    }

    /**
     * Shows pinIcon when visibility is true and picks its look. Hidden mode takes precedence and
     * shows the notification button with the show or hide icon according to isShowNotification;
     * otherwise pinned mode shows the pin button. When neither flag is set, only the visibility
     * changes and the previous drawables stay. bind() passes (hidden || pinned, hidden, pinned,
     * the item's notification flag).
     */
    public void updatePinButton(boolean visibility, boolean isHidden, boolean isPinned, boolean isShowNotification) {
        binding.pinIcon.setVisibility(visibility ? View.VISIBLE : View.GONE);
        if (isHidden) {
            if (isShowNotification) {
                binding.pinIcon.setBackground(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.background_button_notification));
                binding.pinIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_show_noti));
            } else {
                binding.pinIcon.setBackground(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.background_button_notification));
                binding.pinIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_hide_noti));
            }
        } else if (isPinned) {
            binding.pinIcon.setBackground(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.background_button_pin));
            binding.pinIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_pin));
        }
    }

    /**
     * Switches pinIcon to the notification look without touching its visibility, matching the
     * hidden-mode branch of updatePinButton().
     */
    public void updateNotificationButton(boolean isShowNotification) {
        binding.pinIcon.setBackground(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.background_button_notification));
        if (isShowNotification)
            binding.pinIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_show_noti));
        else
            binding.pinIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_hide_noti));
    }

    /**
     * Returns the content layout to its rest position using the SwipeViewHolder helpers.
     */
    public void resetScroll() {
        resetSwipe(25);
        scrollBack(binding.contentLayout);
    }

    /**
     * Rebinds every view a recycled row may carry over, in a fixed order where later steps
     * override earlier ones: theme layout, name and body, clear mode, hidden mode, pinned mode,
     * then pin button, date, avatar and swipe state. Any exception is caught and only printed; the
     * views set before the throw stay as set, and the rest is skipped, including the swipe
     * listener. deleteMessageModels is keyed by adapter position.
     */
    public void bind(MessageThreadItem messageItem, int position, boolean isClearMode, HashMap<Integer, DeleteMessageModel> deleteMessageModels, boolean useBlackDivider, boolean isPinnedMode, boolean isHiddenMode, boolean enableMessageRecyclerViewScroll) {
        try {
            if (useBlackDivider || ThemeManager.getInstance().getCategory().equals(AppConstants.optionThree)) {
                binding.bottomLine.setBackgroundColor(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.color_divider_black));
            }
            // "009" themes hide dateText with INVISIBLE, so its space is kept, and show timeText
            // instead. Other themes show dateText with the ic_next arrow, and "010" removes the
            // arrow again and colours the date blue while getRead() == 0, otherwise using the
            // theme's content colour.
            if (isIMessagePrefix(themeName)) {
                binding.dateText.setVisibility(View.INVISIBLE);
                binding.dateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                binding.timeText.setVisibility(View.VISIBLE);
            } else {
                binding.dateText.setVisibility(View.VISIBLE);
                binding.dateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_next, 0);
                binding.timeText.setVisibility(View.GONE);

                if (isSmsPrefix(themeName)) {
                    binding.dateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    if (messageItem.getRead() == 0)
                        binding.dateText.setTextColor(AppConstants.colorBlue);
                    else
                        ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getSmsContentColor(), binding.dateText);
                }
            }

            // Shows exactly one of the two status icons, the same one selectStatusView() returns
            // later, so the icon set to GONE here is never touched by the unread logic below.
            if (isMmsPrefix(themeName)) {
                binding.newMessageIcon.setVisibility(View.GONE);
                binding.newRightIcon.setVisibility(View.VISIBLE);
            } else {
                binding.newMessageIcon.setVisibility(View.VISIBLE);
                binding.newRightIcon.setVisibility(View.GONE);
            }

            if (messageItem.isNotification()) {
                binding.notificationIcon.setVisibility(View.VISIBLE);
            } else binding.notificationIcon.setVisibility(View.GONE);

            // Falls back from contact name to phone number to the localized unknown label. An
            // empty name skips to the number, but an empty number is shown as it is.
            if (messageItem.getName() != null && !messageItem.getName().isEmpty()){
                binding.nameText.setText(messageItem.getName());
            } else if (messageItem.getNumberPhone() != null){
                binding.nameText.setText(messageItem.getNumberPhone());
            } else {
                binding.nameText.setText(itemView.getContext().getResources().getString(R.string.unknown));
            }

            // A null or empty body is shown as the trimmed MMS placeholder string.
            if (messageItem.getBody() != null) {
                if (messageItem.getBody().isEmpty()) {
                    binding.contentText.setText(itemView.getContext().getString(R.string.this_is_mms_message).trim());
                } else {
                    binding.contentText.setText(messageItem.getBody());
                }
            } else {
                binding.contentText.setText(itemView.getContext().getString(R.string.this_is_mms_message).trim());
            }

            // Reset first so a recycled row never keeps the tick of the item it showed before;
            // with no model for this position, the button stays unticked.
            binding.deleteButton.setImageResource(R.drawable.no_tick);

            // In clear mode the status icon is replaced by the delete button, whose image follows
            // the model's isDelete() flag. Outside clear mode the status icon appears only for
            // unread items, and "009" themes also bold the content when unread and set it to
            // normal when read.
            if (isClearMode) {
                selectStatusView(themeName).setVisibility(View.GONE);
                binding.deleteButton.setVisibility(View.VISIBLE);

                DeleteMessageModel model = deleteMessageModels.get(position);

                if (model != null) {
                    if (model.isDelete()) {
                        binding.deleteButton.setImageResource(getTickDrawable(themeName));
                    }else {
                        binding.deleteButton.setImageResource(R.drawable.no_tick);
                    }
                }
            } else {
                selectStatusView(themeName).setVisibility(View.VISIBLE);
                binding.deleteButton.setVisibility(View.GONE);

                if (messageItem.getRead() == 0) {
                    selectStatusView(themeName).setVisibility(View.VISIBLE);
                    if (isIMessagePrefix(themeName)) {
                        binding.contentText.setTextColor(Color.BLACK);
                        binding.contentText.setTypeface(null, Typeface.BOLD);
                    }

                    if (isSmsPrefix(themeName)) {
                        binding.dateText.setTextColor(AppConstants.colorBlue);
                    }
                } else {
                    selectStatusView(themeName).setVisibility(View.GONE);
                    if (isIMessagePrefix(themeName)) {
                        binding.contentText.setTextColor(Color.BLACK);
                        binding.contentText.setTypeface(null, Typeface.NORMAL);
                    }
                }
            }

            // Hidden mode blanks the date (or the time for "009"), the status icon and the
            // notification icon. Otherwise this block reapplies the unread styling and the
            // notification icon, keeping the status icon hidden in clear mode.
            if (isHiddenMode) {
                if (isIMessagePrefix(themeName)) {
                    binding.timeText.setVisibility(View.INVISIBLE);
                } else binding.dateText.setVisibility(View.INVISIBLE);
                selectStatusView(themeName).setVisibility(View.GONE);
                binding.notificationIcon.setVisibility(View.GONE);
            } else {
                if (isIMessagePrefix(themeName)) {
                    binding.timeText.setVisibility(View.VISIBLE);
                } else binding.dateText.setVisibility(View.VISIBLE);

                if (messageItem.getRead() == 0) {
                    if (!isClearMode)
                        selectStatusView(themeName).setVisibility(View.VISIBLE);
                    if (isIMessagePrefix(themeName)) {
                        binding.contentText.setTextColor(Color.BLACK);
                        binding.contentText.setTypeface(null, Typeface.BOLD);
                    }

                    if (isSmsPrefix(themeName)) {
                        binding.dateText.setTextColor(AppConstants.colorBlue);
                    }
                } else {
                    selectStatusView(themeName).setVisibility(View.GONE);
                    if (isIMessagePrefix(themeName)) {
                        binding.contentText.setTextColor(Color.BLACK);
                        binding.contentText.setTypeface(null, Typeface.NORMAL);
                    }
                }
                if (messageItem.isNotification()) {
                    binding.notificationIcon.setVisibility(View.VISIBLE);
                } else binding.notificationIcon.setVisibility(View.GONE);
            }

            // Runs after the hidden-mode block and touches the same views, so for the date or time
            // view, the status icon and notificationIcon, the values set here are the ones left at
            // the end of bind().
            if (isPinnedMode) {
                if (isIMessagePrefix(themeName)) {
                    binding.timeText.setVisibility(View.INVISIBLE);
                } else binding.dateText.setVisibility(View.INVISIBLE);
                selectStatusView(themeName).setVisibility(View.GONE);
                binding.notificationIcon.setVisibility(View.GONE);
            } else {
                if (isIMessagePrefix(themeName)) {
                    binding.timeText.setVisibility(View.VISIBLE);
                } else binding.dateText.setVisibility(View.VISIBLE);
                if (messageItem.getRead() == 0) {
                    if (!isClearMode)
                        selectStatusView(themeName).setVisibility(View.VISIBLE);
                    if (isIMessagePrefix(themeName)) {
                        binding.contentText.setTextColor(Color.BLACK);
                        binding.contentText.setTypeface(null, Typeface.BOLD);
                    }

                    if (isSmsPrefix(themeName)) {
                        binding.dateText.setTextColor(AppConstants.colorBlue);
                    }
                } else {
                    selectStatusView(themeName).setVisibility(View.GONE);
                    if (isIMessagePrefix(themeName)) {
                        binding.contentText.setTextColor(Color.BLACK);
                        binding.contentText.setTypeface(null, Typeface.NORMAL);
                    }
                }
                if (messageItem.isNotification()) {
                    binding.notificationIcon.setVisibility(View.VISIBLE);
                } else binding.notificationIcon.setVisibility(View.GONE);
            }

            updatePinButton(isHiddenMode || isPinnedMode, isHiddenMode, isPinnedMode, messageItem.isNotification());

            // One formatted string feeds both date views; the visibility steps above decide which
            // one the user sees.
            String dateString = AddressFormatter.formatDate(itemView.getContext(), messageItem.getDate());

            binding.dateText.setText(dateString);
            binding.timeText.setText(dateString);

            bindAvatar(itemView.getContext(), messageItem.getNumberPhone(), messageItem.getUriPhoto(), themeName);

            // Swiping is allowed only when none of the pinned, clear, scroll and hidden flags is
            // set; for example, clear mode alone disables it.
            boolean isEnableSwipeMenu = !isPinnedMode && !isClearMode && !enableMessageRecyclerViewScroll && !isHiddenMode;
            binding.swipeMenu.setSwipeEnabled(isEnableSwipeMenu);

            // A new listener is set on every bind so the callbacks report this bind's position.
            // onSwipe forwards the position SwipeLayout passes, while the other four forward the
            // captured one.
            binding.swipeMenu.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
                @Override
                public void onSwipe(int position) {
                    listener.onItemSwipe(position);
                }

                @Override
                public void onSwipeBegin(SwipeLayout layout, boolean isEnable) {
                    listener.onItemSwipeBegin(position, isEnable);
                }

                @Override
                public void onSwipeEnd(SwipeLayout layout, boolean isEnable) {
                    listener.onItemSwipeEnd(position, isEnable);
                }

                @Override
                public void onLeftEdge(SwipeLayout layout, boolean isEnable) {
                    listener.onItemLeftEdge(position, isEnable);
                }

                @Override
                public void onRightEdge(SwipeLayout layout, boolean isEnable) {
                    listener.onItemRightEdge(position, isEnable);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeSwipe() {
        binding.swipeMenu.closeMenu();
    }

    public void restoreDefaultLayout() {
        binding.swipeMenu.setDefaultLayout();
    }

    /**
     * resetState() runs now, and the default layout is restored 200 ms later through postDelayed
     * on swipeMenu's message queue.
     */
    public void resetSwipeLayout() {
        binding.swipeMenu.resetState();
        binding.swipeMenu.postDelayed(this::restoreDefaultLayout, 200);
    }

    public void setListener(SwipeActionListener listener) {
        this.listener = listener;
    }

    public interface SwipeActionListener {
        void onItemSwipe(int position);

        void onItemRightEdge(int position, boolean isOpen);

        void onItemSwipeBegin(int position, boolean isOpen);

        void onItemLeftEdge(int position, boolean isOpen);

        void onItemSwipeEnd(int position, boolean isOpen);

    }

    @Override
    public void onSwiping(int direction, float offset) {

    }

    /**
     * An offset in raw pixels, not dp. A negative x in scrollTo shifts contentLayout's content 37
     * px to the right while the swipe is open, and onSwipeClosed scrolls it back to 0.
     */
    private static final int RIGHT_DELETE_BUTTON_WIDTH = 37;
    @Override
    public void onSwipeOpened(int onDrawableId) {
        binding.contentLayout.scrollTo(-RIGHT_DELETE_BUTTON_WIDTH, 0);
    }

    @Override
    public void onSwipeClosed(int onDrawableId) {
        binding.contentLayout.scrollTo(0, 0);
    }

}
