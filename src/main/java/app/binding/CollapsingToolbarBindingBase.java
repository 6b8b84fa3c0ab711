/*
 * Holds final references to the nineteen views of a collapsing-toolbar screen so code can reach
 * them without findViewById: an app bar and collapsing toolbar, three ImageViews, several layout
 * containers, a RecyclerView, a WxSwipeBackLayout and five AppleTextViews. It has no inflate
 * method. A subclass supplies every view through the protected constructor, which passes the root,
 * the component and the local field count to ViewDataBinding and then stores each argument.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CollapsingToolbarBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.ImageView avatarImage;
    /**
     * Typed ImageView and filled from the imageSecond argument.
     */
    @NonNull
    public final android.widget.ImageView backgroundLayout;
    @NonNull
    public final android.widget.TableRow profileLayout;
    @NonNull
    public final android.widget.RelativeLayout relativeLayoutFirst;
    @NonNull
    public final android.widget.LinearLayout linearLayoutFirst;
    @NonNull
    public final android.widget.RelativeLayout relativeLayoutSecond;
    /**
     * A LinearLayout filled from the linearLayoutSecond argument.
     */
    @NonNull
    public final android.widget.LinearLayout toolbarLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView settingsRecycler;
    @NonNull
    public final com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout swipeBackLayout;
    @NonNull
    public final android.widget.LinearLayout userInfoLayout;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView backText;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView collapsedTitle;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView userStatusText;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView titleText;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView phoneNumberText;

    /**
     * Arguments are matched to fields by position, not by name. imageBack, imageFirst and
     * imageSecond become backIcon, avatarImage and backgroundLayout, and tableRow becomes
     * profileLayout. The five text views textTitle through textHint land in backText,
     * collapsedTitle, userStatusText, titleText and phoneNumberText in that order. A caller must
     * pass views in this exact sequence.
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
        // Must come first, as Java requires; ViewDataBinding uses _localFieldCount to size its
        // table of observed-field listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.backIcon = imageBack;
        this.avatarImage = imageFirst;
        this.backgroundLayout = imageSecond;
        this.profileLayout = tableRow;
        this.relativeLayoutFirst = relativeLayoutFirst;
        this.linearLayoutFirst = linearLayoutFirst;
        this.relativeLayoutSecond = relativeLayoutSecond;
        this.toolbarLayout = linearLayoutSecond;
        this.coordinatorLayout = coordinatorLayout;
        this.settingsRecycler = recyclerView;
        this.swipeBackLayout = swipeBackLayout;
        this.userInfoLayout = linearLayoutThird;
        this.backText = textTitle;
        this.collapsedTitle = textSubtitle;
        this.userStatusText = textCancel;
        this.titleText = textConfirm;
        this.phoneNumberText = textHint;
    }
}
