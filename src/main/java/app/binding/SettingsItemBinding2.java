/*
 * Binds a settings row's views to the parent's fields using one mapBindings pass over the row: an
 * icon, a name, two colour swatches in cards, content and icon areas, a time text, next and switch
 * icons, and a divider. The static table gives each id its slot, and the private constructor reads
 * those slots back in the parent's parameter order. With no variables, the dirty flag only marks
 * whether a rebind is owed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class SettingsItemBinding2 extends SettingsItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewsWithIds = new SparseIntArray();

	private long dirtyFlags = -1L;

	static {
		// Slots 1 to 13; the array size of 14 passed to mapBindings must stay one above the
		// highest.
		viewsWithIds.put(R.id.img_icon, 1);
		viewsWithIds.put(R.id.txt_name_setting, 2);
		viewsWithIds.put(R.id.cvColor1, 3);
		viewsWithIds.put(R.id.imColor1, 4);
		viewsWithIds.put(R.id.cvColor2, 5);
		viewsWithIds.put(R.id.imColor2, 6);
		viewsWithIds.put(R.id.relative_content, 7);
		viewsWithIds.put(R.id.txt_content, 8);
		viewsWithIds.put(R.id.relative_icon, 9);
		viewsWithIds.put(R.id.txt_time_send_sms, 10);
		viewsWithIds.put(R.id.img_icon_next, 11);
		viewsWithIds.put(R.id.img_icon_switch, 12);
		viewsWithIds.put(R.id.view_divider, 13);
	}

	public SettingsItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
	}

	private SettingsItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order and parameter order differ: for example, cvColor1 (3) and cvColor2 (5) come
		// first, and the LinearLayout root (0) is eighth. Five ImageView casts share a type, so a
		// wrong index compiles and binds the wrong icon.
		super(bindingComponent, root, 0
				, (CardView) bindings[3]
				, (CardView) bindings[5]
				, (ImageView) bindings[4]
				, (ImageView) bindings[6]
				, (ImageView) bindings[1]
				, (ImageView) bindings[11]
				, (ImageView) bindings[12]
				, (LinearLayout) bindings[0]
				, (RelativeLayout) bindings[7]
				, (RelativeLayout) bindings[9]
				, (AppleTextView) bindings[8]
				, (AppleTextView) bindings[2]
				, (AppleTextView) bindings[10]
				, (View) bindings[13]
		);
		// Clears the layout tag on mustWatch once mapping is done.
		this.mustWatch.setTag(null);

		setRootTag(root);
		// The first rebind is owed from the start.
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
