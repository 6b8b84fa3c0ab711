/*
 * Connects the package-visible view fields of LikeItemDialogOS13 to a source view and clears them
 * again. The constructor stores the dialog as target and fills each of its twenty-two view fields
 * from a call that takes the source, a layout id, a field description and the expected view class.
 * unbind nulls the same fields and then the target, so the binding can be released only once.
 */
package com.zalrarex.text.ios.dialog_os13;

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
import com.zalrarex.text.ios.widget.view.MessageView;

public class LikeItemDialogOS13_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect repeated calls.
     */
    private LikeItemDialogOS13 target;

    @UiThread
    public LikeItemDialogOS13_ViewBinding(LikeItemDialogOS13 target, View source) {
        this.target = target;

        target.relativeCopy = Utils.b(source, R.id.relative_copy, "field 'relativeCopy'", RelativeLayout.class);
        target.relativeDelete = Utils.b(source, R.id.relative_delete, "field 'relativeDelete'", RelativeLayout.class);
        target.relativeOther = Utils.b(source, R.id.relative_other, "field 'relativeOther'", RelativeLayout.class);
        target.relativeShare = Utils.b(source, R.id.relative_share, "field 'relativeShare'", RelativeLayout.class);
        target.relativeForward = Utils.b(source, R.id.relative_forward, "field 'relativeForward'", RelativeLayout.class);
        target.relativeInformation = Utils.b(source, R.id.relative_information, "field 'relativeInformation'", RelativeLayout.class);
        target.linearReaction = Utils.b(source, R.id.linear_reaction, "field 'linearReaction'", LinearLayout.class);
        // The bubble is requested as the app's MessageView, the type setupBubble styles and
        // measures.
        target.txtItemMessageDialog = Utils.b(source, R.id.tv_item_message_sms, "field 'txtItemMessageDialog'", MessageView.class);
        // The relative_blur id is requested as a LinearLayout, matching the field's declared type.
        target.relativeBottom = Utils.b(source, R.id.relative_blur, "field 'relativeBottom'", LinearLayout.class);
        target.relativeTouch = Utils.b(source, R.id.relative_touch, "field 'relativeTouch'", RelativeLayout.class);
        target.imgLike = Utils.b(source, R.id.img_like, "field 'imgLike'", ImageView.class);
        target.imgLove = Utils.b(source, R.id.img_love, "field 'imgLove'", ImageView.class);
        target.imgUnLike = Utils.b(source, R.id.img_unlike, "field 'imgUnLike'", ImageView.class);
        target.imgHaha = Utils.b(source, R.id.img_haha, "field 'imgHaha'", ImageView.class);
        target.imgCham = Utils.b(source, R.id.img_cham, "field 'imgCham'", ImageView.class);
        target.imgQuestion = Utils.b(source, R.id.img_question, "field 'imgQuestion'", ImageView.class);
        target.txtCopy = Utils.b(source, R.id.txt_copy, "field 'txtCopy'", TextView.class);
        target.txtDelete = Utils.b(source, R.id.txt_delete, "field 'txtDelete'", TextView.class);
        target.txtOther = Utils.b(source, R.id.txt_other, "field 'txtOther'", TextView.class);
        target.txtShare = Utils.b(source, R.id.txt_share, "field 'txtShare'", TextView.class);
        target.txtInfo = Utils.b(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
        target.txtForward = Utils.b(source, R.id.txt_forward, "field 'txtForward'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LikeItemDialogOS13 target = this.target;
        // A second call finds target already null and throws, making unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every field set in the constructor, so the dialog no longer holds its views.
        target.relativeCopy = null;
        target.relativeDelete = null;
        target.relativeOther = null;
        target.relativeShare = null;
        target.relativeForward = null;
        target.relativeInformation = null;
        target.linearReaction = null;
        target.txtItemMessageDialog = null;
        target.relativeBottom = null;
        target.relativeTouch = null;
        target.imgLike = null;
        target.imgLove = null;
        target.imgUnLike = null;
        target.imgHaha = null;
        target.imgCham = null;
        target.imgQuestion = null;
        target.txtCopy = null;
        target.txtDelete = null;
        target.txtOther = null;
        target.txtShare = null;
        target.txtInfo = null;
        target.txtForward = null;

        // Cleared last so the null check above catches any later unbind.
        this.target = null;
    }
}
