/*
 * Holds the image and count text of a gallery item. Its static inflate helpers create the binding
 * straight from R.layout.item_gallery_os16.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public abstract class GalleryItemBaseBinding extends ViewDataBinding {
    public final ImageView galleryImage;

    public final TextView countText;

    protected GalleryItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView galleryImage, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.galleryImage = galleryImage;
        this.countText = countText;
    }

    public static GalleryItemBaseBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers need not pass one; root and attachToRoot
        // behave as for LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GalleryItemBaseBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the layout's binding class is this type or a subclass;
        // otherwise it throws ClassCastException.
        return (GalleryItemBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_gallery_os16, root, attachToRoot, component);
    }
}
