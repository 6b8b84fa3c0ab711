/*
 * Bottom list of stored quick responses for picking one. It loads them through
 * QuickReplyViewModel; a tap posts MessageState kind 9 with the chosen text, and the add button
 * posts kind 28 and opens QuickResponseFragment. Kinds 10, 11 and 15 arriving on EventBus insert,
 * update or remove rows in this fragment's own copy. Kind 15 comes from QuickResponseFragment's
 * delete and names the row by index.
 */
package app.quickreply;

import android.view.View;


import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.BaseFragment;

import app.quickreply.adapter.SheetResponseAdapter;

import org.greenrobot.eventbus.ThreadMode;

import app.contacts3.ViewUtils;

import app.model.ProgressItem;

import app.binding.AbstractQuickTextBinding;

import app.event.MessageState;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class QuickResponseSheet
        extends BaseFragment<AbstractQuickTextBinding> {
    /**
     * Must keep the same newest-first order as QuickResponseFragment's list, because kind 15
     * removes by index.
     */
    private final List<ProgressItem> responses = new ArrayList<>();
    private QuickReplyViewModel viewModel;
    private SheetResponseAdapter responseAdapter;

    /**
     * Same descending order as QuickReplyViewModel.compareByTime: the larger timestamp sorts
     * first.
     */
    private static int compareByTime(ProgressItem a, ProgressItem b) {
        return Long.compare(b.getTimestamp(), a.getTimestamp());
    }

    private void updateEmptyState() {
        // 0 is View.VISIBLE and 8 is View.GONE; an empty list shows textDone in place of
        // recyclerQuickText.
        if (this.responses.size() == 0) {
            ((AbstractQuickTextBinding) this.binding).textDone.setVisibility(0);
            ((AbstractQuickTextBinding) this.binding).recyclerQuickText.setVisibility(8);
        } else {
            ((AbstractQuickTextBinding) this.binding).textDone.setVisibility(8);
            ((AbstractQuickTextBinding) this.binding).recyclerQuickText.setVisibility(0);
        }
    }

    private void onResponsesLoaded(List list) {
        responses.clear();
        responses.addAll(list);
        responseAdapter.setItems(list);
        updateEmptyState();
    }

    private void onAddClick(View view) {
        ((MainActivity) requireActivity()).pauseTouchEvents(600);
        // The editor is added through the host MainActivity, so both casts here need that host.
        ViewUtils.preventDoubleClick(view, 400);
        EventBus.getDefault().post(new MessageState(28));
        ((MainActivity) requireActivity()).showOrAddFragment(new QuickResponseFragment(), QuickResponseFragment.class.getName());
    }

    private void onResponseSelected(String item, int pos) {
        ((MainActivity) requireActivity()).pauseTouchEvents(600);
        // Only the text goes into the event; pos is not used.
        EventBus.getDefault().post(new MessageState(9, item));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_response_bottom;
    }

    @Override
    public void release() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initData() {
        // Same load-then-observe order as QuickResponseFragment; the list reaches
        // onResponsesLoaded later on the main thread.
        viewModel.loadResponses(requireContext());
        viewModel.responses.observe(getViewLifecycleOwner(), list -> onResponsesLoaded(list));
    }

    @Override
    public void bindListeners() {
        ((AbstractQuickTextBinding) binding).imageBackground.setOnClickListener(view -> onAddClick(view));
    }

    @Override
    public void applyTheme() {
    }

    @Override
    public void initViews() {
        // Built here and used by onResponsesLoaded, so initViews has to run before the loaded list
        // arrives.
        responseAdapter = new SheetResponseAdapter();
        responseAdapter.setListener((s, i) -> onResponseSelected(s, i));
        ((AbstractQuickTextBinding) binding).recyclerQuickText.setAdapter(responseAdapter);
    }

    @Override
    public void initPresenter() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewModel = new QuickReplyViewModel(AppController.getInstance().getSmsThreadManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageState messageModel) {
        switch (messageModel.getKind()) {
            case 11:
                // Matching works as in QuickResponseFragment: the first row with an equal
                // getProgress takes the new title and timestamp. The list is then re-sorted newest
                // first, so indices line up with the editor's list again.
                for (int i = 0; i < responses.size(); i++) {
                    if (responses.get(i).getProgress() == messageModel.getAttachment().getProgress()) {
                        responses.get(i).setTitle(messageModel.getAttachment().getTitle());
                        responses.get(i).setTimestamp(messageModel.getAttachment().getTimestamp());
                        break;
                    }
                }
                Collections.sort(responses, (a, b) -> compareByTime(a, b));
                responseAdapter.setItems(responses);
                break;
            case 10:
                // New rows go to the front without sorting, mirroring the editor's kind 10
                // handling.
                responses.add(0, messageModel.getAttachment());
                responseAdapter.setItems(responses);
                updateEmptyState();
                break;
            case 15:
                // getCount carries the index the editor removed; with the lists in step, removing
                // index 2 there removes index 2 here, and the empty state is refreshed after.
                responses.remove(messageModel.getCount());
                responseAdapter.setItems(responses);
                updateEmptyState();
                break;
        }
    }
}
