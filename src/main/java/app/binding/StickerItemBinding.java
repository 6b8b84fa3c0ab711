/*
 * Binds a sticker list item's views to the parent's fields after one mapBindings pass: an icon
 * RecyclerView, a thumbnail and title, and a download row with progress, icon and text. The
 * RelativeLayout root is kept in a private field. The static table fixes the slot of each id, and
 * the constructor reads them back in parent order. Binding only cycles the dirty flag, as there
 * are no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class StickerItemBinding extends ListLayoutBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewsWithIds = new SparseIntArray();

	@NonNull
	private final RelativeLayout rootLayout;
	private long dirtyFlags = -1L;

	static {
		// Slots 1 to 10, giving an array size of 11.
		viewsWithIds.put(R.id.recycler_view_icon, 1);
		viewsWithIds.put(R.id.linear_show_download, 2);
		viewsWithIds.put(R.id.img_thumb_sticker, 3);
		viewsWithIds.put(R.id.linear_title, 4);
		viewsWithIds.put(R.id.txt_name_sticker, 5);
		viewsWithIds.put(R.id.txt_name_des, 6);
		viewsWithIds.put(R.id.linear_download, 7);
		viewsWithIds.put(R.id.img_progress, 8);
		viewsWithIds.put(R.id.img_download, 9);
		viewsWithIds.put(R.id.txt_download, 10);
	}

	public StickerItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
	}

	private StickerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Parent order starts from the download row, img_download (9) and img_progress (8), rather
		// than following slot order. The three LinearLayout and three AppleTextView casts are
		// interchangeable to the compiler, so each index must match its id above.
		super(bindingComponent, root, 0
				, (ImageView) bindings[9]
				, (ProgressBar) bindings[8]
				, (ImageView) bindings[3]
				, (LinearLayout) bindings[7]
				, (LinearLayout) bindings[2]
				, (LinearLayout) bindings[4]
				, (RecyclerView) bindings[1]
				, (AppleTextView) bindings[10]
				, (AppleTextView) bindings[6]
				, (AppleTextView) bindings[5]
		);
		// Root kept here; assigned only after super() returns.
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);

		setRootTag(root);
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
			// Resets the flag; no view values change.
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
