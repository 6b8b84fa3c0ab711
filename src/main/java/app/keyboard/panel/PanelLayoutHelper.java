/*
 * Keeps the visibility state of a panel view and decides how visibility requests and measurement
 * behave. The constructor reads one boolean styled attribute. hide() sets a hidden flag, and
 * measurePanel enforces it by making the view GONE and measuring it at zero size. handleVisibility
 * clears that flag whenever VISIBLE is requested. canShow reads the global KeyboardState and
 * stores the result in showing. show() always throws.
 */
package app.keyboard.panel;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.visibility.VisibilityController;
import display.KeyboardState;
import com.zalrarex.text.ios.R;

public class PanelLayoutHelper implements VisibilityController {
  private final View panelView;

  private boolean showing = false;
  private boolean hidden = false;
  private boolean ignoreRecommendHeight = false;

  public PanelLayoutHelper(View panelView, AttributeSet attrs) {
    this.panelView = panelView;
    if (attrs != null) {
      TypedArray typedArray = null;
      try {
        typedArray = panelView.getContext().obtainStyledAttributes(attrs, R.styleable.KPSwitchPanelLayout);

        ignoreRecommendHeight = typedArray.getBoolean(0, false);
      } finally {
        if (typedArray != null) {
          typedArray.recycle();
        }
      }
    }

  }

  /**
   * Returns true when the requested visibility matches the current one, or when VISIBLE is
   * requested while the keyboard is visible, and false otherwise. A VISIBLE request clears hidden
   * first, even when false is returned.
   */
  public boolean handleVisibility(int visibility) {
    if (visibility == View.VISIBLE) {
      hidden = false;
    }

    if (visibility == panelView.getVisibility()) {
      return true;
    }

    if (canShow() && visibility == View.VISIBLE) {
      return true;
    }

    return false;
  }

  /**
   * When hidden, both specs become 0 EXACTLY. For example, a width spec of 1080 AT_MOST is
   * returned as 0 EXACTLY. Otherwise both specs are returned unchanged.
   */
  public int[] measurePanel(int measureSpecWidth, int measureSpecHeight) {
    if (hidden) {
      panelView.setVisibility(View.GONE);
      measureSpecWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
      measureSpecHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
    }
    return new int[] {measureSpecWidth, measureSpecHeight};
  }

  @Override public boolean canShow() {
    // Assigns and returns in one step, so every call also updates showing.
    return showing = KeyboardState.isVisible();
  }

  @Override public boolean isVisible() {
    return !hidden;
  }

  @Override public void hide() {
    hidden = true;
  }

  @Override public void show() {
    // To show the panel, set visibility on the panel view itself. This handler never does it.
    throw new IllegalAccessError("You can't invoke handle show in handler, please instead of handling in the panel layout, maybe just need invoke super.setVisibility(View.VISIBLE)");
  }

  public void setIgnoreRecommendHeight(boolean ignore) {
    ignoreRecommendHeight = ignore;
  }
}
