/*
 * Holds the views of a conversation list item. These are a SwipeLayout menu, an item layout with
 * avatar, name, content, date and time texts, several state icons and a bottom line, left and
 * right side views with two icons each, and a delete container. The constructor stores each view
 * once in a public final field. The static inflate methods load the item layout through the data
 * binding library and return a concrete binding, and callers reach the views through these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipemenulib.SwipeLayout;
import com.renmerel.view.circle.CircleImageView;

public abstract class ThreadMessageBinding extends ViewDataBinding {
  public final CircleImageView avatar;

  public final ImageView backgroundLed;

  public final ImageView deleteButton;

  public final ImageView newMessageIcon;

  public final ImageView newMessage2Icon;

  public final ImageView newRightIcon;

  public final ImageView leftFirstIcon;

  public final ImageView leftSecondIcon;

  public final ImageView pinIcon;

  public final ImageView rightFirstIcon;

  public final ImageView rightSecondIcon;

  public final AppCompatImageView notificationIcon;

  public final LinearLayout leftView;

  public final LinearLayout imageLayout;

  public final RelativeLayout contentLayout;

  public final RelativeLayout itemLayout;

  public final LinearLayout rightView;

  public final SwipeLayout swipeMenu;

  public final AppleTextView contentText;

  public final AppleTextView dateText;

  public final AppleTextView nameText;

  public final AppleTextView timeText;

  public final View bottomLine;

  public final FrameLayout deleteContainer;

  /**
   * Each argument is stored unchanged in the field of the same name; the subclass is responsible
   * for passing views of the declared types, cast from the matching mapped slots.
   */
  protected ThreadMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, ImageView backgroundLed, ImageView deleteButton,
      ImageView newMessageIcon, ImageView newMessage2Icon, ImageView newRightIcon,
      ImageView leftFirstIcon, ImageView leftSecondIcon, ImageView pinIcon,
      ImageView rightFirstIcon, ImageView rightSecondIcon, AppCompatImageView notificationIcon,
      LinearLayout leftView, LinearLayout imageLayout, RelativeLayout contentLayout,
      RelativeLayout itemLayout, LinearLayout rightView, SwipeLayout swipeMenu,
      AppleTextView contentText, AppleTextView dateText, AppleTextView nameText,
      AppleTextView timeText, View bottomLine, FrameLayout deleteContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.backgroundLed = backgroundLed;
    this.deleteButton = deleteButton;
    this.newMessageIcon = newMessageIcon;
    this.newMessage2Icon = newMessage2Icon;
    this.newRightIcon = newRightIcon;
    this.leftFirstIcon = leftFirstIcon;
    this.leftSecondIcon = leftSecondIcon;
    this.pinIcon = pinIcon;
    this.rightFirstIcon = rightFirstIcon;
    this.rightSecondIcon = rightSecondIcon;
    this.notificationIcon = notificationIcon;
    this.leftView = leftView;
    this.imageLayout = imageLayout;
    this.contentLayout = contentLayout;
    this.itemLayout = itemLayout;
    this.rightView = rightView;
    this.swipeMenu = swipeMenu;
    this.contentText = contentText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.bottomLine = bottomLine;
    this.deleteContainer = deleteContainer;
  }

  public static ThreadMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes DataBindingUtil's default component, so this is the form to call unless a specific
    // component is needed.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreadMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // parent supplies layout params for the inflated root; when attachToParent is true, the row is
    // also added to parent.
    return inflateInternal(inflater, R.layout.item_thread_message, parent, attachToParent, component);
  }
}
