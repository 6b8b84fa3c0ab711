/*
 * Holds the RecyclerView of a bubble-gradient layout in a final field, set once by a subclass
 * through the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BubbleGradientBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected BubbleGradientBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
