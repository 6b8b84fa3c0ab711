/*
 * Abstract binding for the view_messeage layout that holds seventeen views: a ConstraintLayout
 * root, six images, three RelativeLayout columns, three MessageView instances, three text views
 * and a divider. The constructor only stores what a concrete subclass resolves, after
 * ViewDataBinding receives the root and local field count. The two static helpers inflate the
 * layout and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.view.MessageView;

public abstract class MessageViewBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ImageView imageBg;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final RelativeLayout leftLayout;
    @NonNull
    public final RelativeLayout centerLayout;
    @NonNull
    public final RelativeLayout rightLayout;
    /**
     * messageView sits next to incomingMessageView and outgoingMessageView. All three share the
     * MessageView type, so only the constructor argument position tells them apart.
     */
    @NonNull
    public final MessageView messageView;
    @NonNull
    public final AppleTextView titleText;
    @NonNull
    public final AppleTextView bodyText;
    @NonNull
    public final MessageView incomingMessageView;
    @NonNull
    public final MessageView outgoingMessageView;
    @NonNull
    public final AppleTextView timeText;
    @NonNull
    public final View dividerView;

    /**
     * Seventeen views arrive by position after localFieldCount. Subclasses must cast their
     * bindings slots in exactly this order, because neighbouring arguments of the same type would
     * still compile if swapped.
     */
    protected MessageViewBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView avatarImage, ImageView iconImage, ImageView statusImage, ImageView leftImage, ImageView rightImage, ImageView thumbImage, RelativeLayout leftLayout, RelativeLayout centerLayout, RelativeLayout rightLayout, MessageView messageView, AppleTextView titleText, AppleTextView bodyText, MessageView incomingMessageView, MessageView outgoingMessageView, AppleTextView timeText, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.statusImage = statusImage;
        this.rightImage = leftImage;
        this.imageBg = rightImage;
        this.thumbImage = thumbImage;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.messageView = messageView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.incomingMessageView = incomingMessageView;
        this.outgoingMessageView = outgoingMessageView;
        this.timeText = timeText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static MessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers supply only the inflater, parent
        // and attach flag.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageViewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.view_messeage through ViewDataBinding.inflateInternal. The cast to
        // MessageViewBinding assumes that layout yields this binding type.
        return (MessageViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_messeage, root, attachToRoot, bindingComponent);
    }
}
