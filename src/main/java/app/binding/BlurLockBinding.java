/*
 * Binds the six id-mapped views of a lock screen, plus its RelativeLayout root, to the parent's
 * fields through one mapBindings pass. With no variables, the dirty flag only tracks whether a
 * rebind is owed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.nightonke.blurlockview.BlurLockView;

public class BlurLockBinding extends LockScreenBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewsWithIds = new SparseIntArray();

	private long dirtyFlags = -1L;

	static {
		// Slots 1 to 6; the array size of 7 below is one more than the highest slot.
		viewsWithIds.put(R.id.view_list, 1);
		viewsWithIds.put(R.id.img_progress, 2);
		viewsWithIds.put(R.id.frame_layout, 3);
		viewsWithIds.put(R.id.image_blur, 4);
		viewsWithIds.put(R.id.blur_lock_view, 5);
		viewsWithIds.put(R.id.fragmentUpgrade, 6);
	}

	public BlurLockBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
	}

	private BlurLockBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Casts follow the parent's parameter order: blur_lock_view (slot 5) comes first and the
		// RelativeLayout root (slot 0) sixth.
		super(bindingComponent, root, 0
				, (BlurLockView) bindings[5]
				, (FrameLayout) bindings[6]
				, (FrameLayout) bindings[3]
				, (ImageView) bindings[4]
				, (ProgressBar) bindings[2]
				, (RelativeLayout) bindings[0]
				, (FrameLayout) bindings[1]
		);
		// Clears the layout tag on relativeLayout now that mapping is done.
		this.relativeLayout.setTag(null);

		setRootTag(root);
		// Starts with one pending rebind; dirtyFlags was already -1 and becomes 1.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}

		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}

		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Clears the flag so hasPendingBindings returns false until the next invalidateAll.
			this.dirtyFlags = 0;

		}

	}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
