/*
 * Holds the views of the pinned message item: the ConstraintLayout root, avatar card, avatar and
 * its background, delete and edit buttons, message image, notify icon, and name and content texts.
 * The static inflate methods load that item layout through the data binding library and return the
 * concrete binding. That binding fills these final fields once, in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.renmerel.view.circle.CircleImageView;

public abstract class PinMessageBinding extends ViewDataBinding {
  /**
   * The root view is exposed as a public field, so the subclass tags it through this field instead
   * of keeping its own copy.
   */
  public final ConstraintLayout root;

  public final CardView avatarCard;

  public final CircleImageView avatar;

  public final ImageView backgroundLed;

  public final ImageView deleteButton;

  public final ImageView editButton;

  public final ImageView imageMessage;

  public final ImageView notifyIcon;

  public final RelativeLayout avatarLayout;

  public final AppleTextView contentText;

  public final AppleTextView nameText;

  protected PinMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CardView avatarCard, CircleImageView avatar,
      ImageView backgroundLed, ImageView deleteButton, ImageView editButton,
      ImageView imageMessage, ImageView notifyIcon, RelativeLayout avatarLayout,
      AppleTextView contentText, AppleTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.avatarCard = avatarCard;
    this.avatar = avatar;
    this.backgroundLed = backgroundLed;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.imageMessage = imageMessage;
    this.notifyIcon = notifyIcon;
    this.avatarLayout = avatarLayout;
    this.contentText = contentText;
    this.nameText = nameText;
  }

  public static PinMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component; callers that need a specific component use the
    // deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PinMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // parent supplies layout params for the inflated root; when attachToParent is true, the view
    // is also added to parent.
    return inflateInternal(inflater, R.layout.item_message_pin, parent, attachToParent, component);
  }
}
