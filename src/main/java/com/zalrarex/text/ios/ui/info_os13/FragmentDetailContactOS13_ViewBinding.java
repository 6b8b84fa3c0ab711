/*
 * Connects FragmentDetailContactOS13's package-private view fields to views inside the fragment's
 * inflated layout, and disconnects them again. The constructor runs on the UI thread when
 * ButterKnife.bind is called with the fragment and its root view, and it assigns all seventeen
 * fields from layout ids through Utils.b. unbind nulls the same seventeen fields and the target
 * reference. A second unbind finds target null and throws IllegalStateException, so each binding
 * can be unbound only once.
 */
package com.zalrarex.text.ios.ui.info_os13;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.view.AvatarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentDetailContactOS13_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until the first unbind; a null target marks the binding as
     * cleared.
     */
    private FragmentDetailContactOS13 target;

    @UiThread
    public FragmentDetailContactOS13_ViewBinding(FragmentDetailContactOS13 fragmentDetailContactOS13,
                                                 View view) {
        this.target = fragmentDetailContactOS13;
        // The ids used here must match the ones the fragment's onClick switches on:
        // llTabContentBack, imFragmentContentCall, imFragmentContentInfo, avatar_view_select and
        // img_avatar_default. Renaming one in the layout means changing both classes.
        fragmentDetailContactOS13.linearBack = Utils.b(view, R.id.llTabContentBack,
                "field 'linearBack'", LinearLayout.class);
        // The class argument for each field matches that field's declared type in the fragment,
        // here CircleImageView.
        fragmentDetailContactOS13.imageView = Utils.b(view, R.id.imFragmentContact,
                "field 'imageView'", CircleImageView.class);
        fragmentDetailContactOS13.tvNameContact = Utils.b(view, R.id.tvFragmentContactName,
                "field 'tvNameContact'", TextView.class);
        fragmentDetailContactOS13.tvNumber = Utils.b(view, R.id.tvFragmentContactNumber,
                "field 'tvNumber'", TextView.class);
        fragmentDetailContactOS13.imgCall = Utils.b(view, R.id.imFragmentContentCall,
                "field 'imgCall'", ImageView.class);
        fragmentDetailContactOS13.imgInfo = Utils.b(view, R.id.imFragmentContentInfo,
                "field 'imgInfo'", ImageView.class);
        fragmentDetailContactOS13.imageMain = Utils.b(view, R.id.image_main,
                "field 'imageMain'", ImageView.class);
        fragmentDetailContactOS13.layoutTitle = Utils.b(view, R.id.layoutTitle,
                "field 'layoutTitle'", RelativeLayout.class);
        fragmentDetailContactOS13.imageBack = Utils.b(view, R.id.im_back,
                "field 'imageBack'", ImageView.class);
        fragmentDetailContactOS13.txtTitle = Utils.b(view, R.id.tv_new_title,
                "field 'txtTitle'", TextView.class);
        // avatarView and avatarViewSelect share the AvatarView type but come from different ids;
        // only avatar_view_select is given a click listener in the fragment.
        fragmentDetailContactOS13.avatarView = Utils.b(view, R.id.avatar_view,
                "field 'avatarView'", AvatarView.class);
        fragmentDetailContactOS13.avatarViewSelect = Utils.b(view, R.id.avatar_view_select,
                "field 'avatarViewSelect'", AvatarView.class);
        fragmentDetailContactOS13.txtSelectAvatar = Utils.b(view, R.id.txt_select_avatar,
                "field 'txtSelectAvatar'", TextView.class);
        fragmentDetailContactOS13.imgAvatarDefault = Utils.b(view, R.id.img_avatar_default,
                "field 'imgAvatarDefault'", ImageView.class);
        fragmentDetailContactOS13.imgTick1 = Utils.b(view, R.id.img_tick_1,
                "field 'imgTick1'", ImageView.class);
        fragmentDetailContactOS13.imgTick2 = Utils.b(view, R.id.img_tick_2,
                "field 'imgTick2'", ImageView.class);
        fragmentDetailContactOS13.imgUser = Utils.b(view, R.id.img_user_avatar,
                "field 'imgUser'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so the binding no longer refers to the fragment.
        // Nulling the view fields keeps the fragment from holding on to views after its layout is
        // torn down.
        FragmentDetailContactOS13 fragmentDetailContactOS13 = this.target;
        if (fragmentDetailContactOS13 != null) {
            this.target = null;
            fragmentDetailContactOS13.linearBack = null;
            fragmentDetailContactOS13.imageView = null;
            fragmentDetailContactOS13.tvNameContact = null;
            fragmentDetailContactOS13.tvNumber = null;
            fragmentDetailContactOS13.imgCall = null;
            fragmentDetailContactOS13.imgInfo = null;
            fragmentDetailContactOS13.imageMain = null;
            fragmentDetailContactOS13.layoutTitle = null;
            fragmentDetailContactOS13.imageBack = null;
            fragmentDetailContactOS13.txtTitle = null;
            fragmentDetailContactOS13.avatarView = null;
            fragmentDetailContactOS13.avatarViewSelect = null;
            fragmentDetailContactOS13.txtSelectAvatar = null;
            fragmentDetailContactOS13.imgAvatarDefault = null;
            fragmentDetailContactOS13.imgTick1 = null;
            fragmentDetailContactOS13.imgTick2 = null;
            fragmentDetailContactOS13.imgUser = null;
            return;
        }
        // Reached only when unbind is called on a binding that was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
