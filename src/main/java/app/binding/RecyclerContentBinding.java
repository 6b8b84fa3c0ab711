/*
 * Holds final references to a RecyclerView, header and content RelativeLayouts, two AppleTextViews
 * and a divider view, all set once by the constructor from views a subclass supplies. It has no
 * inflate method of its own, so a subclass must locate the views and pass them in.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class RecyclerContentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final RelativeLayout headerLayout;

  public final RelativeLayout contentLayout;

  public final AppleTextView titleText;

  public final AppleTextView subtitleText;

  public final View divider;

  protected RecyclerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RelativeLayout headerLayout, RelativeLayout contentLayout,
      AppleTextView titleText, AppleTextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }
}
