/*
 * Abstract data-binding base for a screen built around a WxSwipeBackLayout. It exposes five image
 * views, a ConstraintLayout, the swipe-back layout and seven AppleTextViews as public final
 * fields. A subclass locates these views and passes them to the protected constructor. Each one is
 * stored once, so callers read it directly instead of searching the view tree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout;

public abstract class BaseSwipeBackBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final ImageView imgEnable;
    @NonNull
    public final ImageView imgRingtone;
    @NonNull
    public final ImageView imgCall;
    @NonNull
    public final ConstraintLayout layoutMain;
    @NonNull
    public final WxSwipeBackLayout swipeBackLayout;
    @NonNull
    public final AppleTextView textTitle;
    @NonNull
    public final AppleTextView textSubtitle;
    @NonNull
    public final AppleTextView textMessage;
    @NonNull
    public final AppleTextView textRingtone;
    @NonNull
    public final AppleTextView textSound;
    @NonNull
    public final AppleTextView textLabelA;
    @NonNull
    public final AppleTextView textLabelB;

    /**
     * The fourteen view arguments are matched by position, not by name. Several share a type: five
     * ImageViews and seven AppleTextViews. A subclass that passes two of the same type in swapped
     * order still compiles but wires the wrong view to a field. The super call must come first, as
     * Java requires, and prepares ViewDataBinding with the given component, root and local field
     * count before any field is set.
     */
    protected BaseSwipeBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView imgBack, ImageView imgSearch, ImageView imgEnable,
                               ImageView imgRingtone, ImageView imgCall, ConstraintLayout layoutMain,
                               WxSwipeBackLayout swipeBackLayout, AppleTextView textTitle,
                               AppleTextView textSubtitle, AppleTextView textMessage,
                               AppleTextView textRingtone, AppleTextView textSound,
                               AppleTextView textLabelA, AppleTextView textLabelB) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgSearch = imgSearch;
        this.imgEnable = imgEnable;
        this.imgRingtone = imgRingtone;
        this.imgCall = imgCall;
        this.layoutMain = layoutMain;
        this.swipeBackLayout = swipeBackLayout;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textMessage = textMessage;
        this.textRingtone = textRingtone;
        this.textSound = textSound;
        this.textLabelA = textLabelA;
        this.textLabelB = textLabelB;
    }
}
