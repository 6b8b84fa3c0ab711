/*
 * Lets the user edit the title of a ProgressItem supplied through setItem. When the view is ready,
 * the item is restored from saved state if there is any, and a posted task fills the edit field,
 * puts the cursor at the end and opens the keyboard. A non-empty save updates the item's title and
 * timestamp, posts it on the EventBus as a MessageState of kind 11, and inserts the text,
 * timestamp and progress into the database. Dismissing clears the field and the item.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrarex.text.ios.R;

import app.base.BaseBindingDialogFragment;

import app.data.ContactHelper;

import app.model.ProgressItem;

import app.binding.AbstractAddResponseBinding;

import app.event.MessageState;

import app.contacts3.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class EditQuickResponseDialog extends BaseBindingDialogFragment<AbstractAddResponseBinding> {

    private ProgressItem quickTextItem;

    /**
     * This runs from the view's message queue rather than at once. It reads quickTextItem, so
     * setItem or saved state must have supplied it by then. The isAdded check skips the work if
     * the fragment was detached in the meantime.
     */
    private final Runnable restoreTextTask = new Runnable() {
        @Override
        public void run() {
            if (isAdded()) {
                binding.editText.setText(quickTextItem.getTitle());
                binding.editText.requestFocus();
                binding.editText.setSelection(quickTextItem.getTitle().length());
                ViewUtils.showKeyboard(requireActivity());
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_quick_response;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        // After recreation the item comes back from the JSON that onSaveInstanceState wrote under
        // the same key. On a first show it must already have been set through setItem.
        if (savedInstanceState != null) {
            Gson gson = new Gson();
            String textItemData = savedInstanceState.getString("KEY_ITEM_QUICK_TEXT");
            quickTextItem = gson.fromJson(textItemData, new TypeToken<ProgressItem>() {
            }.getType());
        }
        bindClickListeners();
        // Removing any pending copy first keeps at most one restore queued if onViewReady runs
        // again.
        binding.editText.removeCallbacks(restoreTextTask);
        binding.editText.post(restoreTextTask);
    }

    private void bindClickListeners() {
        binding.cancelText.setOnClickListener(view -> onCancelClicked(view));
        binding.okText.setOnClickListener(view -> onSaveClicked(view));
    }

    private void onCancelClicked(View view) {
        ViewUtils.hideKeyboard(requireContext(), binding.editText);
        dismiss();
    }

    private void onSaveClicked(View view) {
        String newResponseText = binding.editText.getText().toString();
        // Only an empty string is rejected: a toast is shown and the dialog stays open. Text of
        // spaces only counts as non-empty.
        if (newResponseText.isEmpty()) {
            showToast(getString(R.string.quick_text_empty));
        } else {
            quickTextItem.setTitle(newResponseText);
            quickTextItem.setTimestamp(System.currentTimeMillis());
            EventBus.getDefault().post(new MessageState(11, quickTextItem));
            ViewUtils.hideKeyboard(requireContext(), binding.editText);
            // The database gets a new quick-text row built from the edited text, the fresh
            // timestamp set above and the item's progress.
            ContactHelper.getDb().insertQuickText(newResponseText, quickTextItem.getTimestamp(), quickTextItem.getProgress());
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the field and the item keeps a reused instance from showing stale text.
        // Removing the callback stops a still-pending restore from reading the now null item.
        binding.editText.setText("");
        quickTextItem = null;
        binding.editText.removeCallbacks(restoreTextTask);
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        // Gson writes a null item as the JSON text null, and fromJson reads that back as null.
        String textItemData = gson.toJson(quickTextItem);
        outState.putString("KEY_ITEM_QUICK_TEXT", textItemData);
    }

    public void setItem(ProgressItem item) {
        quickTextItem = item;
    }
}
