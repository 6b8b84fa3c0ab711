/*
 * Abstract holder for a tabbed screen's views: a TabLayout and ViewPager2, four images, a message
 * preview, loading and back layouts, and title and save texts. A subclass constructor supplies all
 * seventeen views in one call, and each is stored once in a public final field so callers reach it
 * directly. The class holds no binding state; rebinding is left to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalrarex.text.ios.ui.settings_os13.custom.CustomViewMessage;
import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class MainTabBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final ImageView imageFourth;

    @NonNull
    public final ConstraintLayout chooseBackgroundLayout;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final RelativeLayout previewLayout;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppleTextView titleText;

    @NonNull
    public final AppleTextView saveText;

    @NonNull
    public final View divider;

    @NonNull
    public final CustomViewMessage messageView;

    @NonNull
    public final View shadowView;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Parameters run in field order. The two ConstraintLayouts, the two RelativeLayouts, the four
     * ImageViews and the two AppleTextViews share types, so a swapped argument compiles and
     * silently puts a view in the wrong field.
     */
    protected MainTabBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout contentLayout
            , CoordinatorLayout coordinatorLayout
            , ImageView imageFirst
            , ImageView imageSecond
            , ImageView imageThird
            , ImageView imageFourth
            , ConstraintLayout chooseBackgroundLayout
            , LinearLayout backLayout
            , RelativeLayout previewLayout
            , RelativeLayout loadingLayout
            , TabLayout tabLayout
            , AppleTextView titleText
            , AppleTextView saveText
            , View divider
            , CustomViewMessage messageView
            , View shadowView
            , ViewPager2 pager
    ) {
        // Passes the field count to ViewDataBinding before any view is stored; the fields below
        // are set only once.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.chooseBackgroundLayout = chooseBackgroundLayout;
        this.backLayout = backLayout;
        this.previewLayout = previewLayout;
        this.loadingLayout = loadingLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.saveText = saveText;
        this.divider = divider;
        this.messageView = messageView;
        this.shadowView = shadowView;
        this.pager = pager;
    }
}
