/*
 * Holds the views of a message list item: six images, ten containers, a MessageView and six text
 * views, each stored once in a final field by the protected constructor. The containers mix types,
 * with firstLayout and thirdLayout as LinearLayout and the other eight as RelativeLayout. A
 * subclass must therefore cast each slot to the matching type. No inflate helper or bound variable
 * is declared here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.view.MessageView;

public abstract class MessageItemBaseBinding extends ViewDataBinding {
    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final ImageView fifthImage;

    public final ImageView sixthImage;

    public final LinearLayout firstLayout;

    public final RelativeLayout secondLayout;

    public final LinearLayout thirdLayout;

    public final RelativeLayout fourthLayout;

    public final RelativeLayout fifthLayout;

    public final RelativeLayout sixthLayout;

    public final RelativeLayout seventhLayout;

    public final RelativeLayout eighthLayout;

    public final RelativeLayout ninthLayout;

    public final RelativeLayout tenthLayout;

    public final MessageView messageView;

    public final AppleTextView textOne;

    public final AppleTextView textTwo;

    public final AppleTextView textThree;

    public final AppleTextView textFour;

    public final AppleTextView textFive;

    public final AppleTextView textSix;

    /**
     * Parameters are matched by position, and many share a type (six ImageView, eight
     * RelativeLayout, six AppleTextView). Two swapped arguments would compile but attach views to
     * the wrong fields, and the ordinal names are what tie each argument to the field of the same
     * name. The superclass call comes first, so the fields are set only after ViewDataBinding has
     * taken the root view.
     */
    protected MessageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView firstImage, ImageView secondImage,
        ImageView thirdImage, ImageView fourthImage,
        ImageView fifthImage, ImageView sixthImage,
        LinearLayout firstLayout, RelativeLayout secondLayout,
        LinearLayout thirdLayout, RelativeLayout fourthLayout,
        RelativeLayout fifthLayout, RelativeLayout sixthLayout,
        RelativeLayout seventhLayout, RelativeLayout eighthLayout,
        RelativeLayout ninthLayout, RelativeLayout tenthLayout,
        MessageView messageView, AppleTextView textOne,
        AppleTextView textTwo, AppleTextView textThree,
        AppleTextView textFour, AppleTextView textFive,
        AppleTextView textSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.seventhLayout = seventhLayout;
        this.eighthLayout = eighthLayout;
        this.ninthLayout = ninthLayout;
        this.tenthLayout = tenthLayout;
        this.messageView = messageView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

}
