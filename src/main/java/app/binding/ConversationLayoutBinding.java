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

/**
 * One non-null field per view; the subclass sets each exactly once in the constructor.
 */
public abstract class ConversationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageSingleSelectable;

  @NonNull
  public final ImageView imageSingleSendable;

  @NonNull
  public final ImageView imageSingleStar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeFifthMessage;

  @NonNull
  public final RelativeLayout relativeFourthMessage;

  /**
   * Typed LinearLayout despite its name, so casting it to RelativeLayout would fail.
   */
  @NonNull
  public final LinearLayout relativeMessageContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeSingleStar;

  @NonNull
  public final SeekBar seekBarFifth;

  @NonNull
  public final SeekBar seekBarFourth;

  @NonNull
  public final ImageView singleImageViewPager;

  /**
   * Typed WxSwipeBackLayout here, while the field of the same name in LockScreenBinding is a plain
   * FrameLayout.
   */
  @NonNull
  public final WxSwipeBackLayout swipeBackLayout;

  @NonNull
  public final TableRow tableRowFifth;

  @NonNull
  public final TableRow tableRowFourth;

  @NonNull
  public final AppleTextView textViewFifth;

  @NonNull
  public final AppleTextView textViewFirst;

  @NonNull
  public final AppleTextView textViewPlayBack;

  @NonNull
  public final AppleTextView textViewPlayTime;

  @NonNull
  public final AppleTextView textViewReport;

  @NonNull
  public final AppleTextView textViewSecond;

  @NonNull
  public final AppleTextView textViewThird;

  @NonNull
  public final View view;

  /**
   * Arguments are positional and many share a type, so swapping pairs such as seekBarFifth and
   * seekBarFourth, or the two TableRows, compiles but binds the wrong view.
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
    // _localFieldCount is handed to ViewDataBinding to size its tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.constraintRoot = constraintRoot;
    this.coordinatorRoot = coordinatorRoot;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageSingleSelectable = imageSingleSelectable;
    this.imageSingleSendable = imageSingleSendable;
    this.imageSingleStar = imageSingleStar;
    this.progressBar = progressBar;
    this.relativeFifthMessage = relativeFifthMessage;
    this.relativeFourthMessage = relativeFourthMessage;
    this.relativeMessageContainer = relativeMessageContainer;
    this.recyclerView = recyclerView;
    this.relativeSingleStar = relativeSingleStar;
    this.seekBarFifth = seekBarFifth;
    this.seekBarFourth = seekBarFourth;
    this.singleImageViewPager = singleImageViewPager;
    this.swipeBackLayout = swipeBackLayout;
    this.tableRowFifth = tableRowFifth;
    this.tableRowFourth = tableRowFourth;
    this.textViewFifth = textViewFifth;
    this.textViewFirst = textViewFirst;
    this.textViewPlayBack = textViewPlayBack;
    this.textViewPlayTime = textViewPlayTime;
    this.textViewReport = textViewReport;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.view = view;
  }
}
