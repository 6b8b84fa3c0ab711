/*
 * Shows a long-pressed message again, with a row of six reaction icons and a menu for copy,
 * delete, forward, information, other and share. The constructor binds the views and stores the
 * anchor point, message and side. It then styles the bubble, sets its first positions and starts
 * the animations. Final positions are set once the bubble is measured, in a one-shot layout
 * listener that keeps the bubble on screen and moves the reaction row with it. Each click hands
 * its result to the MessageActionListener and closes the dialog, and a touch on the touch layout
 * also closes it.
 */
package dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;
import com.zalrarex.text.ios.widget.view.MessageView;

import prefs.PreferenceStore;

import app.settings.AppConstants;

import app.sms.ThemeManager;

import app.contacts3.ImageUtils;
import app.contacts3.ScreenUtils;
import app.contacts3.ViewUtils;

public class MessageActionDialog extends Dialog implements View.OnClickListener {
    /**
     * The message being acted on. Reactions are written into it directly before the listener
     * receives it.
     */
    private Phase6ItemMessage message;
    RelativeLayout copyLayout;
    TextView copyText;
    RelativeLayout deleteLayout;
    TextView deleteText;
    RelativeLayout forwardLayout;
    TextView forwardText;
    ImageView hahaImage;
    LinearLayout blurLayout;
    TextView infoText;
    RelativeLayout informationLayout;
    ImageView chamImage;
    ImageView likeImage;
    MessageView messageView;
    RelativeLayout otherLayout;
    TextView otherText;
    ImageView questionImage;
    LinearLayout reactionLayout;
    TextView shareText;
    RelativeLayout shareLayout;
    ImageView unlikeImage;
    RelativeLayout touchLayout;
    ImageView loveImage;
    /**
     * The screen position the layout is built from. Its x becomes the bubble's left margin, and
     * its y is the base of both top margins.
     */
    private Point anchorPoint;
    private MessageActionListener listener;
    /**
     * Captured in setupMessage and read later by the layout listener.
     */
    private int screenHeight;
    /**
     * A value of 1 selects the incoming bubble style and inbox text color. Any other value selects
     * the sent styles.
     */
    private int side;

    public interface MessageActionListener {
        void onForward(String str);

        void onReaction(String str, Phase6ItemMessage phase6ItemMessage);

        void onInformation();

        /**
         * Receives the message's id, MMS flag and status exactly as its getters return them.
         */
        void onDelete(long id, int i, int i2);

        void onOther();
    }

    public MessageActionDialog(Context context, Point point, Phase6ItemMessage phase6ItemMessage, int i) {
        super(context);
        requestWindowFeature(1);
        // setContentView must run first, because every findViewById below searches this layout.
        setContentView(R.layout.custom_dialog_like_copy);
        this.copyLayout = (RelativeLayout) findViewById(R.id.relative_copy);
        this.deleteLayout = (RelativeLayout) findViewById(R.id.relative_delete);
        this.otherLayout = (RelativeLayout) findViewById(R.id.relative_other);
        this.shareLayout = (RelativeLayout) findViewById(R.id.relative_share);
        this.forwardLayout = (RelativeLayout) findViewById(R.id.relative_forward);
        this.informationLayout = (RelativeLayout) findViewById(R.id.relative_information);
        this.reactionLayout = (LinearLayout) findViewById(R.id.linear_reaction);
        this.messageView = (MessageView) findViewById(R.id.tv_item_message_sms);
        this.blurLayout = (LinearLayout) findViewById(R.id.relative_blur);
        this.touchLayout = (RelativeLayout) findViewById(R.id.relative_touch);
        this.likeImage = (ImageView) findViewById(R.id.img_like);
        this.loveImage = (ImageView) findViewById(R.id.img_love);
        this.unlikeImage = (ImageView) findViewById(R.id.img_unlike);
        this.hahaImage = (ImageView) findViewById(R.id.img_haha);
        this.chamImage = (ImageView) findViewById(R.id.img_cham);
        this.questionImage = (ImageView) findViewById(R.id.img_question);
        this.copyText = (TextView) findViewById(R.id.txt_copy);
        this.deleteText = (TextView) findViewById(R.id.txt_delete);
        this.otherText = (TextView) findViewById(R.id.txt_other);
        this.shareText = (TextView) findViewById(R.id.txt_share);
        this.infoText = (TextView) findViewById(R.id.txt_info);
        this.forwardText = (TextView) findViewById(R.id.txt_forward);
        // All three values must be stored before setupMessage, which reads each of them.
        this.anchorPoint = point;
        this.message = phase6ItemMessage;
        this.side = i;
        setupMessage();
        setupAnimations();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private void setupAnimations() {
        // One reaction Animation instance is shared by all six icons, so they animate together.
        // The blur layout gets its own slide animation.
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.custom_animation_reaction_os13);
        Animation loadAnimation2 = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_below_os13);
        // Any touch on the touch layout closes the dialog.
        this.touchLayout.setOnTouchListener((view, event) -> onTouchOutside(view, event));
        this.blurLayout.startAnimation(loadAnimation2);
        this.likeImage.startAnimation(loadAnimation);
        this.loveImage.startAnimation(loadAnimation);
        this.hahaImage.startAnimation(loadAnimation);
        this.unlikeImage.startAnimation(loadAnimation);
        this.chamImage.startAnimation(loadAnimation);
        this.questionImage.startAnimation(loadAnimation);
        // All twelve clickable views go to onClick, which dispatches on the view id.
        this.likeImage.setOnClickListener(this);
        this.loveImage.setOnClickListener(this);
        this.hahaImage.setOnClickListener(this);
        this.unlikeImage.setOnClickListener(this);
        this.chamImage.setOnClickListener(this);
        this.questionImage.setOnClickListener(this);
        this.copyLayout.setOnClickListener(this);
        this.deleteLayout.setOnClickListener(this);
        this.otherLayout.setOnClickListener(this);
        this.shareLayout.setOnClickListener(this);
        this.forwardLayout.setOnClickListener(this);
        this.informationLayout.setOnClickListener(this);
    }

    private void setupMessage() {
        // If no bubble id is stored, -1 is used and passed on unchanged to
        // ImageUtils.getBubbleDrawable.
        int bubbleId = PreferenceStore.getInstance(getContext()).getInt("ID_BUBBLE", -1);
        int primaryTextColor = ThemeManager.getInstance().getInboxTextColor();
        int secondaryTextColor = ThemeManager.getInstance().getSentTextColor();
        // The menu and reaction row get rounded backgrounds in the theme background color, and the
        // menu labels get the icon color, only in the optionOne theme category.
        if (ThemeManager.getInstance().getCategory().equals(AppConstants.optionOne)) {
            ThemeManager.getInstance().setRoundedStrokeBackground(this.blurLayout, ThemeManager.getInstance().getBackgroundColor(), 16);
            ThemeManager.getInstance().setRoundedStrokeBackground(this.reactionLayout, ThemeManager.getInstance().getBackgroundColor(), 64);
            ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getIconColor(), this.copyText, this.otherText, this.deleteText, this.forwardText, this.infoText, this.shareText);
        }
        this.screenHeight = ViewUtils.getScreenHeight();
        this.messageView.setText(this.message.getBody());
        // The reaction row starts height_below_reaction below the anchor and is centred
        // horizontally (rule 14 is CENTER_HORIZONTAL). The value -2 means WRAP_CONTENT.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.topMargin = (int) (this.anchorPoint.y + getContext().getResources().getDimension(R.dimen.height_below_reaction));
        layoutParams.addRule(14);
        final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
        // The bubble starts at the anchor's x, and its right margin depends on side.
        layoutParams2.leftMargin = this.anchorPoint.x;
        if (this.side == 1) {
            this.messageView.setBackground(ImageUtils.getBubbleDrawable(getContext(), 1, bubbleId, this.messageView));
            this.messageView.setTextColor(primaryTextColor);
            layoutParams2.rightMargin = (int) getContext().getResources().getDimension(R.dimen.right_margin_sms_you);
        } else {
            // Outgoing messages of type 4 get bubble style 3 with no custom bubble id. Other
            // outgoing messages use style 2 with the stored id.
            if (this.message.getType() == 4) {
                this.messageView.setBackground(ImageUtils.getBubbleDrawable(getContext(), 3, -1, this.messageView));
            } else {
                this.messageView.setBackground(ImageUtils.getBubbleDrawable(getContext(), 2, bubbleId, this.messageView));
            }
            this.messageView.setTextColor(secondaryTextColor);
            layoutParams2.rightMargin = (int) getContext().getResources().getDimension(com.intuit.sdp.R.dimen._8sdp);
        }
        // The bubble's height is known only after layout, so the final top margins are computed
        // here rather than above.
        this.messageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Passes with zero height are ignored. The first pass with a real height removes
                // the listener, so the margins are adjusted only once.
                if (MessageActionDialog.this.messageView.getMeasuredHeight() > 0) {
                    MessageActionDialog.this.messageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int measuredHeight = MessageActionDialog.this.messageView.getMeasuredHeight();
                    // Lowest top margin at which the bubble still fits on screen
                    int dimension = (int) (MessageActionDialog.this.screenHeight - MessageActionDialog.this.getContext().getResources().getDimension(R.dimen.test) - measuredHeight);
                    // The preferred bubble top is the anchor y plus one list item's height plus
                    // the reaction gap.
                    layoutParams2.topMargin = (int) (MessageActionDialog.this.anchorPoint.y + MessageActionDialog.this.getContext().getResources().getDimension(R.dimen.height_item_list_message) + MessageActionDialog.this.getContext().getResources().getDimension(R.dimen.height_below_reaction));
                    RelativeLayout.LayoutParams layoutParams3 = layoutParams2;
                    int i = layoutParams3.topMargin;
                    // If the bubble would run past the bottom, it is pinned at the limit and the
                    // reaction row is pulled up by the same overflow. Example: screenHeight 2000,
                    // test 100 and height 300 give a limit of 1600. An anchor y of 1500 with item
                    // 150 and gap 50 gives 1700, so the row moves from 1550 to 1450 and the bubble
                    // goes to 1600.
                    if (i > dimension) {
                        layoutParams.topMargin -= i - dimension;
                        layoutParams3.topMargin = dimension;
                    } else {
                        // Otherwise both views move down by the status bar height.
                        layoutParams3.topMargin = i + ScreenUtils.getStatusBarHeight(MessageActionDialog.this.getContext());
                        layoutParams.topMargin += ScreenUtils.getStatusBarHeight(MessageActionDialog.this.getContext());
                    }
                    // Subtracting the status bar height leaves an unclamped bubble at its
                    // preferred top, and a clamped one that far above the limit. With a 60 px bar,
                    // the example bubble ends at 1540.
                    layoutParams2.topMargin -= ScreenUtils.getStatusBarHeight(MessageActionDialog.this.getContext());
                    MessageActionDialog.this.messageView.setLayoutParams(layoutParams2);
                    MessageActionDialog.this.reactionLayout.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        int id = view.getId();
        // Each reaction writes its key into the message first, then passes the same key and
        // message to the listener.
        if (id == R.id.img_cham) {
                this.message.setReaction("cham_os13");
                this.listener.onReaction("cham_os13", this.message);
                dismiss();
        } else if (id == R.id.img_haha) {
                this.message.setReaction("haha");
                this.listener.onReaction("haha", this.message);
                dismiss();
        } else if (id == R.id.img_like) {
                this.message.setReaction("like");
                this.listener.onReaction("like", this.message);
                dismiss();
        } else if (id == R.id.img_love) {
                this.message.setReaction("love");
                this.listener.onReaction("love", this.message);
                dismiss();
        } else if (id == R.id.img_question) {
                this.message.setReaction("question");
                this.listener.onReaction("question", this.message);
                dismiss();
        } else if (id == R.id.img_unlike) {
                this.message.setReaction("unlike");
                this.listener.onReaction("unlike", this.message);
                dismiss();
        } else if (id == R.id.relative_copy) {
                // Copies the message body, not the bubble text. If the clipboard service is
                // missing, the copy is skipped but the dialog still closes.
                ClipData newPlainText = ClipData.newPlainText("copied", this.message.getBody());
                ClipboardManager systemService = (ClipboardManager) getContext().getSystemService("clipboard");
                if (systemService != null) {
                    systemService.setPrimaryClip(newPlainText);
                }
                dismiss();
        } else if (id == R.id.relative_delete) {
                this.listener.onDelete(this.message.getId(), this.message.getMmsFlag(), this.message.getStatus());
                dismiss();
        } else if (id == R.id.relative_forward) {
                // Forwards the text shown in the bubble, which setupMessage filled from the
                // message body.
                this.listener.onForward(this.messageView.getText().toString());
                dismiss();
        } else if (id == R.id.relative_information) {
                this.listener.onInformation();
                dismiss();
        } else if (id == R.id.relative_other) {
                // Here the dialog closes before onOther runs, unlike the other branches.
                dismiss();
                this.listener.onOther();
        } else if (id == R.id.relative_share) {
                // A failure to start the share chooser is only logged, and the dialog closes
                // either way.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", this.message.getBody());
                    getContext().startActivity(Intent.createChooser(intent, "Share ..."));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A transparent, full-screen window lets the layout and its touch layout cover the whole
        // screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -1);
    }

    private boolean onTouchOutside(View view, MotionEvent motionEvent) {
        dismiss();
        // Returns false, so the touch is not consumed even though dismissal has started.
        return false;
    }

    /**
     * Every branch of onClick except copy and share calls the listener without a null check, so
     * this must be called before those views can be tapped.
     */
    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }
}
