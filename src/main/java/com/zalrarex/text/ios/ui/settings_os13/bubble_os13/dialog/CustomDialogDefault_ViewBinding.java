/*
 * ButterKnife binder for the default bubble dialog. The constructor finds each of the dialog's
 * nine view fields by id in the given root view, checks its type and assigns it, and unbind sets
 * them all back to null.
 */
package com.zalrarex.text.ios.ui.settings_os13.bubble_os13.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class CustomDialogDefault_ViewBinding implements Unbinder {
    private CustomDialogDefault target;

    @UiThread
    public CustomDialogDefault_ViewBinding(CustomDialogDefault CustomDialogDefault, View view) {
        this.target = CustomDialogDefault;
        // findRequiredViewAsType throws IllegalStateException when an id is missing from the
        // layout or has another view type, so every id here must exist in the dialog's layout with
        // the matching class.
        CustomDialogDefault.txtInbox = Utils.findRequiredViewAsType(view, R.id.tv_item_message_sms_inbox, "field 'txtInbox'", TextView.class);
        CustomDialogDefault.txtSent = Utils.findRequiredViewAsType(view, R.id.tv_item_message_sms_sent, "field 'txtSent'", TextView.class);
        // R.id.txt_sent and R.id.txt_inbox go to the label fields txtSentView and txtInboxView.
        // The sample bubbles txtSent and txtInbox come from the tv_item_message_sms ids above.
        CustomDialogDefault.txtSentView = Utils.findRequiredViewAsType(view, R.id.txt_sent, "field 'txtSentView'", TextView.class);
        CustomDialogDefault.txtInboxView = Utils.findRequiredViewAsType(view, R.id.txt_inbox, "field 'txtInboxView'", TextView.class);
        CustomDialogDefault.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        CustomDialogDefault.recyclerViewText = Utils.findRequiredViewAsType(view, R.id.recycler_color_text, "field 'recyclerViewText'", RecyclerView.class);
        CustomDialogDefault.recyclerViewBackground = Utils.findRequiredViewAsType(view, R.id.recycler_color_background, "field 'recyclerViewBackground'", RecyclerView.class);
        CustomDialogDefault.layout1 = Utils.findRequiredViewAsType(view, R.id.layout_1, "field 'layout1'", LinearLayout.class);
        CustomDialogDefault.txtSaveBubble = Utils.findRequiredViewAsType(view, R.id.txt_save_bubble, "field 'txtSaveBubble'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbind works once: it forgets the dialog and clears every field, and a repeat call finds
        // target null and throws.
        CustomDialogDefault CustomDialogDefault = this.target;
        if (CustomDialogDefault != null) {
            this.target = null;
            CustomDialogDefault.txtInbox = null;
            CustomDialogDefault.txtSent = null;
            CustomDialogDefault.txtSentView = null;
            CustomDialogDefault.txtInboxView = null;
            CustomDialogDefault.tabLayout = null;
            CustomDialogDefault.recyclerViewText = null;
            CustomDialogDefault.recyclerViewBackground = null;
            CustomDialogDefault.layout1 = null;
            CustomDialogDefault.txtSaveBubble = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
