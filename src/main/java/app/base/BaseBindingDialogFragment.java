/*
 * A bottom sheet that inflates its layout with data binding in onCreateView, then runs its
 * subclass's two setup hooks once the view exists, and shows short toasts that replace each other.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A sheet whose layout getLayoutId names, inflated into binding. initViews then onViewReady run
 * each time its view is created.
 */
public abstract class BaseBindingDialogFragment<B extends ViewDataBinding> extends BottomSheetDialogFragment {
    /**
     * Null until onCreateView runs; it is replaced each time the view is created again.
     */
    public B binding;
    private Toast toast;

    public abstract int getLayoutId();

    protected abstract void initViews(View view, Bundle savedInstanceState);

    protected abstract void onViewReady(View view, Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment places the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before onViewReady, so a subclass can rely on its views being set up when
        // onViewReady runs.
        initViews(view, savedInstanceState);
        onViewReady(view, savedInstanceState);
    }

    public void showToast(String message) {
        // Returns without showing anything once the sheet is detached from its context.
        if (getContext() == null) return;
        // Cancels the previous toast so a new message replaces it instead of waiting behind it.
        if (toast != null) toast.cancel();
        toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
