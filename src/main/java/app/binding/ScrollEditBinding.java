/*
 * Abstract holder for an editing screen's views: an AppleEditText, a LockableScrollView, a
 * RecyclerView, a container layout, top and bottom images, four texts and a divider. A subclass
 * constructor provides every view once, and each is stored in a public final field. There is no
 * binding logic here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.widget.AppleEditText;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.LockableScrollView;

public abstract class ScrollEditBinding extends ViewDataBinding {

    @NonNull
    public final AppleEditText editText;

    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final ImageView imageBottom;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LockableScrollView scrollView;

    @NonNull
    public final AppleTextView firstText;

    @NonNull
    public final AppleTextView secondText;

    @NonNull
    public final AppleTextView thirdText;

    @NonNull
    public final AppleTextView fourthText;

    @NonNull
    public final View divider;

    /**
     * Eleven views follow localFieldCount in field order. The four AppleTextView and two ImageView
     * parameters share types, so a reordering at a call site compiles and mislabels views.
     */
    protected ScrollEditBinding(Object bindingComponent, View root, int localFieldCount
            , AppleEditText editText
            , ImageView imageTop
            , ImageView imageBottom
            , RelativeLayout container
            , RecyclerView recyclerView
            , LockableScrollView scrollView
            , AppleTextView firstText
            , AppleTextView secondText
            , AppleTextView thirdText
            , AppleTextView fourthText
            , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.container = container;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.divider = divider;
    }
}
