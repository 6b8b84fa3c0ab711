package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder for items of type T.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
