/*
 * Abstract binding for an emoji header item: three Guidelines, four image buttons and a header
 * text, each stored once by the constructor. The static inflate helpers build item_header_emoji
 * with either the default or a given component. Callers then reach every view through the public
 * final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class ItemHeaderEmojiBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineMiddle;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final ImageView buttonFirst;
    @NonNull
    public final ImageView buttonFourth;
    @NonNull
    public final ImageView buttonSecond;
    @NonNull
    public final ImageView buttonThird;
    @NonNull
    public final AppleTextView textHeader;

    /**
     * The four ImageView parameters are positional and share a type, so their order decides which
     * view each button field receives.
     */
    protected ItemHeaderEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Guideline guidelineStart, Guideline guidelineMiddle,
                                     Guideline guidelineEnd, ImageView imgEmoji1,
                                     ImageView imgEmoji2, ImageView imgEmoji3,
                                     ImageView imgEmoji4, AppleTextView textHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineEnd = guidelineEnd;
        // Parameter and field names differ: imgEmoji1 goes to buttonFirst, imgEmoji2 to
        // buttonFourth, imgEmoji3 to buttonSecond and imgEmoji4 to buttonThird. A subclass decides
        // which view becomes each field by this order, not by the parameter names.
        this.buttonFirst = imgEmoji1;
        this.buttonFourth = imgEmoji2;
        this.buttonSecond = imgEmoji3;
        this.buttonThird = imgEmoji4;
        this.textHeader = textHeader;
    }

    @NonNull
    public static ItemHeaderEmojiBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHeaderEmojiBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_header_emoji under root, attaching only when attachToRoot is true, and
        // returns the binding as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_header_emoji, root, attachToRoot, component);
    }
}
