/*
 * Renders one conversation row in the home list and animates its swipe state. bind fills the name,
 * preview, date, attachment and notification markers, the unread marker or selection tick, and the
 * long-click handlers from a MessageThread. It passes the avatar to loadAvatar, which chooses
 * among a loaded photo, a letter, a default picture or a stock icon according to the current
 * ThemeManager theme. The a(int), a(int, float) and b(int) overrides scroll relativeContent, and
 * the two-argument one also cross-fades the unread and delete icons. The views come from
 * ButterKnife, so the constructor binds them before touching any of them.
 */
package com.zalrarex.text.ios.ui.home_os13.adapter_os13.viewholder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.c.a.l;
import b.c.a.w.g.c_2;
import b.c.a.w.h.g_2;

import butterknife.ButterKnife;

import com.zalrarex.text.ios.AppConstants;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.manager.ThemeManager;
import com.zalrarex.text.ios.model.MessageThread;
import com.zalrarex.text.ios.model.SelectionItem;
import com.zalrarex.text.ios.utils.DateUtils;
import com.zalrarex.text.ios.ui.home_os13.actions.HomeItemActions;
import com.zalrarex.text.ios.widget.swipemenulib.SwipeMenuLayout;
import com.zalrarex.text.ios.widget.view.AvatarView;

import de.hdodenhof.circleimageview.CircleImageView;

import h.a.a.f.a_2;

import java.util.HashMap;

public class HomeMessageViewHolder extends a_2 {

    /**
     * Fields are package-private so the generated HomeMessageViewHolder_ViewBinding in this
     * package can assign them directly.
     */
    ImageView imAttach;
    ImageView imNew;
    ImageView imNext;
    ImageView imDel;
    CircleImageView imTitle;
    TextView tvName;
    TextView tvContent;
    TextView tvDate;
    View viewDivider;
    ImageView imageNotification;
    RelativeLayout relativeDeleteItem;
    RelativeLayout relativeLayoutItem;
    SwipeMenuLayout swipeMenuLayout;
    TextView textViewDelete;
    TextView txtHideThread;
    RelativeLayout relativeHideThread;
    RelativeLayout relativeContent;
    AvatarView avatarView;
    ImageView imgUser;
    /**
     * Stored before binding; every long-click handler set in bind forwards to it.
     */
    private HomeItemActions.ItemActionListener listener;
    /**
     * Last photo uri passed to loadAvatar, null or empty included. The photo callback compares
     * against it and drops a bitmap that arrives after the row was given a different uri.
     */
    private String boundPhotoUri;

    public HomeMessageViewHolder(View itemView, HomeItemActions.ItemActionListener listener) {
        super(itemView);
        this.listener = listener;
        // Binding must come before the theme calls below, because tvName, tvContent, tvDate and
        // imNext stay null until ButterKnife assigns them.
        ButterKnife.bind(this, itemView);

        // bind never re-applies these colors, so they reflect the theme that was current when this
        // holder was built.
        ThemeManager.getInstance().applyTextColor(ThemeManager.getInstance().getPrimaryTextColor(), new TextView[]{tvName});
        ThemeManager.getInstance().applyTextColor(ThemeManager.getInstance().getSecondaryTextColor(), new TextView[]{tvContent, tvDate});
        imNext.setColorFilter(ThemeManager.getInstance().getSecondaryTextColor());

    }

    /**
     * The photo wins over everything else. Without a photo, the letter themes draw the contact's
     * first letter, and the picture theme loads DEFAULT_AVATAR. Any other theme with no photo
     * shows ic_contact_dark, as a letter theme does for a nameless contact outside style 2.
     */
    private void loadAvatar(String uriPhoto, String nameContact) {
        // Recorded before the request starts, so a later call on this holder overwrites it and the
        // earlier callback's check then fails.
        boundPhotoUri = uriPhoto;
        // An empty uri falls through to the theme branches just like null. In this branch no view
        // changes until the bitmap arrives, so until then the row shows whatever the previous bind
        // left.
        if (uriPhoto != null && !uriPhoto.isEmpty()) {
            l.c(itemView.getContext())
                    .a(uriPhoto)
                    .g()
                    .a(new g_2<Bitmap>() {
                        @Override
                        public void a(Bitmap resource, c_2<? super Bitmap> glideAnimation) {
                            // The check compares strings, not requests, so two rebinds with the
                            // same photo uri let the older result through too.
                            if (!uriPhoto.equals(boundPhotoUri)) return;
                            // Turns off letter drawing and hides imgUser so only the photo in
                            // imTitle shows.
                            avatarView.setIdDrawAvatar(false);
                            imTitle.setVisibility(View.VISIBLE);
                            imgUser.setVisibility(View.GONE);
                            imTitle.setImageBitmap(resource);
                        }

                        @Override
                        public void a(Exception ex, Drawable placeholder) {
                            // On failure only the superclass handler runs, and the row keeps the
                            // views set by the previous bind.
                            super.a(ex, placeholder);

                        }
                    });
        } else if (ThemeManager.getInstance().getThemeName().equals(AppConstants.THEME_LETTER_AVATAR)
                || ThemeManager.getInstance().getThemeName().equals(AppConstants.THEME_LETTER_AVATAR_ALT)) {
            if (nameContact != null && !nameContact.isEmpty()) {
                avatarView.setIdDrawAvatar(true);
                imgUser.setVisibility(View.INVISIBLE);
                imTitle.setVisibility(View.INVISIBLE);
                // Takes the first char, so "Anna" gives "A". The emptiness check above keeps
                // substring from throwing.
                avatarView.setText(nameContact.substring(0, 1));
                // avatar style 2 draws square avatars
                if (ThemeManager.getInstance().getAvatarStyle() == 2) {
                    avatarView.setCircle(false);
                } else {
                    avatarView.setCircle(true);
                }

            } else {
                // A nameless contact in style 2 shows imgUser over a blank AvatarView. Other
                // styles fall back to the dark contact icon in imTitle.
                if (ThemeManager.getInstance().getAvatarStyle() == 2) {
                    avatarView.setIdDrawAvatar(true);
                    imgUser.setVisibility(View.VISIBLE);
                    imTitle.setVisibility(View.INVISIBLE);
                    avatarView.setText("");
                } else {
                    avatarView.setIdDrawAvatar(false);
                    imgUser.setVisibility(View.GONE);
                    imTitle.setVisibility(View.VISIBLE);
                    imTitle.setImageResource(R.drawable.ic_contact_dark);

                }

            }
        } else if (ThemeManager.getInstance().getThemeName().equals(AppConstants.THEME_PICTURE_AVATAR)) {
            avatarView.setIdDrawAvatar(false);
            imTitle.setVisibility(View.VISIBLE);
            // Under this theme every contact without a photo gets the same DEFAULT_AVATAR,
            // whatever its name.
            ThemeManager.getInstance().loadAvatarImage(imTitle, AppConstants.DEFAULT_AVATAR);
            imgUser.setVisibility(View.GONE);
        } else {
            avatarView.setIdDrawAvatar(false);
            imgUser.setVisibility(View.GONE);
            imTitle.setVisibility(View.VISIBLE);
            imTitle.setImageResource(R.drawable.ic_contact_dark);
        }
    }

    @Override
    public void a(int direction) {
        // A negative scrollX moves the content 25 pixels to the right and holds it there.
        relativeContent.scrollTo(-25, 0);

    }

    @Override
    public void a(int hasMoved, float percentSmooth) {
        // Content scrolls by half the movement using integer division, so hasMoved 41 gives
        // scrollX 20. imDel scales and fades in by percentSmooth while imNew follows the
        // complement, so at 0.25 imDel sits at 25 percent and imNew at 75 percent.
        relativeContent.scrollTo((hasMoved / 2), 0);
        imDel.setVisibility(View.VISIBLE);
        imDel.setScaleX(percentSmooth);
        imDel.setScaleY(percentSmooth);
        imDel.setAlpha(percentSmooth);
        imNew.setScaleX(1f - percentSmooth);
        imNew.setScaleY(1f - percentSmooth);
        imNew.setAlpha(1f - percentSmooth);
    }


    /**
     * position keys both the selection lookup and the thread-options callback. Any exception is
     * only printed, and every view after the failing step keeps the value from its previous bind.
     */
    public void bind(final MessageThread thread, final int position, boolean isEdit, HashMap<Integer, SelectionItem> selectionItemHashMap, boolean allSelect, boolean lastItem) {
        try {
            // Only the last row and rows under the picture theme set the divider color; other rows
            // keep whatever color the divider already had.
            if (lastItem) {
                viewDivider.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.color_divider_black));
            } else {
                if (ThemeManager.getInstance().getThemeName().equals(AppConstants.THEME_PICTURE_AVATAR)) {
                    viewDivider.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.color_divider_black));
                }
            }
            loadAvatar(thread.getUriPhoto(), thread.getName());
            // Returning false leaves the long press unconsumed. thread and position are captured
            // at bind time, and a missing number is reported as the unknown string.
            imTitle.setOnLongClickListener(view -> {
                String number = AppController.getInstance().getResources().getString(R.string.unknown);
                if (thread.getNumberPhone() != null) number = thread.getNumberPhone();
                listener.showThreadOptions(thread, number, position);
                return false;
            });
            // Same handler as on imTitle, because letter avatars are drawn on avatarView while
            // imTitle is hidden.
            avatarView.setOnLongClickListener(view -> {
                String number = AppController.getInstance().getResources().getString(R.string.unknown);
                if (thread.getNumberPhone() != null) number = thread.getNumberPhone();
                listener.showThreadOptions(thread, number, position);
                return false;
            });
            // When the flag is set, the marker shows and the hide row is labelled enable_noti;
            // otherwise the marker is gone and the row offers hide_notification.
            if (thread.isNotification()) {
                imageNotification.setVisibility(View.VISIBLE);
                txtHideThread.setText(R.string.enable_noti);
            } else {
                imageNotification.setVisibility(View.GONE);
                txtHideThread.setText(itemView.getResources().getString(R.string.hide_notification));
            }
            // Fallback order is a non-empty name, then the number, then the unknown string. An
            // empty name with a number present shows the number.
            if (thread.getName() != null && (!thread.getName().isEmpty()))
                tvName.setText(thread.getName());
            else if (thread.getNumberPhone() != null) tvName.setText(thread.getNumberPhone());
            else
                tvName.setText(itemView.getContext().getResources().getString(R.string.unknown));
            // Any nonzero getHasAttach value shows imAttach. INVISIBLE keeps its space, so the row
            // layout doesn't shift between rows.
            if (thread.getHasAttach() == 0) {
                imAttach.setVisibility(View.INVISIBLE);
            } else {
                imAttach.setVisibility(View.VISIBLE);
            }
            // allSelect overrides isEdit. Every row gets a ticked imDel and no unread marker, and
            // the selection map is never consulted.
            if (allSelect) {
                imNew.setVisibility(View.INVISIBLE);
                imDel.setVisibility(View.VISIBLE);
                imDel.setImageResource(R.drawable.ic_ticked);
            } else {
                // Set first so that edit rows with no map entry show as unticked.
                imDel.setImageResource(R.drawable.no_tick);
                if (!isEdit) {
                    // The read check below decides the final state: imNew stays visible only when
                    // getRead() is 0.
                    imNew.setVisibility(View.VISIBLE);
                    imDel.setVisibility(View.INVISIBLE);

                    if (thread.getRead() == 0) {
                        imNew.setVisibility(View.VISIBLE);
                    } else {
                        imNew.setVisibility(View.INVISIBLE);
                    }

                } else {
                    imNew.setVisibility(View.INVISIBLE);
                    imDel.setVisibility(View.VISIBLE);
                    // The map must be keyed by the same adapter positions that bind receives, or
                    // ticks land on the wrong rows.
                    SelectionItem selectionItem = selectionItemHashMap.get(position);
                    if (selectionItem != null) {
                        if (!selectionItem.isSelected()) {
                            imDel.setImageResource(R.drawable.no_tick);
                        } else {
                            imDel.setImageResource(R.drawable.ic_ticked);


                        }
                    }
                }
            }
            // DateUtils formats the thread date with this row's context.
            tvDate.setText(DateUtils.formatDate(itemView.getContext(), thread.getDate()));

            // A null body clears the text, while an empty body shows the MMS
            // placeholder string.
            if (thread.getBody() != null) {
                if (thread.getBody().isEmpty()) {
                    tvContent.setText(itemView.getContext().getString(R.string.this_is_mms_message).trim());
                } else {
                    tvContent.setText(thread.getBody());

                }
            } else {
                tvContent.setText("");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void b(int direction) {
        // Returns the content to its resting scroll position.
        relativeContent.scrollTo(0, 0);
    }

    public void resetSwipe() {
        // 25 matches the magnitude a(int) scrolls to. It goes to the inherited c before
        // relativeContent is passed to the inherited a.
        int MAX_SCROLL = 25;
        c(MAX_SCROLL);
        a(relativeContent);
    }

    /**
     * These accessors expose the bound rows to code outside the holder. They hold the views
     * assigned by ButterKnife in the constructor.
     */
    public RelativeLayout getRelativeDeleteItem() {
        return relativeDeleteItem;
    }

    public RelativeLayout getRelativeHideThread() {
        return relativeHideThread;
    }

    public RelativeLayout getRelativeLayoutItem() {
        return relativeLayoutItem;
    }


}
