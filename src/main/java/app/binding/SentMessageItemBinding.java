/*
 * Abstract binding for the item_message_sent layout that holds eighteen views for one message row.
 * They include images, layout containers, a nested CustomRecyclerView, two MessageView instances
 * and text views, one of them a CustomTimeTextView. The constructor stores each view after
 * ViewDataBinding receives the root and local field count. The static helpers inflate the layout
 * with the default or a given component and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.view.CustomRecyclerView;
import com.zalrarex.text.ios.widget.view.CustomTimeTextView;
import com.zalrarex.text.ios.widget.view.MessageView;
import com.zalrarex.text.ios.widget.view.RoundImageView;

public abstract class SentMessageItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final ImageView bubbleImage;
    @NonNull
    public final ImageView tailImage;
    @NonNull
    public final RoundImageView photoImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout timeLayout;
    /**
     * The only list view in this row binding; nothing here sets an adapter on it.
     */
    @NonNull
    public final CustomRecyclerView recyclerView;
    @NonNull
    public final RelativeLayout bubbleLayout;
    @NonNull
    public final RelativeLayout quoteLayout;
    @NonNull
    public final RelativeLayout mediaLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final AppleTextView senderText;
    @NonNull
    public final MessageView messageView;
    /**
     * A second MessageView alongside messageView. Both share a type, so only argument position
     * separates them.
     */
    @NonNull
    public final MessageView replyMessageView;
    /**
     * Typed as CustomTimeTextView, unlike the other text fields, which are AppleTextView.
     */
    @NonNull
    public final CustomTimeTextView timeText;
    @NonNull
    public final AppleTextView statusText;
    @NonNull
    public final AppleTextView dateText;

    /**
     * Eighteen views arrive by position, and every field takes the name of the parameter it comes
     * from, so a subclass can match its casts to names directly.
     */
    protected SentMessageItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, ImageView statusImage, ImageView bubbleImage, ImageView tailImage, RoundImageView photoImage, LinearLayout contentLayout, LinearLayout timeLayout, CustomRecyclerView recyclerView, RelativeLayout bubbleLayout, RelativeLayout quoteLayout, RelativeLayout mediaLayout, RelativeLayout footerLayout, AppleTextView senderText, MessageView messageView, MessageView replyMessageView, CustomTimeTextView timeText, AppleTextView statusText, AppleTextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.statusImage = statusImage;
        this.bubbleImage = bubbleImage;
        this.tailImage = tailImage;
        this.photoImage = photoImage;
        this.contentLayout = contentLayout;
        this.timeLayout = timeLayout;
        this.recyclerView = recyclerView;
        this.bubbleLayout = bubbleLayout;
        this.quoteLayout = quoteLayout;
        this.mediaLayout = mediaLayout;
        this.footerLayout = footerLayout;
        this.senderText = senderText;
        this.messageView = messageView;
        this.replyMessageView = replyMessageView;
        this.timeText = timeText;
        this.statusText = statusText;
        this.dateText = dateText;
    }

    @NonNull
    public static SentMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component. root may be null, and then nothing is
        // attached whatever attachToRoot says.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SentMessageItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.item_message_sent through ViewDataBinding.inflateInternal and casts
        // the result, which assumes that layout yields this binding type.
        return (SentMessageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message_sent, root, attachToRoot, bindingComponent);
    }
}
