/*
 * Renders one message row of a conversation. Two kinds of row exist: view type 0 rows use the sent
 * text colour and carry delivery-status and failure views, while view type 1 rows use the received
 * colour and slide their content sideways through rlChange. The constructor binds the views, reads
 * pixel sizes and applies theme styles once. After that, bind runs for each item and resets the
 * view state it touches, since the same holder can be bound again. bind chooses the date line and
 * SIM icon by comparing with the previous row, picks text, sticker, image or audio rendering by
 * the MMS type, and appends some views to a list the caller passes in. Image loads finish
 * asynchronously and are ignored if the holder has been bound to another item in the meantime.
 */
package com.zalrarex.text.ios.ui.message_os13.adapter_os13.viewholder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.c.a.l;

import butterknife.ButterKnife;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.manager.ThemeManager;
import com.zalrarex.text.ios.model.ItemSelection;
import com.zalrarex.text.ios.model.SelectionItem;
import com.zalrarex.text.ios.utils.BubbleDrawableFactory;
import com.zalrarex.text.ios.utils.DateUtils;
import com.zalrarex.text.ios.widget.view.CustomTimeTextView;
import com.zalrarex.text.ios.widget.view.MessageView;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageViewHolderOS13 extends h.a.a.f.a_2 {

    /**
     * Selection tick. Its image is reset on every bind, it is shown in selection mode, and it is
     * scaled and faded during the progress callback.
     */
    ImageView imgViewRemove;

    CustomTimeTextView tvTime;
    RelativeLayout rlChange;
    TextView tvDate;
    LinearLayout linearDate;
    ImageView imgSim;
    ImageView imgLike;
    MessageView tvContent;
    ImageView imMms;
    ImageView imgSticker;

    /**
     * Looked up only for view type 0 and null for other rows, so code that touches them is guarded
     * by a viewType check.
     */
    private TextView sendingText;
    private LinearLayout failLayout;

    /**
     * Fixed at construction. 0 selects the sent colour and status views; 1 selects the sliding
     * received layout.
     */
    private int viewType;

    /**
     * Pixel sizes read once from dimension resources. maxBubbleWidth sets the width of image
     * messages and the base for their scaled height; mmsWidth is the fixed width of an audio
     * bubble.
     */
    private int mmsWidth, maxBubbleWidth;
    /**
     * Horizontal offset for type 1 rows. scrollTo with -sidePadding moves the content right by
     * this amount.
     */
    private int sidePadding;
    /**
     * Item from the latest bind call. Image callbacks compare against it by reference to drop
     * results that belong to an earlier item.
     */
    private ItemSelection boundItem;

    public MessageViewHolderOS13(View itemView, int viewType) {
        super(itemView);
        // The fields used just below, such as tvContent, tvDate and tvTime, must already be set by
        // this bind call, so it has to stay first.
        ButterKnife.bind(this, itemView);
        this.viewType = viewType;
        // getDimension returns a float in pixels, and the int cast truncates it.
        maxBubbleWidth = (int) itemView.getContext().getResources().getDimension(R.dimen._140sdp);
        mmsWidth = (int) itemView.getContext().getResources().getDimension(R.dimen.width_mms);
        sidePadding = (int) itemView.getContext().getResources().getDimension(R.dimen._20sdp);
        // Only type 0 rows look up the status views and apply the sent colour. Every other value
        // falls through to the received colour.
        if (viewType == 0) {
            failLayout = (LinearLayout) itemView.findViewById(R.id.linear_fail);
            sendingText = (TextView) itemView.findViewById(R.id.tv_sending);
            tvContent.setTextColor(ThemeManager.getInstance().getSentTextColor());
            ThemeManager.getInstance().applyStyle(ThemeManager.getInstance().getSubTextStyle(), new TextView[]{sendingText});
        } else {
            tvContent.setTextColor(ThemeManager.getInstance().getReceivedTextColor());
        }
        ThemeManager.getInstance().applyStyle(ThemeManager.getInstance().getSubTextStyle(), new TextView[]{tvDate, tvTime});
    }

    /**
     * Height that keeps the bitmap's aspect ratio at maxBubbleWidth. For example, a 1000x500
     * bitmap with maxBubbleWidth 400 gives 400*500/1000 = 200. Multiplying before dividing keeps
     * integer precision; a null bitmap gives 0.
     */
    private int calcScaledHeight(Bitmap bitmap) {
        if (bitmap != null) {
            int originalHeight = bitmap.getHeight();
            int originalWidth = bitmap.getWidth();
            return maxBubbleWidth * originalHeight / originalWidth;
        }
        return 0;
    }

    /**
     * Subscription ids 1 and 2 show their own SIM icon and also force linearDate visible. Any
     * other id, including 0, hides the icon and leaves the date line as it was.
     */
    private void bindSimIcon(int subId) {
        switch (subId){
            case 1:
                linearDate.setVisibility(View.VISIBLE);
                imgSim.setVisibility(View.VISIBLE);
                l.c(itemView.getContext()).a(Integer.valueOf(R.drawable.ic_sim_1)).a(imgSim);
                break;
            case 2:
                linearDate.setVisibility(View.VISIBLE);
                imgSim.setVisibility(View.VISIBLE);
                l.c(itemView.getContext()).a(Integer.valueOf(R.drawable.ic_sim_2)).a(imgSim);
                break;
            default:
                imgSim.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * On type 1 rows, moves rlChange right by sidePadding, the same offset bind uses in selection
     * mode. Type 0 rows do not move.
     */
    @Override
    public void a(int position) {
        if (viewType == 1) {
            rlChange.scrollTo(-sidePadding, 0);
        }
    }

    /**
     * On type 1 rows, scrolls rlChange to half of position; for example, 120 gives x 60. The tick
     * is always made visible and is scaled and faded together by progress, so 0.5 means half size
     * at half opacity.
     */
    @Override
    public void a(int position, float progress) {
        if (viewType == 1) {
            rlChange.scrollTo(position / 2, 0);
        }
        imgViewRemove.setVisibility(View.VISIBLE);
        imgViewRemove.setScaleX(progress);
        imgViewRemove.setScaleY(progress);
        imgViewRemove.setAlpha(progress);
    }



    /**
     * Reapplies all per-row state for item. previousTime, previousSubId and previousViewType
     * describe the row above and control the date line, the SIM icon and the top margin.
     * statusPosition is the only row that shows delivered or received text. positionPlay together
     * with isPlay selects the pause icon for an audio row. listSelectedMessages is keyed by
     * adapter position. Any exception is printed and leaves the row partly bound.
     */
    public void bind(
            final ItemSelection item,
            long previousTime,
            int previousSubId,
            int currentViewType,
            int previousViewType,
            int position,
            int statusPosition,
            int bubbleStyle,
            ArrayList<View> views,
            int positionPlay,
            boolean isPlay,
            boolean isSelectionMode,
            HashMap<Integer, SelectionItem> listSelectedMessages
    ) {

        try {
            boundItem = item;
            // tvTime is appended on every call whatever the row type, and this method never clears
            // the caller's list.
            views.add(tvTime);
            tvDate.setText(DateUtils.formatDate(item.getDate()));
            tvTime.setText(DateUtils.formatTime(item.getDate()));
            // Any non-empty like value shows the icon that BubbleDrawableFactory picks for it;
            // null or empty hides the icon.
            if (item.getIsLike() != null && !item.getIsLike().equals("")) {
                imgLike.setVisibility(View.VISIBLE);
                imgLike.setImageResource(BubbleDrawableFactory.getLikeIcon(item.getIsLike(), itemView.getContext()));
            } else {
                imgLike.setVisibility(View.GONE);
            }
            // Reset to the unticked image first, so a reused holder does not keep an earlier row's
            // tick.
            imgViewRemove.setImageResource(R.drawable.no_tick);
            if (isSelectionMode) {
                imgViewRemove.setVisibility(View.VISIBLE);
                // A position with no entry in the map is treated as not selected.
                SelectionItem sel = listSelectedMessages.get(position);
                if (sel != null) {
                    if (sel.isSelected()) {
                        imgViewRemove.setImageResource(R.drawable.ic_ticked);
                    } else {
                        imgViewRemove.setImageResource(R.drawable.no_tick);
                    }
                } else {
                    imgViewRemove.setImageResource(R.drawable.no_tick);
                }

                if (this.viewType == 1) {
                    rlChange.scrollTo(-sidePadding, 0);
                }
            } else {
                imgViewRemove.setVisibility(View.INVISIBLE);
                if (this.viewType == 1) {
                    rlChange.scrollTo(0, 0);
                }
            }
            // The date line shows for the first row, where previousTime is 0, or when
            // DateUtils.isSameDay reports a different day from the previous row.
            if (previousTime == 0) {
                linearDate.setVisibility(View.VISIBLE);
            } else if (!DateUtils.isSameDay(item.getDate(), previousTime)) {
                linearDate.setVisibility(View.VISIBLE);
            } else {
                linearDate.setVisibility(View.GONE);
            }
            // Runs after the date decision because the same-SIM branch reads linearDate's
            // visibility. The icon shows when there is no previous SIM id or the id changed; with
            // the same SIM it shows only on rows that already display a date. A SIM change can
            // also switch the date line on through bindSimIcon.
            if (previousSubId == 0) {
                bindSimIcon(item.getSubId());
            } else if (item.getSubId() != previousSubId) {
                bindSimIcon(item.getSubId());
            } else {
                if (linearDate.getVisibility() != View.VISIBLE) {
                    imgSim.setVisibility(View.GONE);
                } else {
                    bindSimIcon(item.getSubId());
                }
            }

            // The layout params are edited in place. Width and top margin are reset to defaults
            // here, then overridden for text and audio rows further down.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvContent.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.topMargin = (int) itemView.getResources().getDimension(R.dimen.margin_1dp);
            // The sound and gradient flags are cleared on every bind; only the audio branch turns
            // them back on.
            tvContent.setDrawSound(false);
            tvContent.setDrawGradient(false);

            if (item.getBody() != null && !item.getBody().isEmpty()) {
                tvContent.setText(item.getBody());
                tvContent.setVisibility(View.VISIBLE);
                // A row whose view type differs from the previous row gets the larger _8sdp gap; a
                // row continuing the same side gets 1dp.
                lp.topMargin = currentViewType == previousViewType
                        ? (int) itemView.getResources().getDimension(R.dimen.margin_1dp)
                        : (int) itemView.getResources().getDimension(R.dimen._8sdp);
            } else {
                tvContent.setVisibility(View.GONE);
            }
            // delivery status, not shown for view type 1
            if (this.viewType != 1) {
                // tvContent is added to views only for rows other than type 1.
                views.add(tvContent);
                // Types 2 and 6 show delivered or received text only on the statusPosition row.
                // Type 4 always shows sending, and type 5 shows the failure layout. Any other type
                // leaves both status views as an earlier bind left them.
                switch (item.getType()) {
                    case 2:
                        failLayout.setVisibility(View.GONE);
                        if (position != statusPosition) {
                            sendingText.setVisibility(View.GONE);
                        } else {
                            sendingText.setVisibility(View.VISIBLE);
                            sendingText.setText(itemView.getContext().getString(R.string.delivered));
                        }
                        break;
                    case 4:
                        sendingText.setText(itemView.getContext().getString(R.string.sending));
                        sendingText.setVisibility(View.VISIBLE);
                        failLayout.setVisibility(View.GONE);
                        break;
                    case 5:
                        failLayout.setVisibility(View.VISIBLE);
                        sendingText.setVisibility(View.GONE);
                        break;
                    case 6:
                        failLayout.setVisibility(View.GONE);
                        if (position != statusPosition) {
                            sendingText.setVisibility(View.GONE);
                        } else {
                            sendingText.setVisibility(View.VISIBLE);
                            sendingText.setText(itemView.getContext().getString(R.string.received));
                        }
                        break;
                }
            }

            // Both media views are hidden first, and each branch below shows again only the one it
            // uses.
            imMms.setVisibility(View.GONE);
            imgSticker.setVisibility(View.GONE);
            // MMS type 0 is plain text in a bubble: type 1 rows pass 1 to createBubble and other
            // rows pass 2, both with the caller's bubbleStyle.
            if (item.getTypeMMS() == 0) {
                Drawable bubbleDrawable;
                if (this.viewType == 1) {
                    bubbleDrawable = BubbleDrawableFactory
                            .createBubble(
                                    itemView.getContext(),
                                    1,
                                    bubbleStyle,
                                    tvContent);
                } else {
                    bubbleDrawable = BubbleDrawableFactory
                            .createBubble(
                                    itemView.getContext(),
                                    2,
                                    bubbleStyle,
                                    tvContent);
                }
                tvContent.setBackground(bubbleDrawable);
            } else if (item.getTypeMMS() == 4) {
                Drawable bubbleDrawable;
                // Type 4 matches type 0 for type 1 rows, but other rows get variant 3 with style
                // -1 in place of the caller's bubbleStyle.
                if (this.viewType == 1) {
                    bubbleDrawable = BubbleDrawableFactory
                            .createBubble(
                                    itemView.getContext(),
                                    1,
                                    bubbleStyle,
                                    tvContent);
                } else {
                    bubbleDrawable = BubbleDrawableFactory
                            .createBubble(
                                    itemView.getContext(),
                                    3,
                                    -1,
                                    tvContent);
                }
                tvContent.setBackground(bubbleDrawable);
            } else if (item.getTypeMMS() == 8) {
                // Only type 0 rows add the sticker to views.
                if (this.viewType == 0) {
                    views.add(imgSticker);
                }
                tvContent.setVisibility(View.GONE);
                imgSticker.setVisibility(View.VISIBLE);
                if (item.getBody() != null) {
                    // Only the first space-separated token of the body is used as the sticker
                    // source, and an empty first token skips the load.
                    String parse[] = item.getBody().split(" ");
                    if (parse[0] != null && !parse[0].equals("")) {
                        b.c.a.b_2 stickerRequest = l.c(itemView.getContext()).a(parse[0]).g();
                        stickerRequest.a_6(R.drawable.ic_download_sticker_os13);
                        stickerRequest.a(imgSticker);
                    }
                }
            } else {
                // Image, audio and any other MMS types reach this branch, and only type 0 rows add
                // imMms to views.
                if (this.viewType == 0) {
                    views.add(imMms);
                }
                tvContent.setVisibility(View.GONE);
                imMms.setVisibility(View.VISIBLE);
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imMms.getLayoutParams();
                // The sender value is compared against MIME type strings below.
                final String sender = item.getSender();
                // Type 1 needs both a link and a non-empty sender. GIFs load at wrap-content size,
                // while jpeg, jpg, bmp and png load as a bitmap and are sized in the callback. Any
                // other MIME type leaves imMms visible with no new image set.
                if (item.getTypeMMS() == 1 &&
                        item.getLinkMMS() != null &&
                        !item.getLinkMMS().isEmpty() &&
                        item.getSender() != null &&
                        !item.getSender().isEmpty()) {
                    // The background and colour filter are cleared so that an earlier bind's
                    // styling does not frame the photo.
                    imMms.setBackground(null);
                    imMms.setColorFilter(null);
                    if ("image/gif".equals(sender)) {
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        imMms.setLayoutParams(layoutParams);
                        l.c(itemView.getContext()).a(item.getLinkMMS()).h().a(imMms);
                    } else if ("image/jpeg".equals(sender) ||
                            "image/bmp".equals(sender) ||
                            "image/jpg".equals(sender) ||
                            "image/png".equals(sender)) {
                        b.c.a.c_2<String> builder = l
                                .c(itemView.getContext())
                                .a(item.getLinkMMS())
                                .g();
                        builder.a_7(maxBubbleWidth, 500);
                        builder.a_5((float) 0.1);
                        builder.a(new b.c.a.w.h.g_2<Bitmap>() {
                            @Override
                            public void a(Bitmap resource, b.c.a.w.g.c_2<? super Bitmap> glideAnimation) {
                                // A late image for a message this row no longer shows is dropped.
                                if (boundItem != item) return;
                                // layoutParams is the object captured at bind time, so the width
                                // becomes maxBubbleWidth and the height follows the bitmap's
                                // ratio.
                                layoutParams.width = maxBubbleWidth;
                                layoutParams.height = calcScaledHeight(resource);
                                imMms.setLayoutParams(layoutParams);
                                imMms.setImageBitmap(resource);
                            }
                        });
                    }
                } else if (item.getTypeMMS() == 5) {
                    imMms.setBackground(null);
                    imMms.setColorFilter(null);
                    if (item.getLinkMMS() != null && !item.getLinkMMS().isEmpty()) {
                        b.c.a.c_2<String> builder = l
                                .c(itemView.getContext())
                                .a(item.getLinkMMS())
                                .g();
                        builder.a_7(maxBubbleWidth, 500);
                        builder.a_5((float) 0.1);
                        builder.a(new b.c.a.w.h.g_2<Bitmap>() {
                            @Override
                            public void a(Bitmap resource, b.c.a.w.g.c_2<? super Bitmap> glideAnimation) {
                                if (boundItem != item) return;
                                layoutParams.width = maxBubbleWidth;
                                layoutParams.height = calcScaledHeight(resource);
                                imMms.setLayoutParams(layoutParams);
                                imMms.setImageBitmap(resource);
                            }
                        });
                    } else  if (item.getDataMMS() != null){
                        Bitmap bitmap = BubbleDrawableFactory.decodeBitmap(item.getDataMMS());
                        layoutParams.width = maxBubbleWidth;
                        layoutParams.height = calcScaledHeight(bitmap);
                        imMms.setLayoutParams(layoutParams);
                        imMms.setImageBitmap(bitmap);
                    }
                } else if (item.getTypeMMS() == 2 || item.getTypeMMS() == 6) {
                    if ((item.getLinkMMS() != null && !item.getLinkMMS().isEmpty() )|| item.getDataMMS() != null){
                        tvContent.setVisibility(View.VISIBLE);
                        lp.width = mmsWidth;
                        tvContent.setDrawSound(true);
                        if (this.viewType == 1) {
                            if (isPlay && positionPlay == position) {
                                tvContent.setSoundIcon(R.drawable.wave_pause, 1);
                            } else {
                                tvContent.setSoundIcon(R.drawable.wave_play, 1);
                            }
                        } else {
                            if (bubbleStyle == 0) {
                                tvContent.setDrawGradient(true);
                            } else {
                                tvContent.setDrawGradient(false);
                            }

                            if (isPlay && positionPlay == position) {
                                tvContent.setSoundIcon(R.drawable.wave_pause, 2);
                            } else {
                                tvContent.setSoundIcon(R.drawable.wave_play, 2);
                            }
                        }
                    }
                } else {
                    // Any other MMS type falls back to showing the body as text, with both media
                    // views hidden.
                    imMms.setVisibility(View.GONE);
                    imgSticker.setVisibility(View.GONE);
                    tvContent.setVisibility(View.VISIBLE);
                    if (item.getBody() != null) {
                        tvContent.setText(item.getBody());
                    }
                }
            }
        }catch (Exception e){
            // The error is only printed, so views set before the failure keep their new state and
            // later ones keep the old.
            e.printStackTrace();
        }
    }

    /**
     * Moves a type 1 row's content back to its unshifted position; type 0 rows are left as they
     * are.
     */
    @Override
    public void b(int position) {
        if (viewType == 1) {
            rlChange.scrollTo(0, 0);
        }
    }

    public ImageView getImMms() {
        return imMms;
    }

    public ImageView getImgSticker() {
        return imgSticker;
    }

    /**
     * Returns null for holders that are not view type 0.
     */
    public LinearLayout getFailLayout() {
        return failLayout;
    }

    public MessageView getTvContent() {
        return tvContent;
    }

}
