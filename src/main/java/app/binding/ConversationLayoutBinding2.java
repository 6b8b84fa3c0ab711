package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

/**
 * Holds references to every id'd view of the layout: app bar, search field, reaction icons, three
 * lists, menu items, thirteen labels and two dividers. It binds no variables itself.
 */
public abstract class ConversationLayoutBinding2 extends androidx.databinding.ViewDataBinding {

    /**
     * Fields are final and set once by the constructor; holding this binding keeps every
     * referenced view reachable.
     */
    public final androidx.cardview.widget.CardView cardTop;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final RelativeLayout headerLayout;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final androidx.cardview.widget.CardView searchCard;
    public final com.zalrarex.text.ios.widget.AppleEditSearch searchEdit;
    public final RelativeLayout searchLayout;
    public final HorizontalScrollView scrollReactions;
    public final com.zalrarex.text.ios.widget.view.CircleImageView avatar;
    /**
     * Seven ImageViews of one type: which view lands in which field depends only on argument order
     * in the subclass call.
     */
    public final android.widget.ImageView imageIcon1;
    public final android.widget.ImageView imageIcon2;
    public final android.widget.ImageView imageIcon3;
    public final android.widget.ImageView imageIcon4;
    public final android.widget.ImageView imageIcon5;
    public final android.widget.ImageView imageIcon6;
    public final android.widget.ImageView imageIcon7;
    public final android.widget.RelativeLayout rowFirst;
    public final android.widget.RelativeLayout rowSecond;
    public final android.widget.RelativeLayout rowThird;
    public final android.widget.LinearLayout reactionBar;
    public final com.google.android.ads.nativetemplates.TemplateView adTemplate;
    public final com.zalrarex.text.ios.widget.view.RealtimeBlurView blurView;
    public final androidx.recyclerview.widget.RecyclerView listFirst;
    /**
     * menuItem1 to menuItem6 come before listSecond and listThird, while menuItem7 follows them;
     * the constructor takes them in this same split order.
     */
    public final android.widget.RelativeLayout menuItem1;
    public final android.widget.RelativeLayout menuItem2;
    public final android.widget.RelativeLayout menuItem3;
    public final android.widget.RelativeLayout menuItem4;
    public final android.widget.RelativeLayout menuItem5;
    public final android.widget.RelativeLayout menuItem6;
    public final androidx.recyclerview.widget.RecyclerView listSecond;
    public final androidx.recyclerview.widget.RecyclerView listThird;
    public final android.widget.RelativeLayout menuItem7;
    public final android.widget.LinearLayout footerBar;
    /**
     * The thirteen labels are all AppleTextView, so an argument shifted by one still compiles and
     * every later label binds the wrong view.
     */
    public final com.zalrarex.text.ios.widget.AppleTextView textLabel1;
    public final com.zalrarex.text.ios.widget.AppleTextView textLabel2;
    public final com.zalrarex.text.ios.widget.AppleTextView textLabel3;
    public final com.zalrarex.text.ios.widget.AppleTextView textLabel4;
    public final com.zalrarex.text.ios.widget.AppleTextView textLabel5;
    public final com.zalrarex.text.ios.widget.AppleTextView textLabel6;
    public final com.zalrarex.text.ios.widget.AppleTextView textLabel7;
    public final com.zalrarex.text.ios.widget.AppleTextView textLabel8;
    public final com.zalrarex.text.ios.widget.AppleTextView textLabel9;
    public final com.zalrarex.text.ios.widget.AppleTextView textLabel10;
    public final com.zalrarex.text.ios.widget.AppleTextView textLabel11;
    public final com.zalrarex.text.ios.widget.AppleTextView textLabel12;
    public final com.zalrarex.text.ios.widget.AppleTextView textLabel13;
    public final android.view.View dividerTop;
    public final android.view.View dividerBottom;

    /**
     * Parameter order is the contract with subclasses, and the compiler cannot check it within
     * same-typed runs: RelativeLayouts, ImageViews, RecyclerViews and AppleTextViews. Keep fields,
     * parameters and assignments in one order when editing.
     */
    protected ConversationLayoutBinding2(
        Object bindingComponent,
        View root,
        int localFieldCount,
        androidx.cardview.widget.CardView cardTop,
        com.google.android.material.appbar.AppBarLayout appBar,
        RelativeLayout headerLayout,
        com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
        androidx.cardview.widget.CardView searchCard,
        com.zalrarex.text.ios.widget.AppleEditSearch searchEdit,
        RelativeLayout searchLayout,
        HorizontalScrollView scrollReactions,
        com.zalrarex.text.ios.widget.view.CircleImageView avatar,
        android.widget.ImageView imageIcon1,
        android.widget.ImageView imageIcon2,
        android.widget.ImageView imageIcon3,
        android.widget.ImageView imageIcon4,
        android.widget.ImageView imageIcon5,
        android.widget.ImageView imageIcon6,
        android.widget.ImageView imageIcon7,
        android.widget.RelativeLayout rowFirst,
        android.widget.RelativeLayout rowSecond,
        android.widget.RelativeLayout rowThird,
        android.widget.LinearLayout reactionBar,
        com.google.android.ads.nativetemplates.TemplateView adTemplate,
        com.zalrarex.text.ios.widget.view.RealtimeBlurView blurView,
        androidx.recyclerview.widget.RecyclerView listFirst,
        android.widget.RelativeLayout menuItem1,
        android.widget.RelativeLayout menuItem2,
        android.widget.RelativeLayout menuItem3,
        android.widget.RelativeLayout menuItem4,
        android.widget.RelativeLayout menuItem5,
        android.widget.RelativeLayout menuItem6,
        androidx.recyclerview.widget.RecyclerView listSecond,
        androidx.recyclerview.widget.RecyclerView listThird,
        android.widget.RelativeLayout menuItem7,
        android.widget.LinearLayout footerBar,
        com.zalrarex.text.ios.widget.AppleTextView textLabel1,
        com.zalrarex.text.ios.widget.AppleTextView textLabel2,
        com.zalrarex.text.ios.widget.AppleTextView textLabel3,
        com.zalrarex.text.ios.widget.AppleTextView textLabel4,
        com.zalrarex.text.ios.widget.AppleTextView textLabel5,
        com.zalrarex.text.ios.widget.AppleTextView textLabel6,
        com.zalrarex.text.ios.widget.AppleTextView textLabel7,
        com.zalrarex.text.ios.widget.AppleTextView textLabel8,
        com.zalrarex.text.ios.widget.AppleTextView textLabel9,
        com.zalrarex.text.ios.widget.AppleTextView textLabel10,
        com.zalrarex.text.ios.widget.AppleTextView textLabel11,
        com.zalrarex.text.ios.widget.AppleTextView textLabel12,
        com.zalrarex.text.ios.widget.AppleTextView textLabel13,
        android.view.View dividerTop,
        android.view.View dividerBottom
    ) {
        // localFieldCount is passed through unchanged; nothing here checks it.
        super(bindingComponent, root, localFieldCount);
        // Each assignment stores whatever was passed, null included. No view is checked, so a
        // layout without one of these ids leaves that field null.
        this.cardTop = cardTop;
        this.appBar = appBar;
        this.headerLayout = headerLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.searchCard = searchCard;
        this.searchEdit = searchEdit;
        this.searchLayout = searchLayout;
        this.scrollReactions = scrollReactions;
        this.avatar = avatar;
        this.imageIcon1 = imageIcon1;
        this.imageIcon2 = imageIcon2;
        this.imageIcon3 = imageIcon3;
        this.imageIcon4 = imageIcon4;
        this.imageIcon5 = imageIcon5;
        this.imageIcon6 = imageIcon6;
        this.imageIcon7 = imageIcon7;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.reactionBar = reactionBar;
        this.adTemplate = adTemplate;
        this.blurView = blurView;
        this.listFirst = listFirst;
        this.menuItem1 = menuItem1;
        this.menuItem2 = menuItem2;
        this.menuItem3 = menuItem3;
        this.menuItem4 = menuItem4;
        this.menuItem5 = menuItem5;
        this.menuItem6 = menuItem6;
        this.listSecond = listSecond;
        this.listThird = listThird;
        this.menuItem7 = menuItem7;
        this.footerBar = footerBar;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.textLabel8 = textLabel8;
        this.textLabel9 = textLabel9;
        this.textLabel10 = textLabel10;
        this.textLabel11 = textLabel11;
        this.textLabel12 = textLabel12;
        this.textLabel13 = textLabel13;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
}
