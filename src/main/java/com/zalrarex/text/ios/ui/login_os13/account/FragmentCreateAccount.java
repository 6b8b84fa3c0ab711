/*
 * Shows the password form used for both new accounts and password resets, for a number that has
 * already been verified. newInstance sets the number and mode, setupViews locks the number field
 * and labels the button, and a click runs submitPassword. That method validates the input, shows
 * the host activity's loading dialog and calls AuthService. The reply is handled by
 * LoginActivityOS13's receiver, not here.
 */
package com.zalrarex.text.ios.ui.login_os13.account;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hbb20.CountryCodePicker;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.service.AuthService;
import com.zalrarex.text.ios.utils.NetworkUtils;
import com.zalrarex.text.ios.ui.BaseFragment;
import com.zalrarex.text.ios.ui.login_os13.LoginActivityOS13;

public class FragmentCreateAccount extends BaseFragment implements View.OnClickListener {

    CountryCodePicker txtCountry;
    TextView txtSignUp;
    EditText edtInputNumber;
    EditText edtInputPass;
    EditText edtInputPassConfirm;
    LinearLayout layoutBg;

    /**
     * Set through newInstance and shown read-only; it is the number sent with register or
     * resetPassword.
     */
    private String phoneNumber;
    // 0: sign up, 1: change password
    private int mode;
    /**
     * Taken in setupViews; submitPassword casts it to LoginActivityOS13, so this fragment must be
     * hosted by that activity.
     */
    private FragmentActivity activity;

    public static FragmentCreateAccount newInstance(String phoneNumber, int mode) {
        FragmentCreateAccount fragment = new FragmentCreateAccount();
        fragment.setPhoneNumber(phoneNumber);
        fragment.setMode(mode);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_account;
    }

    @Override
    public void detachPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    /**
     * The number field is disabled so the verified number cannot be changed; mode 1 labels the
     * button as change password, and any other mode as sign up.
     */
    @Override
    public void setupViews() {
        activity = getActivity();
        edtInputPass.requestFocus();
        edtInputNumber.setEnabled(false);
        edtInputNumber.setText(phoneNumber);
        txtSignUp.setText(mode == 1
                ? activity.getResources().getString(R.string.change_pass)
                : activity.getResources().getString(R.string.sign_up));
    }

    @Override
    public void bindListeners() {
        txtSignUp.setOnClickListener(this);
    }

    @Override
    public Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_signup) {
            submitPassword();
        }
    }

    /**
     * Checks run in order: empty, mismatch, then length. "abc" vs "abd" reports a mismatch rather
     * than a length error, "abc123" passes, and a 13-character password fails.
     */
    private void submitPassword() {
        String pass = edtInputPass.getText().toString();
        String passConfirm = edtInputPassConfirm.getText().toString();
        String errorString;
        if (pass.length() == 0 || passConfirm.length() == 0) {
            errorString = getString(R.string.pass_not_null);
        } else if (!pass.equals(passConfirm)) {
            errorString = getString(R.string.confirm_password);
        } else if (pass.length() < 6 || pass.length() > 12) {
            errorString = getString(R.string.your_setpass_must);
        } else {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                switch (mode) {
                    case 0:
                        ((LoginActivityOS13) activity).getLoadingDialog().show();
                        AuthService.getInstance().register(phoneNumber, pass);
                        break;
                    case 1:
                        ((LoginActivityOS13) activity).getLoadingDialog().show();
                        AuthService.getInstance().resetPassword(phoneNumber, pass);
                        break;
                    default:
                        return;
                }
                // Runs right after the request is sent, without waiting; the loading dialog stays
                // open until the host receiver gets the reply. An unknown mode returns before this
                // line.
                activity.onBackPressed();
            } else {
                Toast.makeText(activity, getResources().getString(R.string.not_connect), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Reached only from the three validation failures; the valid path returns earlier.
        showToastText(errorString);
    }
}
