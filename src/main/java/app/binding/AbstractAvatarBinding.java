/*
 * Base binding that exposes one circular image view, stored by the constructor after
 * ViewDataBinding receives the root view and local field count.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbstractAvatarBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatarImage;

    protected AbstractAvatarBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
    }
}
