/*
 * Exposes the views of one layout as final, non-null fields: a card, a ConstraintLayout, a
 * CoordinatorLayout, images, a ProgressBar, a RecyclerView, two SeekBars, two TableRows, several
 * AppleTextViews and a WxSwipeBackLayout. The class has no inflate method and binds no
 * expressions. A subclass therefore supplies the view instances through the protected constructor.
 * That constructor forwards the component, root and local field count to ViewDataBinding, then
 * stores each view once. Field names differ from parameter names, so the mapping works by position
 * only.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout;

public abstract class ConversationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final ImageView imageSingleSelectable;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView imageSingleStar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final SeekBar blurSeekBar;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final ImageView singleImageViewPager;

  @NonNull
  public final WxSwipeBackLayout swipeBackLayout;

  @NonNull
  public final TableRow brightnessPanel;

  @NonNull
  public final TableRow blurPanel;

  @NonNull
  public final AppleTextView accentText;

  @NonNull
  public final AppleTextView resetBlurButton;

  @NonNull
  public final AppleTextView resetBrightnessButton;

  @NonNull
  public final AppleTextView saveText;

  @NonNull
  public final AppleTextView savePlaceholder;

  @NonNull
  public final AppleTextView titleText;

  @NonNull
  public final AppleTextView textViewThird;

  @NonNull
  public final View touchView;

  /**
   * Most arguments land under a different name: constraintRoot becomes bottomSheet,
   * coordinatorRoot becomes contentLayout and imageLeft becomes headerIcon. A caller must match
   * argument position to the intended field. Same-typed parameters, such as the seven
   * AppleTextView or six ImageView ones, can be swapped without any compile error.
   */
  protected ConversationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ConstraintLayout constraintRoot,
      CoordinatorLayout coordinatorRoot, ImageView imageLeft, ImageView imageRight,
      ImageView imageSingleSelectable, ImageView imageSingleSendable, ImageView imageSingleStar,
      ProgressBar progressBar, RelativeLayout relativeFifthMessage,
      RelativeLayout relativeFourthMessage, LinearLayout relativeMessageContainer,
      RecyclerView recyclerView, RelativeLayout relativeSingleStar, SeekBar seekBarFifth,
      SeekBar seekBarFourth, ImageView singleImageViewPager, WxSwipeBackLayout swipeBackLayout,
      TableRow tableRowFifth, TableRow tableRowFourth, AppleTextView textViewFifth,
      AppleTextView textViewFirst, AppleTextView textViewPlayBack, AppleTextView textViewPlayTime,
      AppleTextView textViewReport, AppleTextView textViewSecond, AppleTextView textViewThird,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.bottomSheet = constraintRoot;
    this.contentLayout = coordinatorRoot;
    this.headerIcon = imageLeft;
    this.exitButton = imageRight;
    this.imageSingleSelectable = imageSingleSelectable;
    this.previewImage = imageSingleSendable;
    this.imageSingleStar = imageSingleStar;
    this.progressBar = progressBar;
    // rootLayout is filled from relativeFifthMessage, not from _root, and headerLayout from
    // relativeFourthMessage. Nothing here makes rootLayout the same view as the binding's root.
    this.rootLayout = relativeFifthMessage;
    this.headerLayout = relativeFourthMessage;
    this.backButton = relativeMessageContainer;
    this.colorList = recyclerView;
    this.loadingView = relativeSingleStar;
    // The pairing crosses over. blurSeekBar takes seekBarFifth and brightnessSeekBar takes
    // seekBarFourth. By contrast, brightnessPanel takes tableRowFifth and blurPanel takes
    // tableRowFourth.
    this.blurSeekBar = seekBarFifth;
    this.brightnessSeekBar = seekBarFourth;
    this.singleImageViewPager = singleImageViewPager;
    this.swipeBackLayout = swipeBackLayout;
    this.brightnessPanel = tableRowFifth;
    this.blurPanel = tableRowFourth;
    this.accentText = textViewFifth;
    // resetBlurButton and resetBrightnessButton are AppleTextViews taken from textViewFirst and
    // textViewPlayBack. This class attaches no listeners to them.
    this.resetBlurButton = textViewFirst;
    this.resetBrightnessButton = textViewPlayBack;
    this.saveText = textViewPlayTime;
    this.savePlaceholder = textViewReport;
    this.titleText = textViewSecond;
    this.textViewThird = textViewThird;
    this.touchView = view;
  }
}
