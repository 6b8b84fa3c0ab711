/*
 * Holds final references to twenty-three views of a screen: two CardViews, an EditText, two
 * ImageViews, a ConstraintLayout, three LinearLayouts, five RelativeLayouts, a SquareViewGroup,
 * three RecyclerViews and five AppleTextViews. It has no inflate method. A subclass passes every
 * view to the protected constructor, which forwards the root, the component and the local field
 * count to ViewDataBinding and then stores each argument in the field at the same position.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cvStyle;
    @NonNull
    public final androidx.cardview.widget.CardView cvType;
    @NonNull
    public final android.widget.EditText edtEmoji;
    @NonNull
    public final android.widget.ImageView imDeleteEmoji;
    /**
     * Typed ImageView and filled from the imageRight argument.
     */
    @NonNull
    public final android.widget.ImageView layoutRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.LinearLayout layoutContent;
    @NonNull
    public final android.widget.LinearLayout linearLayoutFail;
    @NonNull
    public final android.widget.RelativeLayout layoutPreview;
    @NonNull
    public final com.zalrarex.text.ios.widget.SquareViewGroup layoutBackground;
    @NonNull
    public final android.widget.RelativeLayout relativeMessage;
    @NonNull
    public final android.widget.RelativeLayout layoutEmoji;
    @NonNull
    public final android.widget.RelativeLayout relativeSim;
    @NonNull
    public final android.widget.RelativeLayout layoutStyle;
    @NonNull
    public final android.widget.LinearLayout linearLayoutOuter;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEmoji;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvColor;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCategory;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView tvCancel;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView tvDone;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView textSending;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView tvCategory;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView tvTitle;

    /**
     * Matching is by position. cardTop and cardBottom go to cvStyle and cvType, and imageLeft and
     * imageRight go to imDeleteEmoji and layoutRoot. recyclerImage, recyclerFirst and
     * recyclerSecond go to rvEmoji, rvColor and rvCategory. textSms, textMms, textSending,
     * textStatus and textSendAgain go to tvCancel, tvDone, textSending, tvCategory and tvTitle.
     * Callers must follow this order because the names do not line up.
     */
    protected MessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardTop
        , androidx.cardview.widget.CardView cardBottom
        , android.widget.EditText editText
        , android.widget.ImageView imageLeft
        , android.widget.ImageView imageRight
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , android.widget.LinearLayout linearLayoutDate
        , android.widget.LinearLayout linearLayoutFail
        , android.widget.RelativeLayout relativeMms
        , com.zalrarex.text.ios.widget.SquareViewGroup squareViewGroup
        , android.widget.RelativeLayout relativeMessage
        , android.widget.RelativeLayout relativeChange
        , android.widget.RelativeLayout relativeSim
        , android.widget.RelativeLayout relativeSecond
        , android.widget.LinearLayout linearLayoutOuter
        , androidx.recyclerview.widget.RecyclerView recyclerImage
        , androidx.recyclerview.widget.RecyclerView recyclerFirst
        , androidx.recyclerview.widget.RecyclerView recyclerSecond
        , com.zalrarex.text.ios.widget.AppleTextView textSms
        , com.zalrarex.text.ios.widget.AppleTextView textMms
        , com.zalrarex.text.ios.widget.AppleTextView textSending
        , com.zalrarex.text.ios.widget.AppleTextView textStatus
        , com.zalrarex.text.ios.widget.AppleTextView textSendAgain
    ) {
        // Must run before any field assignment, as Java requires; ViewDataBinding uses
        // _localFieldCount to size its table of observed-field listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvStyle = cardTop;
        this.cvType = cardBottom;
        this.edtEmoji = editText;
        this.imDeleteEmoji = imageLeft;
        this.layoutRoot = imageRight;
        this.constraintLayout = constraintLayout;
        // layoutContent receives linearLayoutDate, and layoutPreview below receives relativeMms.
        this.layoutContent = linearLayoutDate;
        this.linearLayoutFail = linearLayoutFail;
        this.layoutPreview = relativeMms;
        this.layoutBackground = squareViewGroup;
        this.relativeMessage = relativeMessage;
        this.layoutEmoji = relativeChange;
        this.relativeSim = relativeSim;
        this.layoutStyle = relativeSecond;
        this.linearLayoutOuter = linearLayoutOuter;
        this.rvEmoji = recyclerImage;
        this.rvColor = recyclerFirst;
        this.rvCategory = recyclerSecond;
        this.tvCancel = textSms;
        this.tvDone = textMms;
        this.textSending = textSending;
        this.tvCategory = textStatus;
        this.tvTitle = textSendAgain;
    }
}
