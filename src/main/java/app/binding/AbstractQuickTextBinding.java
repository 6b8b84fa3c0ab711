/*
 * Data-binding base that keeps five views (two ImageViews, a RecyclerView and two AppleTextViews)
 * in public final fields set by a subclass constructor. It adds no logic: the super call forwards
 * the binding component, root and observed-field count, then each field copies its parameter
 * without a null check.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class AbstractQuickTextBinding extends ViewDataBinding {    public final ImageView imageBackground;    public final ImageView imageAdd;    public final RecyclerView recyclerQuickText;    public final AppleTextView textDone;    public final AppleTextView textNoQuickText;    protected AbstractQuickTextBinding(Object bindingComponent, View root, int localFieldCount        , ImageView imageBackground        , ImageView imageAdd        , RecyclerView recyclerQuickText        , AppleTextView textDone        , AppleTextView textNoQuickText    ) {        super(bindingComponent, root, localFieldCount);        this.imageBackground = imageBackground;        this.imageAdd = imageAdd;        this.recyclerQuickText = recyclerQuickText;        this.textDone = textDone;        this.textNoQuickText = textNoQuickText;    }
}
