/*
 * Abstract data-binding base that exposes a ConstraintLayout and a RecyclerView as public final
 * fields. Subclasses fill them through the protected constructor once the layout's views have been
 * located.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The two views are stored in the order given and can't be reassigned after construction.
     */
    protected BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ConstraintLayout rootLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
