/*
 * Exposes a theme file item layout (a RelativeLayout row, a CardView body, start and end icons, an
 * info LinearLayout and a file name text) and inflates it from R.layout.item_theme_file. The
 * three-argument inflate supplies DataBindingUtil's default component and delegates to the
 * deprecated four-argument form, which does the inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalrarex.text.ios.R;

public abstract class ThemeFileBinding extends androidx.databinding.ViewDataBinding {

    public final RelativeLayout rootRow;
    public final androidx.cardview.widget.CardView cardBody;
    public final android.widget.ImageView iconStart;
    public final LinearLayout infoRow;
    public final android.widget.ImageView iconEnd;
    public final com.zalrarex.text.ios.widget.AppleTextView textFile;

    protected ThemeFileBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        RelativeLayout rootRow,
        androidx.cardview.widget.CardView cardBody,
        android.widget.ImageView iconStart,
        LinearLayout infoRow,
        android.widget.ImageView iconEnd,
        com.zalrarex.text.ios.widget.AppleTextView textFile
    ) {
        // ViewDataBinding is set up first, then each view is stored once in a final field, in
        // parameter order.
        super(bindingComponent, root, localFieldCount);
        this.rootRow = rootRow;
        this.cardBody = cardBody;
        this.iconStart = iconStart;
        this.infoRow = infoRow;
        this.iconEnd = iconEnd;
        this.textFile = textFile;
    }

    public static ThemeFileBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThemeFileBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object bindingComponent
    ) {
        // inflateInternal inflates through DataBindingUtil and returns the binding cast to
        // ThemeFileBinding. attachToRoot decides whether the inflated row is added to root or root
        // only lends layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(
            inflater,
            R.layout.item_theme_file,
            root,
            attachToRoot,
            bindingComponent
        );
    }
}
