package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardTop;
    @NonNull
    public final androidx.cardview.widget.CardView cardBottom;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.ImageView imageLeft;
    @NonNull
    public final android.widget.ImageView imageRight;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayoutDate;
    @NonNull
    public final android.widget.LinearLayout linearLayoutFail;
    @NonNull
    public final android.widget.RelativeLayout relativeMms;
    @NonNull
    public final com.zalrarex.text.ios.widget.SquareViewGroup squareViewGroup;
    @NonNull
    public final android.widget.RelativeLayout relativeMessage;
    @NonNull
    public final android.widget.RelativeLayout relativeChange;
    @NonNull
    public final android.widget.RelativeLayout relativeSim;
    @NonNull
    public final android.widget.RelativeLayout relativeSecond;
    @NonNull
    public final android.widget.LinearLayout linearLayoutOuter;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerFirst;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerSecond;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView textSms;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView textMms;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView textSending;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView textStatus;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView textSendAgain;

    /**
     * Subclasses pass views by position, so this parameter order is their contract. Many
     * parameters share a type: three RecyclerViews, five RelativeLayouts, three LinearLayouts and
     * five AppleTextViews. Reordering them still compiles but binds views to the wrong fields.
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
        // _localFieldCount is the number of observable fields the superclass tracks for change
        // callbacks. The fields below are assigned only after the superclass constructor returns,
        // so they cannot be read from inside it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardTop = cardTop;
        this.cardBottom = cardBottom;
        this.editText = editText;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.constraintLayout = constraintLayout;
        this.linearLayoutDate = linearLayoutDate;
        this.linearLayoutFail = linearLayoutFail;
        this.relativeMms = relativeMms;
        this.squareViewGroup = squareViewGroup;
        this.relativeMessage = relativeMessage;
        this.relativeChange = relativeChange;
        this.relativeSim = relativeSim;
        this.relativeSecond = relativeSecond;
        this.linearLayoutOuter = linearLayoutOuter;
        this.recyclerImage = recyclerImage;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.textSms = textSms;
        this.textMms = textMms;
        this.textSending = textSending;
        this.textStatus = textStatus;
        this.textSendAgain = textSendAgain;
    }
}
