/*
 * Abstract binding that exposes a CustomViewColor preview and two CustomTabLayout views as public
 * final fields. A subclass constructor sets them once and supplies the view-data-binding logic.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.ui.settings_os13.custom.CustomTabLayout;
import com.zalrarex.text.ios.ui.settings_os13.custom.CustomViewColor;

public abstract class ColorTabsBinding
  extends ViewDataBinding
{
  public final CustomViewColor bubblePreview;
  public final CustomTabLayout tabPosition;
  public final CustomTabLayout tabColorType;
  
  /**
   * The first tab argument becomes tabPosition and the second becomes tabColorType, so subclasses
   * must pass them in that order.
   */
  protected ColorTabsBinding(Object paramObject, View paramView, int paramInt, CustomTabLayout paramCustomTabLayout1, CustomTabLayout paramCustomTabLayout2, CustomViewColor paramCustomViewColor)
  {
    super(paramObject, paramView, paramInt);
    this.tabPosition = paramCustomTabLayout1;
    this.tabColorType = paramCustomTabLayout2;
    this.bubblePreview = paramCustomViewColor;
  }
}
