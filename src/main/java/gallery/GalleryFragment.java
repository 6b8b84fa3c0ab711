/*
 * Shows images from the presenter's list in a selectable grid and mirrors selection changes to and
 * from other screens through EventBus. initPresenter registers for events and release unregisters.
 * initViews builds the adapter and asks the presenter to load saved items. initData observes the
 * presenter's LiveData, so each new list replaces both the local copy and the adapter contents.
 * The items field mirrors the adapter so that a click position can be mapped back to its path.
 */
package gallery;

import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import app.binding.RecyclerListBinding;
import app.event.MessageState;
import app.event.TextFlag;
import app.picker.ImagePickerAdapter;
import bubble.GalleryImage;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class GalleryFragment extends BaseFragment<RecyclerListBinding> {
    private ImagePickerAdapter adapter;
    private List<GalleryImage> items = new ArrayList<>();

    private void setupAdapter() {
        adapter = new ImagePickerAdapter();
        adapter.setListener(new ImagePickerAdapter.SelectionListener() {
            @Override
            public void onItemSelected(int position, boolean selected) {
                // Each toggle is broadcast as a TextFlag carrying the path and the new state, and
                // only that row is redrawn.
                EventBus.getDefault().post(new TextFlag(items.get(position).getPath(), selected));
                adapter.notifyItemChanged(position, items.get(position));
            }

            @Override
            public void onItemDeselected(int position, String imagePath) {
                // A deselect reports the path passed in rather than looking it up by position,
                // then redraws every row.
                EventBus.getDefault().post(new TextFlag(imagePath, false));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLimitReached() {
                showToast(getString(R.string.maximum_image));
            }
        });
        binding.recyclerList.setAdapter(adapter);
    }
    private void updateItems(List<GalleryImage> list) {
        // A null list is ignored, so the current items stay.
        if (list!=null) {
            items.clear();
            items.addAll(list);
            adapter.setItems(list);
        }
    }
    @Override
    public void bindListeners() {

    }

    @Override
    public void applyTheme() {

    }

    @Override
    public void initViews() {
        setupAdapter();
        ((MainActivity)requireActivity()).getPresenter().loadSavedItems(requireContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageState event) {
        switch (event.getKind()) {
            // Records the path as selected and prepends it to AppController.imageItems so it shows
            // first.
            case 25:
                // Posting AppController.imageItems back through permissionListLive reaches
                // updateItems, which refreshes the grid.
                if (adapter != null) {
                    adapter.getSelectedPaths().add(event.getText());
                    AppController.imageItems.add(0, new GalleryImage(event.getText()));
                    ((MainActivity)requireActivity()).getPresenter().permissionListLive.postValue(AppController.imageItems);
                }
                break;
            case 23:
                String image = event.getText();
                List<String> images = adapter.getSelectedPaths();
                // Only the first matching path is removed from the selection, then every row is
                // redrawn.
                for (int i = 0; i < images.size(); i++) {
                    String path = images.get(i);
                    if (path.equals(image)) {
                        adapter.getSelectedPaths().remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 24:
                // Kind 24 clears the whole selection.
                if (adapter != null) {
                    adapter.clearSelection();
                }
        }
    }

    @Override
    public void release() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gallery;
    }

    @Override
    public void initData() {
        ((MainActivity)requireActivity()).getPresenter().permissionListLive.observe(getViewLifecycleOwner(),this::updateItems);
    }

    @Override
    public void initPresenter() {
        EventBus.getDefault().register(this);
    }
}
