/*
 * Abstract data-binding base for a large screen layout: a subclass finds the views, then passes
 * them to the constructor, which stores each one in a public final field so screen code can reach
 * it directly. The class holds no variables, listeners or binding logic of its own. It only
 * forwards the binding component, root view and observed-field count to ViewDataBinding and keeps
 * the view references.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.zalrarex.text.ios.widget.AppleEditText;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.renmerel.view.circle.CircleImageView;
import com.zalrarex.text.ios.widget.view.datepicker.WheelPicker;

public abstract class AbstractHomeBinding extends ViewDataBinding {

    /**
     * Each field below is assigned exactly once, in the constructor, from the parameter of the
     * same name; nothing checks for null, so a null argument stays null here.
     */
    public final CardView cardRadius;
    public final RelativeLayout layoutRoot;
    public final AppleEditText editSearch;
    public final AppleEditText editMessage;
    public final AppleEditText editName;
    public final AppleEditText editNote;
    /**
     * Native ad template view from the Google native templates library; this class only keeps the
     * reference and loads nothing into it.
     */
    public final TemplateView nativeAdView;
    public final CircleImageView imageAvatar;
    public final ImageView imageMain;
    public final ImageView imageSearch;
    public final ProgressBar progressLoading;
    public final LinearLayout layoutAddContact;
    public final RelativeLayout layoutPin;
    public final RelativeLayout layoutHeader;
    public final ScrollView scrollContent;
    public final RelativeLayout layoutButton;
    public final RelativeLayout layoutSearch;
    /**
     * Four list views; no adapter or layout manager is set here, so code using the binding must
     * attach them before the lists can show anything.
     */
    public final RecyclerView recyclerPinMessenger;
    public final RecyclerView recyclerPin;
    public final RecyclerView recyclerHome;
    public final RecyclerView recyclerMessage;
    public final Space spaceTop;
    public final Space spaceBottom;
    public final AppleTextView textTabTitle;
    public final AppleTextView textTabEdit;
    public final AppleTextView textTabCancel;
    public final AppleTextView textNoMessage;
    public final AppleTextView textSearch;
    /**
     * Plain View references, so only the base View API is available without a cast.
     */
    public final View viewDivider;
    public final View viewBottom;
    public final View viewSeparator;
    public final View viewFooter;
    /**
     * Three wheel pickers from the app's widget package, stored like the other views with no
     * setup.
     */
    public final WheelPicker pickerHour;
    public final WheelPicker pickerMinute;
    public final WheelPicker pickerAmPm;

    /**
     * Parameters are positional and many share a type, so the subclass super call must list views
     * in exactly this order; swapping two RecyclerView or AppleTextView arguments still compiles
     * but leaves fields pointing at the wrong views.
     */
    protected AbstractHomeBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardRadius
            , RelativeLayout layoutRoot
            , AppleEditText editSearch
            , AppleEditText editMessage
            , AppleEditText editName
            , AppleEditText editNote
            , TemplateView nativeAdView
            , CircleImageView imageAvatar
            , ImageView imageMain
            , ImageView imageSearch
            , ProgressBar progressLoading
            , LinearLayout layoutAddContact
            , RelativeLayout layoutPin
            , RelativeLayout layoutHeader
            , ScrollView scrollContent
            , RelativeLayout layoutButton
            , RelativeLayout layoutSearch
            , RecyclerView recyclerPinMessenger
            , RecyclerView recyclerPin
            , RecyclerView recyclerHome
            , RecyclerView recyclerMessage
            , Space spaceTop
            , Space spaceBottom
            , AppleTextView textTabTitle
            , AppleTextView textTabEdit
            , AppleTextView textTabCancel
            , AppleTextView textNoMessage
            , AppleTextView textSearch
            , View viewDivider
            , View viewBottom
            , View viewSeparator
            , View viewFooter
            , WheelPicker pickerHour
            , WheelPicker pickerMinute
            , WheelPicker pickerAmPm
    ) {
        // Must run first, as Java requires; localFieldCount tells ViewDataBinding how many
        // observable fields the subclass tracks, and it is passed through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.cardRadius = cardRadius;
        this.layoutRoot = layoutRoot;
        this.editSearch = editSearch;
        this.editMessage = editMessage;
        this.editName = editName;
        this.editNote = editNote;
        this.nativeAdView = nativeAdView;
        this.imageAvatar = imageAvatar;
        this.imageMain = imageMain;
        this.imageSearch = imageSearch;
        this.progressLoading = progressLoading;
        this.layoutAddContact = layoutAddContact;
        this.layoutPin = layoutPin;
        this.layoutHeader = layoutHeader;
        this.scrollContent = scrollContent;
        this.layoutButton = layoutButton;
        this.layoutSearch = layoutSearch;
        this.recyclerPinMessenger = recyclerPinMessenger;
        this.recyclerPin = recyclerPin;
        this.recyclerHome = recyclerHome;
        this.recyclerMessage = recyclerMessage;
        this.spaceTop = spaceTop;
        this.spaceBottom = spaceBottom;
        this.textTabTitle = textTabTitle;
        this.textTabEdit = textTabEdit;
        this.textTabCancel = textTabCancel;
        this.textNoMessage = textNoMessage;
        this.textSearch = textSearch;
        this.viewDivider = viewDivider;
        this.viewBottom = viewBottom;
        this.viewSeparator = viewSeparator;
        this.viewFooter = viewFooter;
        this.pickerHour = pickerHour;
        this.pickerMinute = pickerMinute;
        this.pickerAmPm = pickerAmPm;
    }
}
