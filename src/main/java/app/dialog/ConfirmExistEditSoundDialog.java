/*
 * A confirmation dialog with two text actions, whose click handlers are attached in onViewReady.
 * The primary text closes the dialog. The tertiary text pops one entry off the hosting activity's
 * fragment back stack instead.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import com.zalrarex.text.ios.R;

import app.binding.AbstractTextBinding;

import app.base.BaseBindingDialogFragment;

public class ConfirmExistEditSoundDialog extends BaseBindingDialogFragment<AbstractTextBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm_exist_edit_sound;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.textPrimary.setOnClickListener(view -> onCancelClicked(view));
        binding.textTertiary.setOnClickListener(view -> onOpenSettingsClicked(view));
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onOpenSettingsClicked(View view) {
        // This goes through the activity's fragment manager rather than calling dismiss. It pops
        // the most recent back-stack entry of the activity.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

}
