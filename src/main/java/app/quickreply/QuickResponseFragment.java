/*
 * Full-screen editor for the stored quick responses. It loads them through QuickReplyViewModel
 * into its own responses list and shows them in a ResponseAdapter. In normal mode, tapping a row
 * opens EditQuickResponseDialog and the add icon opens AddQuickResponseDialog; in edit mode, rows
 * can be deleted. A delete removes the row locally, starts the database delete and posts
 * MessageState kind 15 with the row index so QuickResponseSheet drops the same row, while kinds 10
 * and 11 arriving on EventBus add or update rows. viewModel is created in initPresenter and
 * responseAdapter in initViews, so both must exist before initData delivers a list.
 */
package app.quickreply;

import android.view.View;

import androidx.activity.OnBackPressedCallback;


import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.BaseFragment;

import app.dialog.AddQuickResponseDialog;
import app.dialog.EditQuickResponseDialog;

import org.greenrobot.eventbus.ThreadMode;

import app.contacts3.ImageUtils;
import app.contacts3.ScreenUtils;

import app.model.ProgressItem;

import app.sms.ThemeManager;

import app.settings.AppConstants;

import app.binding.ConstraintListBinding;

import app.event.MessageState;

import app.quickreply.adapter.ResponseAdapter;
import app.quickreply.adapter.ResponseListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class QuickResponseFragment
        extends BaseFragment<ConstraintListBinding> {
    /**
     * Working copy that the delete, add and update paths change in place and pass back to the
     * adapter; its order has to match the sheet's list because rows are addressed by index across
     * both.
     */
    private final List<ProgressItem> responses = new ArrayList<>();
    private ResponseAdapter responseAdapter;
    private AddQuickResponseDialog addSheet;
    private EditQuickResponseDialog editSheet;
    private QuickReplyViewModel viewModel;

    private void showEditSheet(ProgressItem item) {
        // The dialog is created once and then reused. Before creating one, the child fragment
        // manager is asked for a dialog already attached under the class-name tag, so a second
        // instance is not made.
        if (this.editSheet == null) {
            if (getChildFragmentManager().findFragmentByTag(EditQuickResponseDialog.class.getName()) != null) {
                this.editSheet = (EditQuickResponseDialog) getChildFragmentManager().findFragmentByTag(EditQuickResponseDialog.class.getName());
            } else {
                this.editSheet = new EditQuickResponseDialog();
            }
        }
        EditQuickResponseDialog sheet = this.editSheet;
        if (sheet != null) {
            // The item is set before show, so the dialog opens on the tapped row.
            sheet.setItem(item);
            this.editSheet.show(getChildFragmentManager(), EditQuickResponseDialog.class.getName());
        }
    }

    private void updateEmptyState() {
        // 0 is View.VISIBLE and 8 is View.GONE. An empty list shows textSubtitle and hides both
        // the list and iconSecondary, the button that enters edit mode, so edit mode cannot be
        // entered with nothing listed.
        if (this.responses.size() == 0) {
            ((ConstraintListBinding) this.binding).textSubtitle.setVisibility(0);
            ((ConstraintListBinding) this.binding).listItems.setVisibility(8);
            ((ConstraintListBinding) this.binding).iconSecondary.setVisibility(8);
        } else {
            ((ConstraintListBinding) this.binding).textSubtitle.setVisibility(8);
            ((ConstraintListBinding) this.binding).listItems.setVisibility((int) 0);
            ((ConstraintListBinding) this.binding).iconSecondary.setVisibility(0);
        }
    }

    /**
     * The view model's list is copied into responses, but the adapter receives the view model's
     * list object itself; the later update paths pass responses instead.
     */
    private void onResponsesLoaded(List list) {
        responses.clear();
        responses.addAll(list);
        responseAdapter.setItems(list);
        updateEmptyState();
    }

    /**
     * Edit mode is marked by textTitle shown and iconSecondary and iconPrimary hidden; onItemClick
     * reads iconSecondary's visibility to tell the modes apart. Every action here first calls
     * pauseTouchEvents(600) on the host activity, which requires the host to be a MainActivity or
     * the cast throws ClassCastException.
     */
    private void onEnableEdit(View view) {
        ((MainActivity) requireActivity()).pauseTouchEvents(600);
        responseAdapter.setEditMode(true);
        ((ConstraintListBinding) binding).textTitle.setVisibility(0);
        ((ConstraintListBinding) binding).iconSecondary.setVisibility(8);
        ((ConstraintListBinding) binding).iconPrimary.setVisibility(8);
    }

    private void onDisableEdit(View view) {
        ((MainActivity) requireActivity()).pauseTouchEvents(600);
        responseAdapter.setEditMode(false);
        ((ConstraintListBinding) binding).textTitle.setVisibility(8);
        ((ConstraintListBinding) binding).iconSecondary.setVisibility(0);
        ((ConstraintListBinding) binding).iconPrimary.setVisibility(0);
        // Runs last so that, when every row was deleted in edit mode, iconSecondary and the list
        // go back to hidden instead of staying visible.
        updateEmptyState();
    }

    private void onAddClick(View view) {
        ((MainActivity) requireActivity()).pauseTouchEvents(600);
        showAddSheet();
    }

    /**
     * The textCaption tap leaves the screen by popping the activity's back stack, the same as the
     * back handler in bindListeners.
     */
    private void onSettingsClick(View view) {
        ((MainActivity) requireActivity()).pauseTouchEvents(600);
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    private void showAddSheet() {
        if (addSheet == null) {
            if (getChildFragmentManager().findFragmentByTag(AddQuickResponseDialog.class.getName()) != null) {
                addSheet = (AddQuickResponseDialog) getChildFragmentManager().findFragmentByTag(AddQuickResponseDialog.class.getName());
            } else {
                addSheet = new AddQuickResponseDialog();
            }
        }
        // isAdded guards show, which needs the fragment attached before it can use its child
        // fragment manager.
        if (addSheet != null && isAdded()) {
            addSheet.show(getChildFragmentManager(), AddQuickResponseDialog.class.getName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_response;
    }

    @Override
    public void release() {
        // Matches the guard in initPresenter, so a release without a prior register does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initData() {
        // Starting the load before observing loses nothing, because the list arrives later on the
        // main thread through postValue and LiveData hands its latest value to a new observer.
        viewModel.loadResponses(requireContext());
        viewModel.responses.observe(getViewLifecycleOwner(), list -> onResponsesLoaded(list));
    }

    @Override
    public void bindListeners() {
        ((ConstraintListBinding) binding).iconSecondary.setOnClickListener(view -> onEnableEdit(view));
        ((ConstraintListBinding) binding).textTitle.setOnClickListener(view -> onDisableEdit(view));
        ((ConstraintListBinding) binding).iconPrimary.setOnClickListener(view -> onAddClick(view));
        ((ConstraintListBinding) binding).textCaption.setOnClickListener(view -> onSettingsClick(view));
        // Tied to the view's lifecycle owner, so the callback goes away with the view; it pops the
        // back stack just as the textCaption tap does.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public void applyTheme() {
        if (ThemeManager.getInstance().getCategory().equals(AppConstants.optionOne)) {
            // Only the optionOne category looks at the background URL. A non-empty value other
            // than "true" is drawn by applyThemeBackground, the literal "true" means a two-colour
            // gradient, and anything else falls back to a solid colour.
            if (ThemeManager.getInstance().getBackgroundUrl() != null && !ThemeManager.getInstance().getBackgroundUrl().isEmpty() && !ThemeManager.getInstance().getBackgroundUrl().equals("true")) {
                ThemeManager.getInstance().applyThemeBackground(((ConstraintListBinding) binding).iconTertiary, requireActivity());
            } else if ("true".equals(ThemeManager.getInstance().getBackgroundUrl())) {
                // The background size has to be two integers joined by a slash; "10/20" gives the
                // colours 10 and 20. A value without a slash throws
                // ArrayIndexOutOfBoundsException, and non-numeric parts throw
                // NumberFormatException.
                String[] parts = ThemeManager.getInstance().getBackgroundSize().split("/");
                ((ConstraintListBinding) binding).iconTertiary.setBackground(ImageUtils.createGradientDrawable(new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])}, ((ConstraintListBinding) binding).iconTertiary));
            } else {
                ((ConstraintListBinding) binding).iconTertiary.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor());
                // Only the solid-colour branch also gives listItems a rounded background in the
                // same colour.
                ThemeManager.getInstance().setRoundedBackground(ThemeManager.getInstance().getBackgroundColor(), ((ConstraintListBinding) binding).listItems);
            }
        } else {
            ThemeManager.getInstance().applyThemeBackground(((ConstraintListBinding) binding).iconTertiary, requireActivity());
        }
        ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getTitleColor(), ((ConstraintListBinding) binding).textSubtitle);
        ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getIconColor(), ((ConstraintListBinding) binding).textCaption);
    }

    @Override
    public void initViews() {
        ((ConstraintListBinding) binding).constraintRoot.setPadding(0, ScreenUtils.getStatusBarHeight(requireActivity()), 0, 0);
        // responseAdapter must exist before initData's observer runs, since onResponsesLoaded
        // calls it directly.
        responseAdapter = new ResponseAdapter();
        responseAdapter.setListener(new ResponseListener() {
            @Override
            public void onDeleteClick(String str, int pos) {
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                // The database delete runs in the background, while the local list, the adapter
                // and the empty state change at once.
                viewModel.sendReply(str, requireContext());
                responses.remove(pos);
                responseAdapter.setItems(responses);
                // updateEmptyState shows iconSecondary whenever rows remain, so the lines after
                // the post hide it and iconPrimary again to keep edit mode on.
                updateEmptyState();
                // Posted with the index the row had before removal, which names the same row in
                // QuickResponseSheet as long as both lists share one order.
                EventBus.getDefault().post(new MessageState(15, pos));
                ((ConstraintListBinding) binding).textTitle.setVisibility(0);
                ((ConstraintListBinding) binding).iconSecondary.setVisibility(8);
                ((ConstraintListBinding) binding).iconPrimary.setVisibility(8);
            }

            @Override
            public void onItemClick(String s, int i) {
                // Items open for editing only while edit mode is off.
                if (((ConstraintListBinding) binding).iconSecondary.getVisibility() == 0) {
                    // i is the adapter position and is used directly as an index into responses.
                    showEditSheet(responses.get(i));
                }
            }
        });
        ((ConstraintListBinding) binding).listItems.setAdapter(responseAdapter);
    }

    @Override
    public void initPresenter() {
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // after this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewModel = new QuickReplyViewModel(AppController.getInstance().getSmsThreadManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageState messageModel) {
        // Only kinds 10 and 11 are handled here. Kind 15, which this fragment posts itself, is
        // handled by QuickResponseSheet.
        switch (messageModel.getKind()) {
            case 11:
                // With no matching row, the list is left as is apart from the re-sort.
                ProgressItem progressItemModel = messageModel.getAttachment();
                for (int i = 0; i < responses.size(); i++) {
                    // Rows are matched by getProgress. Only the first match is updated.
                    if (responses.get(i).getProgress() == progressItemModel.getProgress()) {
                        responses.get(i).setTitle(progressItemModel.getTitle());
                        responses.get(i).setTimestamp(progressItemModel.getTimestamp());
                        break;
                    }
                }
                // Newest first, as the sheet re-sorts, so the index that kind 15 posts names the
                // same row in both lists.
                Collections.sort(responses, QuickReplyViewModel::compareByTime);
                responseAdapter.setItems(responses);
                return;
            case 10:
                // A new response goes to the front of the list, and updateEmptyState reveals the
                // list if it was empty before.
                responses.add(0, messageModel.getAttachment());
                responseAdapter.setItems(responses);
                updateEmptyState();
        }
    }
}
