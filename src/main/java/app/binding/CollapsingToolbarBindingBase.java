package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a screen with an app bar, a collapsing toolbar, a list and a swipe-back container,
 * exposing 19 views. All fields are final, set once and marked non-null, so a subclass must supply
 * every one.
 */
public abstract class CollapsingToolbarBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.ImageView imageBack;
    @NonNull
    public final android.widget.ImageView imageFirst;
    @NonNull
    public final android.widget.ImageView imageSecond;
    @NonNull
    public final android.widget.TableRow tableRow;
    @NonNull
    public final android.widget.RelativeLayout relativeLayoutFirst;
    @NonNull
    public final android.widget.LinearLayout linearLayoutFirst;
    @NonNull
    public final android.widget.RelativeLayout relativeLayoutSecond;
    @NonNull
    public final android.widget.LinearLayout linearLayoutSecond;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout swipeBackLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayoutThird;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView textTitle;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView textSubtitle;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView textCancel;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView textConfirm;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView textHint;

    /**
     * Subclasses pass views by position. Three ImageViews, three LinearLayouts, two
     * RelativeLayouts and five AppleTextViews share types, so a reorder compiles and silently
     * swaps them.
     */
    protected CollapsingToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , android.widget.ImageView imageBack
        , android.widget.ImageView imageFirst
        , android.widget.ImageView imageSecond
        , android.widget.TableRow tableRow
        , android.widget.RelativeLayout relativeLayoutFirst
        , android.widget.LinearLayout linearLayoutFirst
        , android.widget.RelativeLayout relativeLayoutSecond
        , android.widget.LinearLayout linearLayoutSecond
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout swipeBackLayout
        , android.widget.LinearLayout linearLayoutThird
        , com.zalrarex.text.ios.widget.AppleTextView textTitle
        , com.zalrarex.text.ios.widget.AppleTextView textSubtitle
        , com.zalrarex.text.ios.widget.AppleTextView textCancel
        , com.zalrarex.text.ios.widget.AppleTextView textConfirm
        , com.zalrarex.text.ios.widget.AppleTextView textHint
    ) {
        // The fields are assigned only after the superclass constructor returns, so nothing
        // running inside it can read them.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.imageBack = imageBack;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.tableRow = tableRow;
        this.relativeLayoutFirst = relativeLayoutFirst;
        this.linearLayoutFirst = linearLayoutFirst;
        this.relativeLayoutSecond = relativeLayoutSecond;
        this.linearLayoutSecond = linearLayoutSecond;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.swipeBackLayout = swipeBackLayout;
        this.linearLayoutThird = linearLayoutThird;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textCancel = textCancel;
        this.textConfirm = textConfirm;
        this.textHint = textHint;
    }
}
