package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.AbstractAvatarBinding;

/**
 * A row of colour circles ("#RRGGBB" entries, layout item_bubble_color). The selected circle gets a
 * ring; a tap selects the circle and reports its position.
 */
public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorHolder> {
    private List<String> colors = new ArrayList<>();
    private int selectedPosition = -1;
    private OnColorClickListener onColorClickListener;

    public void setColors(List<String> colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    public void setOnColorClickListener(OnColorClickListener onColorClickListener) {
        this.onColorClickListener = onColorClickListener;
    }

    /** Rings the circle at position, or no circle when selected is false. */
    public void setSelectedPosition(int position, boolean selected) {
        selectedPosition = selected ? position : -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbstractAvatarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_bubble_color, parent, false);
        return new ColorHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorHolder holder, int position) {
        int color = Color.parseColor(colors.get(position));
        // CircleImageView draws nothing without an image (its circle background included), so the
        // colour is the image.
        holder.binding.avatarImage.setImageDrawable(new ColorDrawable(color));
        holder.binding.avatarImage.setCircleBackgroundColor(color);
        int ring = (int) (3 * holder.itemView.getResources().getDisplayMetrics().density);
        holder.binding.avatarImage.setBorderColor(Color.LTGRAY);
        holder.binding.avatarImage.setBorderWidth(position == selectedPosition ? ring : 0);
        holder.itemView.setOnClickListener(v -> onItemClick(holder.getAdapterPosition()));
    }

    private void onItemClick(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        setSelectedPosition(position, true);
        if (onColorClickListener != null) {
            onColorClickListener.onColorClick(Color.parseColor(colors.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.size();
    }

    /** Receives the tapped color as a color int (CustomViewColor's "position"). */
    public interface OnColorClickListener {
        void onColorClick(int position);
    }

    public static class ColorHolder extends RecyclerView.ViewHolder {
        final AbstractAvatarBinding binding;

        ColorHolder(AbstractAvatarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
