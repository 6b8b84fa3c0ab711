/*
 * Drives the login screen: password sign-in, sign-up and password reset, with sign-up and reset
 * gated by phone verification through AccountKitActivity. Clicks set mode and launch verification,
 * and onActivityResult hands the verified number to proceedWithPhone. Requests go out through
 * AuthService, and the replies come back as local broadcasts that the single resultReceiver
 * handles. That receiver shares account, phoneNumber and the loading dialog with the click and
 * result paths. setupListeners must run before any request, because it registers the receiver that
 * ends the loading state and closes the screen.
 */
package com.zalrarex.text.ios.ui.login_os13;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import b.d.a.b_2;
import b.d.a.c_2;
import b.d.a.d_2;
import b.d.a.e_2;
import b.d.a.g_2;
import b.d.a.p;

import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.hbb20.CountryCodePicker;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.service.AuthService;
import com.zalrarex.text.ios.dialog_os13.LoadDialogBlurOS13;
import com.zalrarex.text.ios.prefs.PrefsManager;
import com.zalrarex.text.ios.utils.KeyboardUtils;
import com.zalrarex.text.ios.utils.NetworkUtils;
import com.zalrarex.text.ios.ui.BaseActivity;
import com.zalrarex.text.ios.ui.login_os13.account.FragmentCreateAccount;

public class LoginActivityOS13 extends BaseActivity implements LoginView, View.OnClickListener {

    /**
     * Tags the verification launch so onActivityResult can pick out its own result.
     */
    private static final int APP_REQUEST_CODE = 203;

    TableRow trSignUp;
    TextView txtSignIn;
    EditText edtNumber;
    EditText edtPassword;
    ImageView imageGG;
    ImageView imageFb;
    TextView txtForgotPassword;
    CountryCodePicker txtCountry;

    private LoginPresenter presenter;
    private LoadDialogBlurOS13 loadingDialog;
    // 0: sign up, 1: forgot password
    private int mode;
    /**
     * Filled only by the verification success callback, and read by the receiver's check, register
     * and reset cases, so those replies assume a verification has completed.
     */
    private p account;
    /**
     * Holds the full number with its country prefix, built at sign-in; the login_account case
     * stores this value rather than account.
     */
    private String phoneNumber;

    /**
     * Creates the presenter only on the first call and reuses it afterwards, but attaches this
     * view on every call.
     */
    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new LoginPresenter(AppController.getInstance().getDataManager());
        }
        KeyboardUtils.applyTheme(this.getTheme());
        presenter.attachView(this);
    }

    /**
     * Registers one receiver under four actions, so every AuthService reply comes to the same
     * switch in resultReceiver.
     */
    public void registerReceivers(Context context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(resultReceiver,
                new IntentFilter("login_account"));
        LocalBroadcastManager.getInstance(context).registerReceiver(resultReceiver,
                new IntentFilter("check_account"));
        LocalBroadcastManager.getInstance(context).registerReceiver(resultReceiver,
                new IntentFilter("reset_password"));
        LocalBroadcastManager.getInstance(context).registerReceiver(resultReceiver,
                new IntentFilter("register_account"));
    }

    @Override
    public void detachPresenter() {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected void onDestroy() {
        // A single unregister drops every filter registered for resultReceiver, covering all four
        // actions at once.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void setupViews() {
        loadingDialog = new LoadDialogBlurOS13(this);
    }

    @Override
    public void setupListeners() {
        registerReceivers(this);
        trSignUp.setOnClickListener(this);
        txtSignIn.setOnClickListener(this);
        imageFb.setOnClickListener(this);
        imageGG.setOnClickListener(this);
        txtForgotPassword.setOnClickListener(this);
    }

    @Override
    public void setupData() {
        txtCountry.setCountryForNameCode(AppController.getInstance().getCountryCode());
    }

    /**
     * The null check lets the receiver call this even when setupViews has not created the dialog.
     */
    public void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * Exposed so FragmentCreateAccount can show the same dialog before its request; the receiver
     * here dismisses it when the reply arrives.
     */
    public LoadDialogBlurOS13 getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Asks for phone verification with a token response; callers set mode first, because
     * proceedWithPhone branches on it once the result returns.
     */
    public void startAccountKitLogin() {
        Intent intent = new Intent(LoginActivityOS13.this, AccountKitActivity.class);
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder = new AccountKitConfiguration.AccountKitConfigurationBuilder(LoginType.PHONE, AccountKitActivity.ResponseType.TOKEN);
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build());
        startActivityForResult(intent, APP_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored; the flow continues only when the result has no error
        // and h() is false, and otherwise it stops silently.
        if (requestCode == APP_REQUEST_CODE) {
            g_2 loginResult = data.getParcelableExtra("account_kit_log_in_result");
            if (loginResult.getError() == null) {
                if (!loginResult.h()) {
                    c_2.a(new d_2<b_2>() {
                        @Override
                        public void onSuccess(final b_2 account) {
                            // The value is kept in account because later broadcast cases read it;
                            // its string form is the number passed on.
                            LoginActivityOS13.this.account = account.f();
                            proceedWithPhone(LoginActivityOS13.this.account.toString());
                        }

                        @Override
                        public void a(e_2 error) {
                            // On failure only a no-connection toast appears; mode stays as it was,
                            // so another tap starts over.
                            showToastText(getString(R.string.not_connect));
                        }
                    });

                }
            }
        }
    }

    /**
     * Mode 0 asks the server whether the number is registered and waits for check_account; mode 1
     * opens the form in change-password mode without a server check. Any other mode does nothing.
     */
    private void proceedWithPhone(String phoneNumber) {
        switch (mode) {
            case 0:
                loadingDialog.show();
                AuthService.getInstance().checkAccount(phoneNumber);
                break;
            case 1:
                showFragment(FragmentCreateAccount.newInstance(phoneNumber, 1), "TAG_FRAGMENT_CREATE_ACCOUNT");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_forgot:
                mode = 1;
                startAccountKitLogin();
                break;
            case R.id.btn_sign_in:
                String number = edtNumber.getText().toString();
                String pass = edtPassword.getText().toString();
                // The number is checked before the password, so "12345" with a valid password
                // still shows the number message; each field needs at least 6 characters.
                if (number.length() < 6) {
                    showToastText(getString(R.string.number_not_avaliable));
                } else if (pass.length() < 6) {
                    showToastText(getString(R.string.your_setpass_must));
                } else {
                    if (NetworkUtils.isNetworkAvailable(LoginActivityOS13.this)) {
                        loadingDialog.show();
                        // For example, a selected code of "+84" and the input "912345678" give
                        // "+84912345678", which is sent to login and saved later on success.
                        phoneNumber = txtCountry.getSelectedCountryCodeWithPlus() + number;
                        AuthService.getInstance().login(phoneNumber, pass);
                    } else {
                        showToastText(getString(R.string.not_connect));
                    }
                }
                break;
            case R.id.layout_sign_up:
                mode = 0;
                startAccountKitLogin();
                break;
        }
    }

    /**
     * Every case except reset_password starts by closing the loading dialog; the result flags
     * default to false, so a reply without its extra counts as a failure.
     */
    private BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case "check_account":
                    dismissLoading();
                    boolean accountStatus = intent.getBooleanExtra("KEY_CHECK_ACCOUNT", false);
                    // False leads to the create-account form in sign-up mode; true means the
                    // number is already registered, so it is saved and the screen closes.
                    if (!accountStatus) {
                        showFragment(FragmentCreateAccount.newInstance(account.toString(), 0), "TAG_FRAGMENT_CREATE_ACCOUNT");
                    } else {
                        PrefsManager.getInstance(context).putString("KEY_MY_PHONE_NUMBER", account.toString());
                        finish();
                    }
                    break;
                case "register_account":
                    dismissLoading();
                    boolean registerStatus = intent.getBooleanExtra("KEY_REGISTER_ACCOUNT", false);
                    if (!registerStatus) {
                        showToastText(getString(R.string.registered_fail));
                    } else {
                        PrefsManager.getInstance(context).putString("KEY_MY_PHONE_NUMBER", account.toString());
                        showToastText(getString(R.string.registered_successfully));
                        finish();
                    }
                    break;
                case "login_account":
                    dismissLoading();
                    boolean loginStatus = intent.getBooleanExtra("KEY_CHECK_LOGIN_ACCOUNT", false);
                    if (!loginStatus) {
                        showToastText(getString(R.string.numerphone_or_password));
                    } else {
                        // Saves the prefixed number typed at sign-in, not the verified account.
                        PrefsManager.getInstance(context).putString("KEY_MY_PHONE_NUMBER", phoneNumber);
                        showToastText(getString(R.string.login_successfull));
                        finish();
                    }
                    break;
                case "reset_password":
                    // The try block keeps a failure in the view lookups or in account from
                    // escaping the receiver; the fields are looked up again because the binding's
                    // unbind sets them to null.
                    try {
                        dismissLoading();
                        boolean resetStatus = intent.getBooleanExtra("KEY_CHECK_RESET_PASS_ACCOUNT", false);
                        if (edtPassword == null)
                            edtPassword = findViewById(R.id.edt_input_pass_login);
                        if (edtNumber == null) edtNumber = findViewById(R.id.edt_input_number);
                        if (resetStatus) {
                            edtPassword.setText("");
                            // Fills the number field and moves focus to the empty password field,
                            // ready for a sign-in with the new password.
                            edtNumber.setText(account.f());
                            edtPassword.requestFocus();
                            showToastText(getString(R.string.reset_pass_success));
                        } else {
                            showToastText(getString(R.string.reset_pass_fail));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    };

}
