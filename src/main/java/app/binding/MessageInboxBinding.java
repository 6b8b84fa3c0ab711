/*
 * Exposes the views of a message inbox item: four ImageView icons, a content LinearLayout, a
 * CustomRecyclerView, four RelativeLayout bubbles, a name text, two MessageView widgets and a
 * CustomTimeTextView. An instance comes either from a subclass that passes found views to the
 * protected constructor, or from inflate, which builds R.layout.item_message_inbox and returns its
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalrarex.text.ios.R;

public abstract class MessageInboxBinding extends androidx.databinding.ViewDataBinding {

    /**
     * All fields here are final and set once in the constructor, in the same order as its
     * parameters, so adding a view means extending both the parameter list and the assignments.
     */
    public final android.widget.ImageView iconFirst;
    public final android.widget.ImageView iconSecond;
    public final android.widget.ImageView iconThird;
    public final android.widget.ImageView iconFourth;
    public final LinearLayout contentRow;
    public final com.zalrarex.text.ios.widget.view.CustomRecyclerView recyclerView;
    public final RelativeLayout bubbleLeft;
    public final RelativeLayout bubbleRight;
    public final RelativeLayout bubbleTop;
    public final RelativeLayout bubbleBottom;
    public final com.zalrarex.text.ios.widget.AppleTextView textName;
    public final com.zalrarex.text.ios.widget.view.MessageView messageFirst;
    public final com.zalrarex.text.ios.widget.view.MessageView messageSecond;
    public final com.zalrarex.text.ios.widget.view.CustomTimeTextView timeText;

    protected MessageInboxBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        android.widget.ImageView iconFirst,
        android.widget.ImageView iconSecond,
        android.widget.ImageView iconThird,
        android.widget.ImageView iconFourth,
        LinearLayout contentRow,
        com.zalrarex.text.ios.widget.view.CustomRecyclerView recyclerView,
        RelativeLayout bubbleLeft,
        RelativeLayout bubbleRight,
        RelativeLayout bubbleTop,
        RelativeLayout bubbleBottom,
        com.zalrarex.text.ios.widget.AppleTextView textName,
        com.zalrarex.text.ios.widget.view.MessageView messageFirst,
        com.zalrarex.text.ios.widget.view.MessageView messageSecond,
        com.zalrarex.text.ios.widget.view.CustomTimeTextView timeText
    ) {
        // ViewDataBinding must be set up before the fields. localFieldCount is the number of
        // observable fields the base class watches for this binding.
        super(bindingComponent, root, localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.contentRow = contentRow;
        this.recyclerView = recyclerView;
        this.bubbleLeft = bubbleLeft;
        this.bubbleRight = bubbleRight;
        this.bubbleTop = bubbleTop;
        this.bubbleBottom = bubbleBottom;
        this.textName = textName;
        this.messageFirst = messageFirst;
        this.messageSecond = messageSecond;
        this.timeText = timeText;
    }

    public static MessageInboxBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot
    ) {
        // Fills in DataBindingUtil's default binding component so callers need not pass one; the
        // deprecated four-argument form does the inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageInboxBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object bindingComponent
    ) {
        // inflateInternal inflates item_message_inbox through DataBindingUtil and returns the
        // binding cast to MessageInboxBinding. With attachToRoot false, root only supplies layout
        // parameters, which is the usual choice when a RecyclerView will attach the item itself.
        return androidx.databinding.ViewDataBinding.inflateInternal(
            inflater,
            R.layout.item_message_inbox,
            root,
            attachToRoot,
            bindingComponent
        );
    }
}
