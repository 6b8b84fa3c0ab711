/*
 * Binds a message item's views to the parent's fields through one mapBindings pass: a rounded
 * image, document and audio message views, and a failure row with retry text and icon. The
 * RelativeLayout root at slot 0 is kept privately, since the parent takes no root argument. With
 * no variables, the dirty flag only records whether a rebind is owed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.view.MessageView;
import com.zalrarex.text.ios.widget.view.RoundImageView;

public class MmsMessageItemBinding extends ImageMmsReceiveBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewsWithIds = new SparseIntArray();

	@NonNull
	private final RelativeLayout rootLayout;
	private long dirtyFlags = -1L;

	static {
		viewsWithIds.put(R.id.im_item_message_mms, 1);
		viewsWithIds.put(R.id.messageViewDocument, 2);
		viewsWithIds.put(R.id.messageViewAudio, 3);
		viewsWithIds.put(R.id.linear_fail, 4);
		viewsWithIds.put(R.id.txt_send_again, 5);
		viewsWithIds.put(R.id.im_send_false, 6);
	}

	public MmsMessageItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Size 7 covers slots 0 to 6.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
	}

	private MmsMessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Order follows the parent: messageViewAudio (slot 3) comes before messageViewDocument
		// (slot 2). Both MessageView casts must keep these indexes, or the two fields swap without
		// any error.
		super(bindingComponent, root, 0
				, (RoundImageView) bindings[1]
				, (ImageView) bindings[6]
				, (LinearLayout) bindings[4]
				, (MessageView) bindings[3]
				, (MessageView) bindings[2]
				, (AppleTextView) bindings[5]
		);
		// Assigned after super() returns, as Java requires.
		this.rootLayout = (RelativeLayout) bindings[0];
		// Clears the root's layout tag once mapping is done.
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
