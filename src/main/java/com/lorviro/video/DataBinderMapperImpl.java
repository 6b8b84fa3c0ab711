/*
 * Maps this module's one data-binding layout to its binding class. A sparse lookup turns the
 * layout resource id into a local constant, `getDataBinder` then checks the root view's tag and
 * builds an `ItemFrameBinding` when the tag matches, and `getLayoutId` maps that same tag back to
 * the layout id. Layouts this mapper does not know yield null or 0, and `collectDependencies`
 * supplies the base adapters mapper.
 */
package com.lorviro.video;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ItemFrameBinding;
import trim.Layouts;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Starts at 1 because `SparseIntArray.get` returns 0 for a missing key, so 0 has to mean "not
     * this module's layout".
     */
    private static final int LAYOUT_ITEMFRAME = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.item_frame, LAYOUT_ITEMFRAME);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown `layoutId` gives 0 here, which skips the block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ITEMFRAME: {
                    // Only this exact tag is accepted; a tagged view with any other value throws
                    // rather than returning null.
                    if ("layout/item_frame_0".equals(tag)) {
                        return new ItemFrameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_frame is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse of the lookup above: any other tag, including null, gives 0.
        return "layout/item_frame_0".equals(tag) ? Layouts.item_frame : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The layout declares no variables, so BR holds only _all (0).
        return localId == 0 ? "_all" : null;
    }
}
