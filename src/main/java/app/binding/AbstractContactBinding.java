/*
 * Base binding that keeps twenty-five views. They run from a header and avatar area through
 * message and call actions, an info list, share and create actions and alert and block rows, to a
 * loading overlay. Nothing here reacts to data. The constructor only stores what a subclass such
 * as ContactBinding casts from its bindings array, after ViewDataBinding receives the root and
 * local field count.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.widget.AppleTextView;
import com.renmerel.view.circle.CircleImageView;
import com.suke.widget.SwitchButton;

public abstract class AbstractContactBinding extends ViewDataBinding {

    @NonNull
    public final CardView shareContactCard;
    /**
     * This is com.renmerel.view.circle.CircleImageView, not the de.hdodenhof type held by
     * AbstractAvatarBinding, so the two avatar fields are different types.
     */
    @NonNull
    public final CircleImageView imAvatar;
    @NonNull
    public final ImageView imBack;
    @NonNull
    public final ImageView imBackgroundLed;
    @NonNull
    public final ImageView imageMain;
    @NonNull
    public final ProgressBar imgProgress;
    @NonNull
    public final LinearLayout callLayout;
    @NonNull
    public final LinearLayout messageLayout;
    @NonNull
    public final LinearLayout messageAndCallLayout;
    @NonNull
    public final RelativeLayout avatarLayout;
    @NonNull
    public final RelativeLayout blockLayout;
    /**
     * The layout root itself. ContactBinding passes bindings[0] here and later clears that view's
     * tag through this field.
     */
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout hideAlertLayout;
    @NonNull
    public final FrameLayout loadLayout;
    @NonNull
    public final RecyclerView infoRecyclerView;
    @NonNull
    public final SwitchButton hideAlertSwitch;
    @NonNull
    public final AppleTextView blockText;
    @NonNull
    public final AppleTextView companyText;
    @NonNull
    public final AppleTextView createContactText;
    /**
     * An AppleTextView, unlike the EditText field of the same name in AbstractAddResponseBinding.
     */
    @NonNull
    public final AppleTextView editText;
    @NonNull
    public final AppleTextView hideAlertText;
    @NonNull
    public final AppleTextView nameText;
    @NonNull
    public final AppleTextView shareContactText;
    @NonNull
    public final View lineView;

    /**
     * Twenty-five views arrive in a fixed order that ContactBinding mirrors with its casts.
     * Swapping two arguments of the same type, such as two RelativeLayouts, would still compile
     * and store the wrong view in each field.
     */
    protected AbstractContactBinding(Object bindingComponent, View root, int localFieldCount, CardView shareContactCard, CircleImageView imAvatar, ImageView imBack, ImageView imBackgroundLed, ImageView imageMain, ProgressBar imgProgress, LinearLayout callLayout, LinearLayout messageLayout, LinearLayout messageAndCallLayout, RelativeLayout avatarLayout, RelativeLayout blockLayout, FrameLayout rootLayout, RelativeLayout headerLayout, RelativeLayout hideAlertLayout, FrameLayout loadLayout, RecyclerView infoRecyclerView, SwitchButton hideAlertSwitch, AppleTextView blockText, AppleTextView companyText, AppleTextView createContactText, AppleTextView editText, AppleTextView hideAlertText, AppleTextView nameText, AppleTextView shareContactText, View lineView) {
        super(bindingComponent, root, localFieldCount);
        this.shareContactCard = shareContactCard;
        this.imAvatar = imAvatar;
        this.imBack = imBack;
        this.imBackgroundLed = imBackgroundLed;
        this.imageMain = imageMain;
        this.imgProgress = imgProgress;
        this.callLayout = callLayout;
        this.messageLayout = messageLayout;
        this.messageAndCallLayout = messageAndCallLayout;
        this.avatarLayout = avatarLayout;
        this.blockLayout = blockLayout;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.hideAlertLayout = hideAlertLayout;
        this.loadLayout = loadLayout;
        this.infoRecyclerView = infoRecyclerView;
        this.hideAlertSwitch = hideAlertSwitch;
        this.blockText = blockText;
        this.companyText = companyText;
        this.createContactText = createContactText;
        this.editText = editText;
        this.hideAlertText = hideAlertText;
        this.nameText = nameText;
        this.shareContactText = shareContactText;
        this.lineView = lineView;
    }
}
