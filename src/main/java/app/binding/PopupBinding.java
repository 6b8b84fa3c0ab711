/*
 * Declares the typed views of a popup layout and the factories that inflate it. The views are a
 * scroll container, a top area, a card, popup and new-message rows, an icon, a close image, and
 * name and content texts. Unlike the item bindings, inflate takes no parent: inflateInternal is
 * called with a null root and attachToRoot false, so the caller must attach the returned root view
 * itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.view.ScrollViewExt;

public abstract class PopupBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imIcon;
    @NonNull
    public final ImageView imLayoutClose;
    /**
     * Typed only as View, so callers get no subclass-specific methods on it.
     */
    @NonNull
    public final View llTop;
    @NonNull
    public final RelativeLayout rlLayoutNewSms;
    @NonNull
    public final RelativeLayout rlPopup;
    @NonNull
    public final ScrollViewExt scroll;
    @NonNull
    public final AppleTextView tvLayoutContent;
    @NonNull
    public final AppleTextView tvLayoutName;

    protected PopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView, ImageView imIcon, ImageView imLayoutClose, View llTop, RelativeLayout rlLayoutNewSms
        , RelativeLayout rlPopup, ScrollViewExt scroll, AppleTextView tvLayoutContent
        , AppleTextView tvLayoutName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imIcon = imIcon;
        this.imLayoutClose = imLayoutClose;
        this.llTop = llTop;
        this.rlLayoutNewSms = rlLayoutNewSms;
        this.rlPopup = rlPopup;
        this.scroll = scroll;
        this.tvLayoutContent = tvLayoutContent;
        this.tvLayoutName = tvLayoutName;
    }

    @NonNull
    public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout parameters declared on the popup's root are not applied by
        // inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_popup, null, false, component);
    }

}
