/*
 * Shows a list of two-color gradient swatches in a RecyclerView and keeps at most one of them
 * selected. setItems replaces the whole list, and onBindViewHolder paints each gradient through
 * the shared ThemeManager and shows the bubble image only on the selected row. A tap goes to
 * onItemClick, which moves the selection through setSelected and then reports the colors and
 * position to the listener. The listener must be set before any tap, because onItemClick calls it
 * with no null check.
 */
package app.colorpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.GradientBubbleItemBinding;
import app.sms.ThemeManager;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {
  /**
   * Only indices 0 and 1 of each entry are read, so every array needs at least two elements.
   */
  private final ArrayList<Integer[]> items = new ArrayList<>();
  private OnColorSelectListener listener;
  /**
   * -1 means nothing is selected yet, which setSelected uses to skip refreshing an old row.
   */
  private int selectedPosition = -1;

  /**
   * Rebinds the old and the new row so the bubble moves. For example, with 2 selected,
   * setSelected(5) refreshes rows 2 and 5. The position must be a valid index, or items.get
   * throws.
   */
  public void setSelected(int position) {
    int oldPosition = selectedPosition;
    selectedPosition = position;
    if (oldPosition >= 0) {
      notifyItemChanged(oldPosition, items.get(oldPosition));
    }
    notifyItemChanged(selectedPosition, items.get(selectedPosition));
  }

  public void setItems(ArrayList<Integer[]> items) {
    this.items.clear();
    this.items.addAll(items);
    // selectedPosition is not reset here, so the same index stays selected in the new list.
    notifyDataSetChanged();
  }

  @NonNull @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    GradientBubbleItemBinding binding = GradientBubbleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new ViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    Integer[] color = items.get(position);
    // Unboxes the first two colors into the primitive array that the gradient and the listener
    // take. A null element would throw here.
    int[] colorArr = new int[] {color[0], color[1]};
    if (position == selectedPosition) {
      holder.binding.bubbleImage.setVisibility(View.VISIBLE);
    } else {
      holder.binding.bubbleImage.setVisibility(View.GONE);
    }
    ThemeManager.getInstance().setGradientBackground(holder.binding.gradientImage, colorArr);
    // The lambda captures the position at bind time, and the click reports that position.
    holder.itemView.setOnClickListener(view -> onItemClick(position, colorArr, view));
  }

  @Override public int getItemCount() {
    return items.size();
  }

  private void onItemClick(int position, int[] color, View view) {
    // Tapping the row that is already selected skips the rebind, but the listener is still
    // notified.
    if (position != selectedPosition) {
      setSelected(position);
    }
    listener.onColorSelected(color, position);
  }

  public void setOnColorSelectListener(OnColorSelectListener listener) {
    this.listener = listener;
  }

  public interface OnColorSelectListener {
    void onColorSelected(int[] color, int position);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    GradientBubbleItemBinding binding;

    public ViewHolder(GradientBubbleItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
