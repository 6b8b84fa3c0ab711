/*
 * Holds typed references to nine views of a contact list layout: an avatar, three images, a
 * content layout, a nested RecyclerView and three text views. Callers reach these views through
 * fields instead of looking them up. A subclass supplies every view through the protected
 * constructor, and the base ViewDataBinding keeps the root and the binding component.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.widget.AppleTextView;
import com.renmerel.view.circle.CircleImageView;

public abstract class ContactListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView imDelete;

  @NonNull
  public final ImageView imNotify;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final AppleTextView tvTitle;

  @NonNull
  public final AppleTextView tvSubtitle;

  @NonNull
  public final AppleTextView tvAction;

  /**
   * _localFieldCount is forwarded to the base class as the number of observable fields it tracks.
   */
  protected ContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, ImageView imDelete, ImageView imNotify, ImageView imageIcon,
      RelativeLayout layoutContent, RecyclerView recyclerList, AppleTextView tvName,
      AppleTextView tvNumberPhone, AppleTextView tvUndo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.imDelete = imDelete;
    this.imNotify = imNotify;
    this.imageIcon = imageIcon;
    this.layoutContent = layoutContent;
    this.recyclerList = recyclerList;
    // Parameter names differ from field names here: tvName fills tvTitle, tvNumberPhone fills
    // tvSubtitle and tvUndo fills tvAction. A subclass must therefore pass views in parameter
    // order, not by field name.
    this.tvTitle = tvName;
    this.tvSubtitle = tvNumberPhone;
    this.tvAction = tvUndo;
  }
}
