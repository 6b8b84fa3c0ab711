/*
 * Holds direct references to the views of an address entry row so callers can reach them without
 * findViewById. These are five text inputs, two images, layout containers, a title text, five
 * divider views and a SwipeLayout. A concrete subclass finds the views and passes them up through
 * the protected constructor, which stores each in a final field that never changes afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipemenulib.SwipeLayout;

public abstract class AddressBaseBinding extends ViewDataBinding {
    public final EditText cityEdit;

    public final EditText countryEdit;

    public final EditText postalCodeEdit;

    public final EditText provinceEdit;

    public final EditText streetEdit;

    public final ImageView arrowImage;

    public final ImageView deleteImage;

    public final LinearLayout cityLayout;

    public final LinearLayout rightView;

    public final RelativeLayout deleteLayout;

    public final SwipeLayout swipeLayout;

    public final AppleTextView titleText;

    public final View lineView;

    public final View line1View;

    public final View line2View;

    public final View line3View;

    public final View line4View;

    /**
     * Arguments are matched by position only, and several share a type (five EditText, five View).
     * Swapping two of them in a subclass call therefore compiles but wires the wrong view to a
     * field. The superclass call comes first, as Java requires, before any field is set.
     */
    protected AddressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText cityEdit, EditText countryEdit, EditText postalCodeEdit,
        EditText provinceEdit, EditText streetEdit, ImageView arrowImage,
        ImageView deleteImage, LinearLayout cityLayout,
        LinearLayout rightView, RelativeLayout deleteLayout,
        SwipeLayout swipeLayout, AppleTextView titleText,
        View lineView, View line1View, View line2View,
        View line3View, View line4View) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityEdit = cityEdit;
        this.countryEdit = countryEdit;
        this.postalCodeEdit = postalCodeEdit;
        this.provinceEdit = provinceEdit;
        this.streetEdit = streetEdit;
        this.arrowImage = arrowImage;
        this.deleteImage = deleteImage;
        this.cityLayout = cityLayout;
        this.rightView = rightView;
        this.deleteLayout = deleteLayout;
        this.swipeLayout = swipeLayout;
        this.titleText = titleText;
        this.lineView = lineView;
        this.line1View = line1View;
        this.line2View = line2View;
        this.line3View = line3View;
        this.line4View = line4View;
    }
}
