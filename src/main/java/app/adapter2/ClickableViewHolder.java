/*
 * Makes the whole item view clickable and forwards each click to the listener given to
 * setListener, passing the holder's adapter position. onItemShown and onItemHidden are empty hooks
 * that subclasses may override.
 */
package app.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import f8.c_2;

public abstract class ClickableViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {
  private c_2 listener;

  public ClickableViewHolder(View itemView) {
    super(itemView);
    itemView.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    // Clicks that arrive before setListener are ignored; getAdapterPosition may be
    // RecyclerView.NO_POSITION if the holder is not currently bound.
    if (listener != null) listener.isExpandable(getAdapterPosition());
  }

  public void onItemShown() {}

  public void onItemHidden() {}

  public void setListener(c_2 listener) {
    this.listener = listener;
  }
}
