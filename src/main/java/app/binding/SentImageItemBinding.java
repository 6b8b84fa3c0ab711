/*
 * Holds an ImageView, a RoundedImageView and a RelativeLayout for the item_image_mms_sent layout,
 * and offers inflate helpers that create the binding through the data binding library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class SentImageItemBinding extends ViewDataBinding {

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final RoundedImageView roundedImage;

	@NonNull
	public final RelativeLayout rootLayout;

	protected SentImageItemBinding(Object bindingComponent, View root, int localFieldCount
			, ImageView imageView
			, RoundedImageView roundedImage
			, RelativeLayout rootLayout
	) {
		super(bindingComponent, root, localFieldCount);
		this.imageView = imageView;
		this.roundedImage = roundedImage;
		this.rootLayout = rootLayout;
	}

	@NonNull
	public static SentImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static SentImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (SentImageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image_mms_sent, root, attachToRoot, bindingComponent);
	}
}
