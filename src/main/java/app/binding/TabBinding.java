/*
 * Holds three views of a tab layout (an icon, a second image and a text), assigned once in the
 * constructor by a subclass that supplies them after lookup.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView imTab;
    @NonNull
    public final TextView text1;

    protected TabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, ImageView imTab, TextView text1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.imTab = imTab;
        this.text1 = text1;
    }

}
