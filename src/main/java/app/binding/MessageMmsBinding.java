/*
 * Declares the typed view fields for an MMS message item (an image view and two message views, for
 * audio and documents) and the static factories that inflate that layout. Both inflate overloads
 * lead to inflateInternal with the item layout, and the subclass performs the actual view lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.view.MessageView;
import com.zalrarex.text.ios.widget.view.RoundImageView;

public abstract class MessageMmsBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView imageMessage;
    @NonNull
    public final MessageView messageViewAudio;
    @NonNull
    public final MessageView messageViewDocument;

    /**
     * Fields are assigned once here and never reassigned, so the references stay tied to the views
     * passed at construction.
     */
    protected MessageMmsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView imageMessage, MessageView messageViewAudio, MessageView messageViewDocument
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageMessage = imageMessage;
        this.messageViewAudio = messageViewAudio;
        this.messageViewDocument = messageViewDocument;
    }

    @NonNull
    public static MessageMmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil, which may be null if none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageMmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the item view is
        // not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_im_image_message_mms, root, attachToRoot, component);
    }

}
