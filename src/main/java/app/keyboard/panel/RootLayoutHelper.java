package app.keyboard.panel;

import android.view.View;
import android.view.ViewGroup;

import app.visibility.VisibilityController;
import display.KeyboardHeight;
import display.KeyboardState;

/**
 * Watches the height offered to a root layout. A drop of at least a keyboard's height means the
 * soft keyboard opened, so the panel under the root makes way for it; growing back means it closed,
 * and a panel that was wanted is shown again.
 */
public class RootLayoutHelper {
  private final View rootView;
  private int oldHeight = -1;
  private boolean keyboardShowing;
  private VisibilityController panel;

  public RootLayoutHelper(View rootView) {
    this.rootView = rootView;
  }

  public void measure(int width, int height) {
    if (oldHeight < 0) {
      oldHeight = height;
      return;
    }
    int offset = oldHeight - height;
    oldHeight = height;
    // Smaller changes (status bar, window insets) are not the keyboard.
    if (offset == 0 || Math.abs(offset) < KeyboardHeight.getKeyboardHeight(rootView.getContext())) {
      return;
    }
    VisibilityController panelLayout = findPanel(rootView);
    if (offset > 0) {
      keyboardShowing = true;
      KeyboardState.setVisible(true);
      if (panelLayout != null) {
        // The panel's hide() marks it hidden while the keyboard takes its place.
        panelLayout.hide();
      }
    } else if (keyboardShowing) {
      keyboardShowing = false;
      KeyboardState.setVisible(false);
      if (panelLayout != null && panelLayout.isVisible()) {
        // The panel's show() makes it visible again.
        panelLayout.show();
      }
    }
  }

  private VisibilityController findPanel(View view) {
    if (panel != null) {
      return panel;
    }
    if (view instanceof VisibilityController && view != rootView) {
      panel = (VisibilityController) view;
      return panel;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        VisibilityController found = findPanel(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
