/*
 * Keeps direct references to the views of a layout made of three ImageView icons, a
 * ConstraintLayout, a RecyclerView and three AppleTextView texts, so callers reach them as fields
 * instead of looking them up by id. A subclass finds the views and passes them to the protected
 * constructor. That constructor sets up ViewDataBinding first and then stores each view.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintListBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView iconPrimary;
    public final android.widget.ImageView iconSecondary;
    public final android.widget.ImageView iconTertiary;
    public final ConstraintLayout constraintRoot;
    public final androidx.recyclerview.widget.RecyclerView listItems;
    public final com.zalrarex.text.ios.widget.AppleTextView textTitle;
    public final com.zalrarex.text.ios.widget.AppleTextView textSubtitle;
    public final com.zalrarex.text.ios.widget.AppleTextView textCaption;

    protected ConstraintListBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        android.widget.ImageView iconPrimary,
        android.widget.ImageView iconSecondary,
        android.widget.ImageView iconTertiary,
        ConstraintLayout constraintRoot,
        androidx.recyclerview.widget.RecyclerView listItems,
        com.zalrarex.text.ios.widget.AppleTextView textTitle,
        com.zalrarex.text.ios.widget.AppleTextView textSubtitle,
        com.zalrarex.text.ios.widget.AppleTextView textCaption
    ) {
        // ViewDataBinding must be built first. The views then go into final fields, so each is set
        // once here, and a null passed in stays null.
        super(bindingComponent, root, localFieldCount);
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.iconTertiary = iconTertiary;
        this.constraintRoot = constraintRoot;
        this.listItems = listItems;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textCaption = textCaption;
    }
}
