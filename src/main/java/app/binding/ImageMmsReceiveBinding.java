/*
 * Holds the views of the item_image_mms_receive layout: a RoundImageView, an ImageView, a
 * LinearLayout, two MessageViews and an AppleTextView. The constructor maps parameters to fields
 * by position. The two static inflate methods build an instance through inflateInternal, and the
 * shorter one supplies the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.view.MessageView;
import com.zalrarex.text.ios.widget.view.RoundImageView;

public abstract class ImageMmsReceiveBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatarView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final MessageView messageLeft;

  @NonNull
  public final MessageView messageRight;

  @NonNull
  public final AppleTextView textView;

  /**
   * Names change on the way in: avatar becomes avatarView, linearLayout becomes linearContainer,
   * messageBg becomes messageLeft and messageBg2 becomes messageRight. The two MessageView
   * arguments share a type, so swapping them compiles and puts each view in the other's field.
   */
  protected ImageMmsReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView avatar, ImageView imageView, LinearLayout linearLayout, MessageView messageBg,
      MessageView messageBg2, AppleTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatar;
    this.imageView = imageView;
    this.linearContainer = linearLayout;
    this.messageLeft = messageBg;
    this.messageRight = messageBg2;
    this.textView = textView;
  }

  @NonNull
  public static ImageMmsReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageMmsReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageMmsReceiveBinding>inflateInternal(inflater, R.layout.item_image_mms_receive, root, attachToRoot, component);
  }
}
