/*
 * Abstract binding for a settings layout. It holds a LinearLayout, two RecyclerViews, a TabLayout
 * and five AppleTextViews as public final fields. The constructor only stores the views it
 * receives, so whatever builds this binding decides which view goes to which field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class SmsSettingsBinding extends ViewDataBinding {
  public final LinearLayout llContainer;

  public final RecyclerView rvFirst;
  public final RecyclerView rvSecond;
  public final TabLayout tabLayout;
  public final AppleTextView tvFirst;
  public final AppleTextView tvSecond;
  public final AppleTextView tvThird;
  public final AppleTextView tvFourth;
  public final AppleTextView tvFifth;

  /**
   * The nine views come after the binding component, the root and the field count, in the same
   * order as the fields. Swapping two RecyclerViews or text views would go unnoticed, because they
   * share a type.
   */
  protected SmsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, RecyclerView rvFirst, RecyclerView rvSecond, TabLayout tabLayout,
      AppleTextView tvFirst,AppleTextView tvSecond,AppleTextView tvThird,AppleTextView tvFourth,AppleTextView tvFifth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;

    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.tabLayout = tabLayout;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
  }
}
