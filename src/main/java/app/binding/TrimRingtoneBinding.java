/*
 * Binds the ringtone trim screen. Its root ConstraintLayout holds a background image, back, play
 * and previous buttons, title and done texts, time labels, a TrimVideoView and a loading frame
 * with a progress bar. The constructor collects these fourteen views by id and passes them, with
 * the root, to VideoTrimBinding. No variables are bound, so the dirty flag only tracks the empty
 * binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.lorviro.video.TrimVideoView;

public class TrimRingtoneBinding extends VideoTrimBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots 1 to 14 follow the put order. The loading frame is slot 13 and its progress bar is
        // slot 14.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.image_bg, 1);
        viewIds.put(R.id.im_back, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.tv_done, 4);
        viewIds.put(R.id.tv_name_ringtone, 5);
        viewIds.put(R.id.tv_trim_ringtone, 6);
        viewIds.put(R.id.tv_time_start, 7);
        viewIds.put(R.id.tv_total_time, 8);
        viewIds.put(R.id.trim_view, 9);
        viewIds.put(R.id.tv_the_grey, 10);
        viewIds.put(R.id.im_previous, 11);
        viewIds.put(R.id.im_play_pause, 12);
        viewIds.put(R.id.flLoading, 13);
        viewIds.put(R.id.img_progress, 14);
    }

    /**
     * Starts at -1 so a pass counts as pending from construction.
     */
    private long dirtyFlags = -1L;

    public TrimRingtoneBinding(@Nullable DataBindingComponent bindingComponent,
                               @androidx.annotation.NonNull View root) {
        // Fifteen slots: the root at 0 plus the fourteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIds));
    }

    private TrimRingtoneBinding(DataBindingComponent bindingComponent, @NonNull View root,
                               Object[] bindings) {
        // Arguments are passed in this order: loading frame 13, images 2, 12, 11 and 1, progress
        // bar 14, root 0, trim view 9, then texts 4, 5, 10, 7, 3, 8 and 6. Seven AppleTextViews
        // share a type, so swapped indices compile but bind the wrong text.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[13], (ImageView) bindings[2], (ImageView) bindings[12]
                , (ImageView) bindings[11], (ImageView) bindings[1], (ProgressBar) bindings[14]
                , (ConstraintLayout) bindings[0], (TrimVideoView) bindings[9]
                , (AppleTextView) bindings[4], (AppleTextView) bindings[5]
                , (AppleTextView) bindings[10], (AppleTextView) bindings[7]
                , (AppleTextView) bindings[3], (AppleTextView) bindings[8]
                , (AppleTextView) bindings[6]);

        // layoutRoot is inherited and was filled from slot 0, the seventh argument, so this clears
        // the root's binding tag.
        this.layoutRoot.setTag(null);
        this.setRootTag(root);

        // Requests the first pass only after every field has been assigned.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs.
            return dirtyFlags != 0;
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
