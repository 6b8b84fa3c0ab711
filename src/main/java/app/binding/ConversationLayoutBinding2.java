/*
 * Exposes the views of a conversation list screen as final fields: an app bar with a collapsing
 * header, a search field, a blurred backdrop, a native ad template, three RecyclerViews and many
 * tab, title and label texts. A subclass finds the 49 views and passes them to the protected
 * constructor. That constructor first sets up ViewDataBinding and then copies each argument into a
 * field. Arguments are matched to fields by position only, and most parameter names differ from
 * the field they end up in, so the argument list and the assignment block must be edited together.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

public abstract class ConversationLayoutBinding2 extends androidx.databinding.ViewDataBinding {

    /**
     * The first nine fields are filled, in order, from cardTop, appBar, headerLayout,
     * collapsingToolbar, coordinator, searchCard, searchEdit, searchLayout and scrollReactions.
     * For example, the CardView passed as cardTop is what callers see as adsContainer, and the
     * HorizontalScrollView passed as scrollReactions becomes headerBanner.
     */
    public final androidx.cardview.widget.CardView adsContainer;
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final RelativeLayout headerLayout;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingLayout;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final androidx.cardview.widget.CardView cardView;
    public final com.zalrarex.text.ios.widget.AppleEditSearch edtSearch;
    public final RelativeLayout ledLayout;
    public final HorizontalScrollView headerBanner;
    public final com.renmerel.view.circle.CircleImageView avatar;
    /**
     * The seven ImageView fields from here to searchIconEnd take imageIcon1 through imageIcon7 in
     * order, so imageIcon1 becomes imTabNewSmsColor and imageIcon7 becomes searchIconEnd.
     */
    public final android.widget.ImageView imTabNewSmsColor;
    public final android.widget.ImageView imTabSettingColor;
    public final android.widget.ImageView imgBackground;
    public final android.widget.ImageView imgCancel;
    public final android.widget.ImageView imgRemoveAds;
    public final android.widget.ImageView searchIconStart;
    public final android.widget.ImageView searchIconEnd;
    /**
     * contentLayout, layoutEdit and layoutSearchField come from rowFirst, rowSecond and rowThird.
     * lnAddContact, declared as a LinearLayout, comes from reactionBar.
     */
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.RelativeLayout layoutEdit;
    public final android.widget.RelativeLayout layoutSearchField;
    public final android.widget.LinearLayout lnAddContact;
    public final com.google.android.ads.nativetemplates.TemplateView nativeAdContainer;
    public final com.zalrarex.text.ios.widget.view.RealtimeBlurView blurView;
    /**
     * rcvConversations is the RecyclerView passed as listFirst; rcvPinned and rcvPinnedTheme below
     * take listSecond and listThird.
     */
    public final androidx.recyclerview.widget.RecyclerView rcvConversations;
    /**
     * The six RelativeLayout fields from searchBar to pinnedContainer take menuItem1 through
     * menuItem6 in order, while menuItem7 keeps its parameter name.
     */
    public final android.widget.RelativeLayout searchBar;
    public final android.widget.RelativeLayout titleBar;
    public final android.widget.RelativeLayout bottomBar;
    public final android.widget.RelativeLayout zoomLayout;
    public final android.widget.RelativeLayout editBar;
    public final android.widget.RelativeLayout pinnedContainer;
    public final androidx.recyclerview.widget.RecyclerView rcvPinned;
    public final androidx.recyclerview.widget.RecyclerView rcvPinnedTheme;
    public final android.widget.RelativeLayout menuItem7;
    /**
     * pinnedPlaceholder is the LinearLayout passed as footerBar.
     */
    public final android.widget.LinearLayout pinnedPlaceholder;
    /**
     * The thirteen AppleTextView fields from tvHomeAll to tvSearch take textLabel1 through
     * textLabel13 in order. For instance, textLabel3 becomes emptyView, and the five tvLed fields
     * take textLabel8 through textLabel12.
     */
    public final com.zalrarex.text.ios.widget.AppleTextView tvHomeAll;
    public final com.zalrarex.text.ios.widget.AppleTextView tvHomeDel;
    public final com.zalrarex.text.ios.widget.AppleTextView emptyView;
    public final com.zalrarex.text.ios.widget.AppleTextView tvTabCancel;
    public final com.zalrarex.text.ios.widget.AppleTextView tvTabEdit;
    public final com.zalrarex.text.ios.widget.AppleTextView tvTitleSmall;
    public final com.zalrarex.text.ios.widget.AppleTextView tvTitle;
    public final com.zalrarex.text.ios.widget.AppleTextView tvLed1;
    public final com.zalrarex.text.ios.widget.AppleTextView tvLed2;
    public final com.zalrarex.text.ios.widget.AppleTextView tvLed3;
    public final com.zalrarex.text.ios.widget.AppleTextView tvLed4;
    public final com.zalrarex.text.ios.widget.AppleTextView tvLed5;
    public final com.zalrarex.text.ios.widget.AppleTextView tvSearch;
    /**
     * titleDivider and headerSpace are plain Views taken from dividerTop and dividerBottom.
     */
    public final android.view.View titleDivider;
    public final android.view.View headerSpace;

    /**
     * Takes one view per field plus the three binding values. Because it is protected, only
     * subclasses or code in this package can build an instance.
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
        com.renmerel.view.circle.CircleImageView avatar,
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
        // ViewDataBinding is set up before any field is touched. Each final field is then assigned
        // once, so a view cannot be replaced later, and a null argument leaves that field null for
        // the life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.adsContainer = cardTop;
        this.appBarLayout = appBar;
        this.headerLayout = headerLayout;
        this.collapsingLayout = collapsingToolbar;
        this.coordinator = coordinator;
        this.cardView = searchCard;
        this.edtSearch = searchEdit;
        this.ledLayout = searchLayout;
        this.headerBanner = scrollReactions;
        this.avatar = avatar;
        this.imTabNewSmsColor = imageIcon1;
        this.imTabSettingColor = imageIcon2;
        this.imgBackground = imageIcon3;
        this.imgCancel = imageIcon4;
        this.imgRemoveAds = imageIcon5;
        this.searchIconStart = imageIcon6;
        this.searchIconEnd = imageIcon7;
        this.contentLayout = rowFirst;
        this.layoutEdit = rowSecond;
        this.layoutSearchField = rowThird;
        this.lnAddContact = reactionBar;
        this.nativeAdContainer = adTemplate;
        this.blurView = blurView;
        this.rcvConversations = listFirst;
        this.searchBar = menuItem1;
        this.titleBar = menuItem2;
        this.bottomBar = menuItem3;
        this.zoomLayout = menuItem4;
        this.editBar = menuItem5;
        this.pinnedContainer = menuItem6;
        this.rcvPinned = listSecond;
        this.rcvPinnedTheme = listThird;
        this.menuItem7 = menuItem7;
        this.pinnedPlaceholder = footerBar;
        this.tvHomeAll = textLabel1;
        this.tvHomeDel = textLabel2;
        this.emptyView = textLabel3;
        this.tvTabCancel = textLabel4;
        this.tvTabEdit = textLabel5;
        this.tvTitleSmall = textLabel6;
        this.tvTitle = textLabel7;
        this.tvLed1 = textLabel8;
        this.tvLed2 = textLabel9;
        this.tvLed3 = textLabel10;
        this.tvLed4 = textLabel11;
        this.tvLed5 = textLabel12;
        this.tvSearch = textLabel13;
        this.titleDivider = dividerTop;
        this.headerSpace = dividerBottom;
    }
}
