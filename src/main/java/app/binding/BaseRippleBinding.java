/*
 * Abstract data-binding base for a ripple-style view, holding five pieces: an icon, a
 * RippleBackground, two RelativeLayouts and a title text. A subclass finds these views and passes
 * them to the protected constructor. The constructor stores each in a public final field, so
 * callers reach the views directly, without any lookup.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.view.RippleBackground;

public abstract class BaseRippleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final RippleBackground rippleBackground;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final RelativeLayout backgroundLayout;
    @NonNull
    public final AppleTextView titleText;

    /**
     * Arguments go in this order: icon, ripple, container, background, title. A subclass that
     * swaps the two RelativeLayout arguments still compiles, but the fields then point at each
     * other's views.
     */
    protected BaseRippleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView imgIcon, RippleBackground rippleBackground,
                            RelativeLayout containerLayout, RelativeLayout backgroundLayout, AppleTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIcon = imgIcon;
        this.rippleBackground = rippleBackground;
        this.containerLayout = containerLayout;
        this.backgroundLayout = backgroundLayout;
        this.titleText = titleText;
    }
}
