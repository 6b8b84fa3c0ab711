/*
 * A full-screen, untitled dialog that offers two choices, 0 and 1. A pick is saved under
 * AppConstants.selectSim in PreferenceStore, passed to the listener, and then the dialog closes.
 * Two other views only close it. The constructor inflates the binding and wires the clicks, and
 * onCreate makes the window transparent and full size.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import app.binding.SimDialogBinding;

import prefs.PreferenceStore;

import app.settings.AppConstants;

public class ChoiceDialog extends Dialog {
    private ChoiceListener listener;
    private SimDialogBinding binding;

    public interface ChoiceListener {
        void onChoice(int i);
    }

    public ChoiceDialog(Context context) {
        super(context);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView
        // below.
        requestWindowFeature(1);
        this.binding = SimDialogBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        initViews();
        setupClickListeners();
        initExtras();
    }

    private void setupClickListeners() {
        // secondLayout maps to choice 0 and thirdLayout to choice 1. firstText and fourthLayout
        // dismiss without saving or notifying.
        this.binding.secondLayout.setOnClickListener(view -> onOptionZeroClick(view));
        this.binding.thirdLayout.setOnClickListener(view -> onOptionOneClick(view));
        this.binding.firstText.setOnClickListener(view -> onCloseClick(view));
        this.binding.fourthLayout.setOnClickListener(view -> onCancelClick(view));
    }

    private void onOptionZeroClick(View view) {
        // The value is stored before the listener runs, so the listener can already read it back.
        // The listener is called without a null check, so setListener must come before the user
        // can pick.
        PreferenceStore.getInstance(getContext()).putInt(AppConstants.selectSim, 0);
        this.listener.onChoice(0);
        dismiss();
    }

    private void onOptionOneClick(View view) {
        PreferenceStore.getInstance(getContext()).putInt(AppConstants.selectSim, 1);
        this.listener.onChoice(1);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A transparent background and MATCH_PARENT (-1) width and height let the layout fill the
        // screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -1);
    }

    private void initExtras() {
    }

    private void initViews() {
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }
}
