/*
 * Shows a full-screen overlay for one long-pressed message: a styled copy of its bubble placed
 * from the touch point, a row of reaction icons above it, and an action list animated with
 * slide_from_below_os13. The constructor inflates and binds the layout, then runs setupBubble to
 * style and position the views and setupAnimations to start animations and wire listeners; both
 * read the bound fields, so that order is required. Every tap goes through onClick, which handles
 * copy and share itself or passes the rest to the caller's ItemActionListener, and then dismisses
 * the dialog.
 */
package com.zalrarex.text.ios.dialog_os13;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrarex.text.ios.AppConstants;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.theme.ThemeManager;
import com.zalrarex.text.ios.model.ItemSelection;
import com.zalrarex.text.ios.prefs.PrefsManager;
import com.zalrarex.text.ios.util.BubbleDrawableFactory;
import com.zalrarex.text.ios.util.DimensionUtils;
import com.zalrarex.text.ios.widget.view.MessageView;

import java.util.Objects;

public class LikeItemDialogOS13 extends Dialog implements View.OnClickListener {
    /**
     * A value of 1 selects bubble kind 1 and the sent text colour. Any other value takes the
     * received branch in setupBubble.
     */
    private int messageType;
    RelativeLayout relativeCopy;
    RelativeLayout relativeDelete;
    RelativeLayout relativeOther;
    RelativeLayout relativeShare;
    RelativeLayout relativeForward;
    RelativeLayout relativeInformation;
    LinearLayout linearReaction;
    MessageView txtItemMessageDialog;
    LinearLayout relativeBottom;
    RelativeLayout relativeTouch;
    ImageView imgLike;
    ImageView imgLove;
    ImageView imgUnLike;
    ImageView imgHaha;
    ImageView imgCham;
    ImageView imgQuestion;
    TextView txtCopy;
    TextView txtDelete;
    TextView txtOther;
    TextView txtShare;
    TextView txtInfo;
    TextView txtForward;
    private ItemSelection message;
    /**
     * Pixel position that anchors both vertical margins and the bubble's left margin.
     */
    private Point touchPoint;
    private ItemActionListener actionListener;
    private Activity activity;
    /**
     * Filled by setupBubble before the layout listener reads it to cap the bubble's top margin.
     */
    private int screenHeight;

    /**
     * setContentView must come before ButterKnife.bind so the views exist to bind. Both setup
     * calls must come after binding, since they dereference the bound fields.
     */
    public LikeItemDialogOS13(@NonNull Context context, Activity activity, Point touchPoint, ItemSelection message, int typeMessage) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_like_copy);
        ButterKnife.bind(this);
        this.touchPoint = touchPoint;
        this.activity = activity;
        this.message = message;
        this.messageType = typeMessage;
        setupBubble();
        setupAnimations();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupAnimations() {
        Animation animation1 = AnimationUtils.loadAnimation(AppController.getInstance(),
                R.anim.custom_animation_reaction_os13);
        Animation animation2 = AnimationUtils.loadAnimation(AppController.getInstance(),
                R.anim.slide_from_below_os13);
        // Any touch on this area closes the dialog. Returning false leaves the event unconsumed.
        relativeTouch.setOnTouchListener((view, motionEvent) -> {
            dismiss();
            return false;
        });

        relativeBottom.startAnimation(animation2);

        // One Animation instance drives all six reaction icons, so they play in step.
        imgLike.startAnimation(animation1);
        imgLove.startAnimation(animation1);
        imgHaha.startAnimation(animation1);
        imgUnLike.startAnimation(animation1);
        imgCham.startAnimation(animation1);
        imgQuestion.startAnimation(animation1);
        // Every icon and action row shares onClick, which tells them apart by view id.
        imgLike.setOnClickListener(this);
        imgLove.setOnClickListener(this);
        imgHaha.setOnClickListener(this);
        imgUnLike.setOnClickListener(this);
        imgCham.setOnClickListener(this);
        imgQuestion.setOnClickListener(this);

        relativeCopy.setOnClickListener(this);
        relativeDelete.setOnClickListener(this);
        relativeOther.setOnClickListener(this);
        relativeShare.setOnClickListener(this);
        relativeForward.setOnClickListener(this);
        relativeInformation.setOnClickListener(this);
    }


    private void setupBubble() {
        int colorBubble = PrefsManager.getInstance(getContext()).getInt("ID_BUBBLE", Color.WHITE);
        int colorTextSend = ThemeManager.getInstance().getSentTextColor();
        int colorTextReceive = ThemeManager.getInstance().getReceivedTextColor();
        // Only the custom theme restyles the action list, reaction row and labels. The numbers are
        // handed to applyBackground as they are.
        if (ThemeManager.getInstance().getTheme().equals(AppConstants.THEME_CUSTOM)) {
            ThemeManager.getInstance().applyBackground(relativeBottom, ThemeManager.getInstance().getBackgroundColor(), 16);
            ThemeManager.getInstance().applyBackground(linearReaction, ThemeManager.getInstance().getBackgroundColor(), 64);
            ThemeManager.getInstance().applyTextColor(ThemeManager.getInstance().getTextColor(),
                    new TextView[]{txtCopy, txtOther, txtDelete, txtForward, txtInfo, txtShare});
        }
        // Screen height is read from the activity's display, so it is available before the dialog
        // is laid out.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        txtItemMessageDialog.setText(message.getBody());
        RelativeLayout.LayoutParams layoutParamsReaction = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Starts at touch y plus height_below_reaction; the layout listener may later shift it.
        // getDimension returns pixels, and the int cast truncates them.
        layoutParamsReaction.topMargin = (int) (touchPoint.y + getContext().getResources().getDimension(R.dimen.height_below_reaction));
        layoutParamsReaction.addRule(RelativeLayout.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams layoutParamsMessage = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsMessage.leftMargin = touchPoint.x;
        if (messageType == 1) {
            txtItemMessageDialog.setBackground(BubbleDrawableFactory.createBubble(getContext(), 1, colorBubble, txtItemMessageDialog));
            txtItemMessageDialog.setTextColor(colorTextSend);
            layoutParamsMessage.rightMargin = (int) getContext().getResources().getDimension(R.dimen.right_margin_sms_you);

        } else {
            // MMS type 4 gets bubble kind 3 in plain white and ignores the saved bubble colour.
            if (message.getTypeMMS() == 4) {
                txtItemMessageDialog.setBackground(BubbleDrawableFactory.createBubble(getContext(), 3, Color.WHITE, txtItemMessageDialog));
            } else {
                txtItemMessageDialog.setBackground(BubbleDrawableFactory.createBubble(getContext(), 2, colorBubble, txtItemMessageDialog));
            }

            txtItemMessageDialog.setTextColor(colorTextReceive);
            layoutParamsMessage.rightMargin = (int) getContext().getResources().getDimension(R.dimen._8sdp);
        }

        // Once the bubble is measured, keep it on screen and move the reaction bar along with it
        txtItemMessageDialog.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Passes where the bubble has no height yet are skipped. The listener is removed
                // only after a real measurement, so the margins are adjusted exactly once.
                if (txtItemMessageDialog.getMeasuredHeight() > 0) {
                    txtItemMessageDialog.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int marginTopBottomReaction = txtItemMessageDialog.getMeasuredHeight();
                    // The cap is the lowest top margin that keeps the whole bubble above the test
                    // dimension. With screen 1920, test 200 and bubble height 300, the cap is
                    // 1420.
                    int marginTopLayoutReactionMax = (int) (screenHeight - getContext().getResources().getDimension(R.dimen.test) - marginTopBottomReaction);
                    layoutParamsMessage.topMargin = (int) (touchPoint.y + getContext().getResources().getDimension(R.dimen.height_item_list_message) + getContext().getResources().getDimension(R.dimen.height_below_reaction));
                    // Example with touch y 1500, item height 60, below-reaction 40 and the cap
                    // 1420: message is 1600, which is over the cap by 180. The reaction row moves
                    // from 1540 to 1360, the message is pinned at 1420, and the status bar
                    // subtraction below leaves it at 1360 when the bar is 60.
                    if (layoutParamsMessage.topMargin > marginTopLayoutReactionMax) {
                        layoutParamsReaction.topMargin = layoutParamsReaction.topMargin - (layoutParamsMessage.topMargin - marginTopLayoutReactionMax);
                        layoutParamsMessage.topMargin = marginTopLayoutReactionMax;
                    } else {
                        // Both margins gain the status bar height here and the message loses it
                        // again below, so in this branch only the reaction row ends up shifted
                        // down by the bar.
                        layoutParamsMessage.topMargin += DimensionUtils.getStatusBarHeight(getContext());
                        layoutParamsReaction.topMargin += DimensionUtils.getStatusBarHeight(getContext());

                    }
                    layoutParamsMessage.topMargin -= DimensionUtils.getStatusBarHeight(getContext());
                    txtItemMessageDialog.setLayoutParams(layoutParamsMessage);
                    linearReaction.setLayoutParams(layoutParamsReaction);
                }
            }
        });
    }

    /**
     * Set this before the user can tap delete, other, a reaction, forward or information, because
     * onClick calls the listener without a null check.
     */
    public void setActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_copy:
                // Copies the raw message body under the label "copied". If no clipboard service is
                // returned, nothing is copied, but the dialog still closes.
                ClipboardManager clipboard =
                        (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip =
                        ClipData.newPlainText("copied", message.getBody());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                break;
            case R.id.relative_delete:
                actionListener.deleteMessage(message.getId(), message.getTypeMMS());
                break;
            // Dismisses first and returns, so the caller's options open after this dialog is gone
            // and the shared dismiss below is skipped.
            case R.id.relative_other:
                dismiss();
                actionListener.showOtherOptions();
                return;
            case R.id.img_like:
                actionListener.react("like", message.getId());
                break;
            case R.id.img_love:
                actionListener.react("love", message.getId());
                break;
            case R.id.img_unlike:
                actionListener.react("unlike", message.getId());
                break;
            case R.id.img_haha:
                actionListener.react("haha", message.getId());
                break;
            case R.id.img_cham:
                actionListener.react("cham_os13", message.getId());
                break;
            case R.id.img_question:
                actionListener.react("question", message.getId());
                break;
            case R.id.relative_forward:
                // Forwards the text shown in the bubble, which was set from the message body in
                // setupBubble.
                actionListener.forward(txtItemMessageDialog.getText().toString());
                break;
            case R.id.relative_information:
                actionListener.showInformation();
                break;
            case R.id.relative_share:
                // startActivity can throw, for example ActivityNotFoundException. The exception is
                // printed, and the dialog is still dismissed.
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, message.getBody());
                    getContext().startActivity(Intent.createChooser(sendIntent, "Share ..."));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Clicks from any other view leave the dialog open.
            default:
                return;
        }
        // Reached after copy, delete, each reaction, forward, information and share.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent background with a MATCH_PARENT window lets the overlay layout span the
        // whole screen. requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Actions the dialog leaves to its caller. react receives one of like, love, unlike, haha,
     * cham_os13 or question, together with the message id.
     */
    public interface ItemActionListener {
        void react(String action, long idMessage);

        void deleteMessage(long idMessage, int typeMms);

        void forward(String body);

        void showInformation();

        void showOtherOptions();
    }
}
