/*
 * Holds typed references to twenty views of a settings screen for a subclass to fill in. The views
 * include a swipe-back container, a coordinator, an app bar with collapsing toolbar, a card, a
 * TemplateView, a RecyclerView, two progress bars, and the action bar with its back, save and
 * title text views. The protected constructor is the only place the fields are set. Its parameter
 * names and order differ from the field names, so a subclass must follow the parameter list, not
 * the field list.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout;

public abstract class SettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageLine;

  @NonNull
  public final ProgressBar imgProgress;

  @NonNull
  public final ProgressBar progressSecondary;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout relativeActionBar;

  @NonNull
  public final LinearLayout layoutTabContent;

  /**
   * Separate from the _root parameter handed to the base class; the two are passed independently.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final LinearLayout rootButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WxSwipeBackLayout swipeBackLayout;

  @NonNull
  public final LinearLayout tabHome;

  @NonNull
  public final AppleTextView tvBack;

  @NonNull
  public final AppleTextView tvSave;

  @NonNull
  public final AppleTextView txtTitle;

  @NonNull
  public final AppleTextView viewUpdateFont;

  /**
   * _localFieldCount is forwarded to the base class as the number of observable fields it tracks.
   */
  protected SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      TemplateView templateView, ImageView imageBg, ImageView imageLine, ProgressBar imgProgress,
      ProgressBar imgProgressExport, RelativeLayout layoutMain, RelativeLayout relativeActionBar,
      LinearLayout rlTabContent, CoordinatorLayout root, LinearLayout rootButton,
      RecyclerView rvTheme, WxSwipeBackLayout swipeBackLayout, LinearLayout tabHome,
      AppleTextView tvBack, AppleTextView tvSave, AppleTextView txtTitle,
      AppleTextView txtDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.templateView = templateView;
    // Several fields are renamed on assignment: imageBg fills imageBackground, imgProgressExport
    // fills progressSecondary, rlTabContent fills layoutTabContent and rvTheme fills recyclerView.
    this.imageBackground = imageBg;
    this.imageLine = imageLine;
    this.imgProgress = imgProgress;
    this.progressSecondary = imgProgressExport;
    this.layoutMain = layoutMain;
    this.relativeActionBar = relativeActionBar;
    this.layoutTabContent = rlTabContent;
    this.root = root;
    this.rootButton = rootButton;
    this.recyclerView = rvTheme;
    this.swipeBackLayout = swipeBackLayout;
    this.tabHome = tabHome;
    this.tvBack = tvBack;
    this.tvSave = tvSave;
    this.txtTitle = txtTitle;
    // txtDescription, the last parameter, is stored as viewUpdateFont.
    this.viewUpdateFont = txtDescription;
  }
}
