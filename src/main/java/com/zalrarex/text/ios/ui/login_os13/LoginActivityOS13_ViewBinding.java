/*
 * Binds the login screen's eight view fields from the layout by id and clears them again on
 * unbind. ButterKnife's findRequiredViewAsType fails at bind time if a view is missing or of
 * another type, so the layout must contain every id listed here.
 */
package com.zalrarex.text.ios.ui.login_os13;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.zalrarex.text.ios.R;

public class LoginActivityOS13_ViewBinding implements Unbinder {
    private LoginActivityOS13 target;

    @UiThread
    public LoginActivityOS13_ViewBinding(LoginActivityOS13 target, View source) {
        this.target = target;

        target.trSignUp = Utils.findRequiredViewAsType(source, R.id.layout_sign_up, "field 'trSignUp'", TableRow.class);
        target.txtSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'txtSignIn'", TextView.class);
        target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_input_number, "field 'edtNumber'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_input_pass_login, "field 'edtPassword'", EditText.class);
        target.imageGG = Utils.findRequiredViewAsType(source, R.id.image_gg, "field 'imageGG'", ImageView.class);
        target.imageFb = Utils.findRequiredViewAsType(source, R.id.image_fb, "field 'imageFb'", ImageView.class);
        target.txtForgotPassword = Utils.findRequiredViewAsType(source, R.id.txt_forgot, "field 'txtForgotPassword'", TextView.class);
        target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txtCountry'", CountryCodePicker.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivityOS13 target = this.target;
        // The target is cleared first and checked on entry, so a second unbind throws instead of
        // nulling the fields twice. After unbind, the receiver's reset case has to look up its
        // edit fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trSignUp = null;
        target.txtSignIn = null;
        target.edtNumber = null;
        target.edtPassword = null;
        target.imageGG = null;
        target.imageFb = null;
        target.txtForgotPassword = null;
        target.txtCountry = null;
    }
}
