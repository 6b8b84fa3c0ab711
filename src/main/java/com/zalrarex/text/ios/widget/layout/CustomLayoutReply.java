/*
 * Shows one message thread's sender and body on a card inside a scroll view and turns taps, upward
 * swipes and scroll gestures into calls on a ReplyListener. Only the three-argument constructor
 * inflates the binding and wires behavior; the other constructors leave the binding unset. The
 * card animates in and starts scrolled to the bottom; scrolling it back up past a threshold opens
 * the thread and fades the card out, while a tap or an upward swipe also ends in onReplyClick.
 * Opening the thread notifies the listener and launches SplashActivity with the thread id.
 */
package com.zalrarex.text.ios.widget.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.main_os13.SplashActivity;
import com.zalrarex.text.ios.widget.view.ScrollViewExt;

import app.binding.PopupBinding;
import app.model.MessageThreadItem;

public class CustomLayoutReply extends LinearLayout {

    private PopupBinding binding;
    private Context context;
    private MessageThreadItem notification;
    /**
     * Taken from the notification in setUpView and sent to SplashActivity by openThread; it stays
     * 0 if the notification is null.
     */
    private long threadId;
    private Animation outAnimation;
    private ReplyListener listener;
    private float touchStartY;
    private int scrollY;
    /**
     * Set once scrollY reaches the height_view_scroll dimension and cleared when the open-and-fade
     * fires, so the card must reach the bottom again before another upward scroll can trigger it.
     */
    private boolean hideOnScroll;

    public CustomLayoutReply(Context context) {
        super(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        binding.imLayoutClose.setOnClickListener(this::onClickOpen);
        binding.cardView.setOnTouchListener(this::onTouchReply);
        // outAnimation is only created by setUpView when a notification is present, which is why
        // the constructor calls initViews before bindListeners.
        if (outAnimation != null) {
            outAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onReplyClick();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    private void bindScrollListener() {
        // Posted, so the scroll to the bottom runs after this method has installed the listener
        // below and after layout has given the content its height.
        scheduleScrollToBottom();
        binding.scroll.setScrollViewListener(new ScrollViewExt.ScrollViewListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                CustomLayoutReply.this.scrollY = scrollY;
                float ratio = getResources().getDimension(R.dimen.height_view_scroll);
                // With ratio 300 px, scrollY 300 gives scale 1.0, 150 gives 1.035 and 0 gives
                // 1.07, so the card grows as it is scrolled up; scrollY / ratio is float division
                // because ratio is a float.
                float scaleRatio = 1 + (float) (1 - scrollY / ratio) * 0.07F;
                binding.cardView.setScaleY(scaleRatio);
                binding.cardView.setScaleX(scaleRatio);
                // Fires only after an earlier scroll armed hideOnScroll; clearing it here keeps
                // further scroll events during the fade from opening the thread again.
                if (scrollY < 100 && hideOnScroll) {
                    openThread();
                    hideOnScroll = false;
                    final Animation collapseAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
                    collapseAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            listener.onReplyClick();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    binding.cardView.startAnimation(collapseAnimation);
                } else if (scrollY >= ratio) {
                    hideOnScroll = true;
                }
            }

            @Override
            public void onScrollStopped() {
                // A scroll that stops at 100 px or more snaps back to the bottom; one that stops
                // lower is left in place.
                if (scrollY >= 100) {
                    scheduleScrollToBottom();
                }
            }
        });
        binding.cardView.setOnClickListener(this::onClickReply);
    }

    private void initViews() {
        setUpView();
        bindScrollListener();
    }

    /**
     * A tap notifies the listener first, then opens the thread, which calls onOpenThread and
     * starts the activity.
     */
    private void onClickReply(View view) {
        listener.onReplyClick();
        openThread();
    }

    private boolean onTouchReply(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float y = event.getY();
                float yDif = touchStartY - y;
                // Positive yDif means the finger moved up; more than 20 px counts as a swipe, for
                // example down at 150 and up at 120 gives 30, and plays outAnimation, whose end
                // calls onReplyClick.
                if (yDif > 20) {
                    binding.cardView.startAnimation(outAnimation);
                    return true;
                }
                break;
        }
        // Returning false lets the card's own touch handling run, so a plain tap reaches its click
        // listener; the clickable card still takes the down event, so up and cancel arrive here.
        return false;
    }

    public void setUpView() {
        if (notification != null) {
            Animation inAnimation = AnimationUtils.loadAnimation(context, R.anim.top_in_os13);
            outAnimation = AnimationUtils.loadAnimation(context, R.anim.top_out_os13);
            binding.cardView.startAnimation(inAnimation);

            threadId = notification.getThreadId();
            // The name falls back to the phone number, then to the unknown string; the body falls
            // back to the unknown string when null.
            if (notification.getName().isEmpty()) {
                if (notification.getNumberPhone() != null) {
                    binding.tvLayoutName.setText(notification.getNumberPhone());
                } else {
                    binding.tvLayoutName.setText(getContext().getString(R.string.unknown));
                }
            } else {
                binding.tvLayoutName.setText(notification.getName());
            }
            if (notification.getBody() != null) {
                binding.tvLayoutContent.setText(notification.getBody());
            } else {
                binding.tvLayoutContent.setText(getContext().getString(R.string.unknown));
            }
        }
    }

    public void openThread() {
        listener.onOpenThread();
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("KEY_THREAD_ID", threadId);
        intent.putExtra("KEY_FROM_NOTIFICATION", false);
        // Needed because starting an activity from a context that is not an Activity requires a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public CustomLayoutReply(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayoutReply(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomLayoutReply(Context context, MessageThreadItem notification, ReplyListener listener) {
        super(context);
        this.context = context;
        this.notification = notification;
        this.listener = listener;
        binding = PopupBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        initViews();
        bindListeners();
    }

    /**
     * The close icon only notifies the listener; unlike onClickReply it does not open the thread.
     */
    private void onClickOpen(View view) {
        listener.onReplyClick();
    }

    private void scrollToBottom() {
        binding.scroll.fullScroll(View.FOCUS_DOWN);
    }

    private void scheduleScrollToBottom() {
        binding.scroll.post(CustomLayoutReply.this::scrollToBottom);
    }

    public interface ReplyListener {
        void onReplyClick();

        void onOpenThread();
    }
}
