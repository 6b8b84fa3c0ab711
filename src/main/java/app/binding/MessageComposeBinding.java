/*
 * Abstract binding for a message-compose panel. It exposes 26 views as public final fields: the
 * edit field and send buttons, camera/emoji/media images, MMS image and paint previews with close
 * buttons, a delete area, the tab layout with its frame, and a counter text. A subclass maps the
 * views from the layout and passes them to the constructor, which only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalrarex.text.ios.widget.AppleEditText;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.paint.MyPaint;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class MessageComposeBinding
  extends ViewDataBinding
{
  public final AppleEditText editMessage;
  public final ImageView imSent;
  public final ImageView imSentVoid;
  public final ImageView imExpand;
  public final ImageView imSim;
  public final AppCompatImageView imTabCamera;
  public final ImageView imTabEmoji;
  public final ImageView imTabTextClose;
  public final ImageView imTabTextClosePaint;
  public final RoundedImageView imTabTextMms;
  public final ImageView imgDelete;
  public final RelativeLayout layoutInput;
  public final LinearLayout layoutTabBar;
  /**
   * Receives the third LinearLayout argument, not the second. MessageComposeBindingImpl passes the
   * root view (slot 0) there and later clears its tag through this field.
   */
  public final LinearLayout llRoot;
  /**
   * Filled from the second LinearLayout argument, so it sits between layoutTabBar and llRoot in
   * the parameter list.
   */
  public final LinearLayout layoutTab;
  public final RecyclerView recyclerImage;
  public final RelativeLayout layoutDelete;
  /**
   * Declared as a LinearLayout and passed the fourth LinearLayout argument.
   */
  public final LinearLayout relativeMessage;
  public final RelativeLayout layoutMedia;
  public final RelativeLayout layoutPaint;
  public final RelativeLayout layoutTextMms;
  public final TabLayout tabLayout;
  public final AppleTextView tvInput;
  public final AppleTextView tvCount;
  public final MyPaint myPaint;
  public final FrameLayout frameTab;
  
  /**
   * Same-typed parameters are told apart only by position. For example, the eight ImageView
   * arguments go to imSent, imSentVoid, imExpand, imSim, imTabEmoji, imTabTextClose,
   * imTabTextClosePaint and imgDelete, with the AppCompatImageView and RoundedImageView between
   * them. The five RelativeLayouts go to layoutInput, layoutDelete, layoutMedia, layoutPaint and
   * layoutTextMms.
   */
  protected MessageComposeBinding(Object paramObject, View paramView, int paramInt, AppleEditText paramAppleEditText, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, AppCompatImageView paramAppCompatImageView, ImageView paramImageView5, ImageView paramImageView6, ImageView paramImageView7, RoundedImageView paramRoundedImageView, ImageView paramImageView8, RelativeLayout paramRelativeLayout, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, LinearLayout paramLinearLayout3, RecyclerView paramRecyclerView, RelativeLayout paramRelativeLayout2, LinearLayout paramLinearLayout4, RelativeLayout paramRelativeLayout3, RelativeLayout paramRelativeLayout4, RelativeLayout paramRelativeLayout5, TabLayout paramTabLayout, AppleTextView paramAppleTextView1, AppleTextView paramAppleTextView2, MyPaint paramMyPaint, FrameLayout paramFrameLayout)
  {
    super(paramObject, paramView, paramInt);
    this.editMessage = paramAppleEditText;
    this.imSent = paramImageView1;
    this.imSentVoid = paramImageView2;
    this.imExpand = paramImageView3;
    this.imSim = paramImageView4;
    this.imTabCamera = paramAppCompatImageView;
    this.imTabEmoji = paramImageView5;
    this.imTabTextClose = paramImageView6;
    this.imTabTextClosePaint = paramImageView7;
    this.imTabTextMms = paramRoundedImageView;
    this.imgDelete = paramImageView8;
    this.layoutInput = paramRelativeLayout;
    this.layoutTabBar = paramLinearLayout1;
    this.layoutTab = paramLinearLayout2;
    this.llRoot = paramLinearLayout3;
    this.recyclerImage = paramRecyclerView;
    this.layoutDelete = paramRelativeLayout2;
    this.relativeMessage = paramLinearLayout4;
    this.layoutMedia = paramRelativeLayout3;
    this.layoutPaint = paramRelativeLayout4;
    this.layoutTextMms = paramRelativeLayout5;
    this.tabLayout = paramTabLayout;
    this.tvInput = paramAppleTextView1;
    this.tvCount = paramAppleTextView2;
    this.myPaint = paramMyPaint;
    this.frameTab = paramFrameLayout;
  }
}
