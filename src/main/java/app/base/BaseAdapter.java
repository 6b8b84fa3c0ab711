/*
 * Gives every row of a list the one layout that getLayoutId names, inflated with data binding, and
 * sizes the list from getDataCount; subclasses fill the rows by overriding onBindViewHolder.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows all inflate the one layout named by getLayoutId into a binding of type B.
 */
public abstract class BaseAdapter<B extends ViewDataBinding> extends RecyclerView.Adapter<BaseAdapter<B>.ViewHolder<B>> {

    /**
     * Asked again for each new row, whatever its view type, so every row of the list shares this
     * layout.
     */
    public abstract int getLayoutId();

    /**
     * The item count the list uses; it is read again on every getItemCount call.
     */
    public abstract int getDataCount();

    @NonNull
    @Override
    public ViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        return new ViewHolder<>(binding);
    }

    /**
     * Binds nothing, so rows show the bare layout until a subclass overrides this.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder<B> holder, int position) {
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    /**
     * An inner, not static, class: each holder belongs to an adapter instance, which is why
     * onCreateViewHolder can create it without naming one.
     */
    public class ViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final T binding;

        public ViewHolder(T binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
