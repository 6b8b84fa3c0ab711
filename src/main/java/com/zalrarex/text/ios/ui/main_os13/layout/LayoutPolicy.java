/*
 * Shows the first-run setup screen and moves the user from becoming the default SMS app, to
 * granting permissions, to using the app, reporting each step to LayoutPolicyCallback. Texts and
 * steps follow two checks, ConfirmDialog.isDefaultSmsApp and PermissionUtils.hasPermissions, made
 * when the view is built, in onAccepted and in refreshState. Tapping the start text goes straight
 * to onAccepted when the app is already the default; otherwise it first shows a PrivacyDialog that
 * has this view as its listener. The stored KEY_GET_THREAD_MESSAGE_FIRST value marks the first
 * run, and permissionsRequested keeps refreshState and onAccepted from prompting twice.
 */
package com.zalrarex.text.ios.ui.main_os13.layout;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.ui.privacypolicy.PrivacyPolicyActivity;

import app.contacts3.ConfirmDialog;
import app.contacts3.ViewUtils;
import dialog.PrivacyDialog;
import prefs.PreferenceStore;
import permission.PermissionUtils;

public class LayoutPolicy extends RelativeLayout implements PrivacyDialog.PrivacyListener {
    TextView startMessageText;
    TextView policyText;
    TextView bodyText;
    TextView titleText;
    private View rootView;
    private LayoutPolicyCallback callback;
    /**
     * Holds KEY_GET_THREAD_MESSAGE_FIRST as read in refreshTexts, -1 when never stored. onAccepted
     * writes 1 to the store but not to this field.
     */
    private int firstRunFlag;
    private boolean isDefaultSmsApp;
    private final long startTime = 0;
    /**
     * Set only in refreshState's first-run branch, which has already prompted, so onAccepted then
     * skips its own prompt.
     */
    private boolean permissionsRequested = false;

    public LayoutPolicy(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates layout_policy and sets the callback. The other constructors
     * leave rootView, the text views and the callback null.
     */
    public LayoutPolicy(Context context, LayoutPolicyCallback callback) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_policy, this);
        startMessageText = (TextView) rootView.findViewById(R.id.txt_start_message);
        policyText = (TextView) rootView.findViewById(R.id.txt_policy);
        bodyText = (TextView) rootView.findViewById(R.id.txt_body);
        titleText = (TextView) rootView.findViewById(R.id.txt_title);
        this.callback = callback;
        refreshTexts();
        bindClickListeners();
    }

    public LayoutPolicy(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public LayoutPolicy(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    public interface LayoutPolicyCallback {
        void requestDefaultApp();

        void onPermissionsGranted();

        void showPermissionPrompt();

        void onReadyToUse();
    }

    private void bindClickListeners() {
        startMessageText.setOnClickListener(this::onStartClick);
        policyText.setOnClickListener(this::onPolicyClick);
    }

    private void refreshTexts() {
        firstRunFlag = PreferenceStore.getInstance(getContext()).getInt("KEY_GET_THREAD_MESSAGE_FIRST", -1);
        isDefaultSmsApp = ConfirmDialog.isDefaultSmsApp(getContext());

        // When the app is already the default and all permissions are granted, neither branch runs
        // and the layout's own texts stay.
        if (!isDefaultSmsApp) {
            titleText.setText(String.format(
                    getContext().getString(R.string.use_default_app),
                    getContext().getString(R.string.app_name)
            ));
            bodyText.setText(String.format(
                    getContext().getString(R.string.request_permissions_app_default),
                    getContext().getString(R.string.app_name)
            ));
        } else if (!PermissionUtils.hasPermissions(getContext())) {
            titleText.setText(getContext().getResources().getString(R.string.almost_done));
            bodyText.setText(String.format(
                    getContext().getString(R.string.finish_default),
                    getContext().getString(R.string.app_name)
            ));
        }
    }

    private void onStartClick(View v) {
        ViewUtils.preventDoubleClick(v, 600);
        // getContext() must be a MainActivity. Taps are ignored once it is finishing.
        if (((MainActivity) getContext()).isFinishing()) return;
        if (!ConfirmDialog.isDefaultSmsApp(getContext())) {
            // This view is the dialog's PrivacyListener, so its onAccepted carries the flow on.
            PrivacyDialog dialog = new PrivacyDialog(getContext());
            dialog.setListener(this);
            dialog.show();
        } else {
            onAccepted();
        }
    }

    private void onPolicyClick(View v) {
        ViewUtils.preventDoubleClick(v, 600);
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), PrivacyPolicyActivity.class);
            getContext().startActivity(intent);
        }
    }

    public void showView() {
        rootView.setVisibility(VISIBLE);
    }

    // Moves on to the next setup step: default SMS app, then permissions, then ready
    @Override
    public void onAccepted() {
        // Checked again because the default SMS app can change after the view was built.
        isDefaultSmsApp = ConfirmDialog.isDefaultSmsApp(getContext());

        if (!isDefaultSmsApp) {
            callback.requestDefaultApp();
        } else if (!PermissionUtils.hasPermissions(getContext())) {
            callback.showPermissionPrompt();
            // On a first run the texts switch to the permission policy while the prompt is shown.
            if (firstRunFlag == -1) {
                titleText.setText(getContext().getResources().getString(R.string.app_name));
                bodyText.setText(getContext().getResources().getString(R.string.permission_policy));
            }
        } else {
            callback.onPermissionsGranted();
            callback.onReadyToUse();
            // For example, if refreshState found permissions granted on a first run, it set
            // permissionsRequested and prompted, so no second prompt is shown here.
            if (!permissionsRequested) {
                callback.showPermissionPrompt();
            }
            // firstRunFlag stays -1 in this instance until refreshTexts runs again in a new view.
            PreferenceStore.getInstance(getContext()).putInt("KEY_GET_THREAD_MESSAGE_FIRST", 1);
        }
    }

    /**
     * Rechecks only permissions, not the default SMS app. Missing permissions bring back the
     * almost-done texts; granted ones either show the policy and prompt on a first run or report
     * that the app is ready.
     */
    public void refreshState() {
        if (!PermissionUtils.hasPermissions(getContext())) {
            titleText.setText(getContext().getResources().getString(R.string.almost_done));
            bodyText.setText(String.format(
                    getContext().getString(R.string.finish_default),
                    getContext().getString(R.string.app_name)
            ));
        } else {
            if (firstRunFlag == -1) {
                permissionsRequested = true;
                titleText.setText(getContext().getResources().getString(R.string.app_name));
                bodyText.setText(getContext().getResources().getString(R.string.permission_policy));
                callback.showPermissionPrompt();
            } else {
                callback.onReadyToUse();
            }
        }
    }
}
