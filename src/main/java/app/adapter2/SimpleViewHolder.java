/*
 * Minimal view holder that only wraps an item view, with no binding or click logic.
 */
package app.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
  public SimpleViewHolder(View itemView) {
    super(itemView);
  }
}
