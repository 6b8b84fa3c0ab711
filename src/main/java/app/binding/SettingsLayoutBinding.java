/*
 * Exposes twenty views of a settings layout with an app bar, an ad template and a recycler list as
 * public final fields, set once by the protected constructor. A subclass maps the views from the
 * inflated tree and passes them in the constructor's argument order, which differs from the field
 * declaration order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout;

public abstract class SettingsLayoutBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final CardView cardView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public final ImageView imageOne;
    public final LinearLayout layoutFour;
    public final RelativeLayout layoutOne;
    public final LinearLayout layoutThree;
    public final RelativeLayout layoutTwo;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    public final TableRow tableRow;
    public final TemplateView templateView;
    public final AppleTextView textFive;
    public final AppleTextView textFour;
    public final AppleTextView textThree;
    public final AppleTextView textTwo;
    public final AppleTextView textOne;
    public final WxSwipeBackLayout swipeBackLayout;

    /**
     * The parameters start with the card, app bar, toolbar and template, then images one to three,
     * the table row and the layouts. A subclass passing views positionally must follow this order
     * exactly, or views of the same type end up swapped without any error.
     */
    protected SettingsLayoutBinding(Object component, View rootView, int mLocalFieldCount, CardView cardView, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, TemplateView templateView, ImageView imageOne, ImageView imageTwo, ImageView imageThree, TableRow tableRow, RelativeLayout layoutOne, RelativeLayout layoutTwo, LinearLayout layoutThree, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, WxSwipeBackLayout swipeBackLayout, LinearLayout layoutFour, AppleTextView textOne, AppleTextView textTwo, AppleTextView textThree, AppleTextView textFour, AppleTextView textFive) {
        super(component, rootView, mLocalFieldCount);
        // Fields are assigned in declaration order, not parameter order. Every parameter is
        // stored, so no field stays null unless a null view was passed.
        this.appBarLayout = appBarLayout;
        this.cardView = cardView;
        this.collapsingToolbar = collapsingToolbar;
        this.imageThree = imageThree;
        this.imageTwo = imageTwo;
        this.imageOne = imageOne;
        this.layoutFour = layoutFour;
        this.layoutOne = layoutOne;
        this.layoutThree = layoutThree;
        this.layoutTwo = layoutTwo;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.tableRow = tableRow;
        this.templateView = templateView;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.textOne = textOne;
        this.swipeBackLayout = swipeBackLayout;
    }
}
