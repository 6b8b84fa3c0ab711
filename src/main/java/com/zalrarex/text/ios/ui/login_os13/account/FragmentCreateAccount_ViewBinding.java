/*
 * Binds the create-account form's six view fields by id and clears them on unbind.
 * findRequiredViewAsType fails at bind time if an id is missing from the layout or has another
 * view type.
 */
package com.zalrarex.text.ios.ui.login_os13.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.zalrarex.text.ios.R;

public class FragmentCreateAccount_ViewBinding implements Unbinder {
    private FragmentCreateAccount target;

    @UiThread
    public FragmentCreateAccount_ViewBinding(FragmentCreateAccount target, View source) {
        this.target = target;

        target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txtCountry'", CountryCodePicker.class);
        target.txtSignUp = Utils.findRequiredViewAsType(source, R.id.txt_signup, "field 'txtSignUp'", TextView.class);
        target.edtInputNumber = Utils.findRequiredViewAsType(source, R.id.edt_input_number, "field 'edtInputNumber'", EditText.class);
        target.edtInputPass = Utils.findRequiredViewAsType(source, R.id.edt_input_pass, "field 'edtInputPass'", EditText.class);
        target.edtInputPassConfirm = Utils.findRequiredViewAsType(source, R.id.edt_input_pass_confirm, "field 'edtInputPassConfirm'", EditText.class);
        target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentCreateAccount target = this.target;
        // Checks and clears the target before nulling the fields, so a second unbind throws. Code
        // that runs after unbind would find these fields null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCountry = null;
        target.txtSignUp = null;
        target.edtInputNumber = null;
        target.edtInputPass = null;
        target.edtInputPassConfirm = null;
        target.layoutBg = null;
    }
}
