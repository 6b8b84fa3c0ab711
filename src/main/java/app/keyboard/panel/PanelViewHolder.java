/*
 * Wraps one View, stored once at construction.
 */
package app.keyboard.panel;

import android.view.View;

public class PanelViewHolder {
  private final View view;

  public PanelViewHolder(View view) {
    this.view = view;
  }
}
