/*
 * Abstract holder for a title item: a LinearLayout, a RelativeLayout container and an
 * AppleTextView title, each passed once by a subclass constructor and stored in a public final
 * field, with no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class TitleItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final AppleTextView titleText;

    protected TitleItemBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout contentLayout
            , RelativeLayout container
            , AppleTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.container = container;
        this.titleText = titleText;
    }
}
