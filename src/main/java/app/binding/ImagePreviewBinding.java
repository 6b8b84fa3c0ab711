/*
 * Abstract binding that holds eight views of one layout as public final fields: a GifImageView, a
 * PhotoView, an ImageView, a LinearLayout, a RelativeLayout, two AppleTextViews and a plain View.
 * The constructor only stores the views it is given. A subclass finds them in the inflated layout
 * and must pass them in this parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalrarex.text.ios.widget.AppleTextView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ImagePreviewBinding extends ViewDataBinding {
  public final GifImageView imgGif;

  public final ImageView imgShare;

  public final PhotoView imgShowImage;

  public final LinearLayout lnShowFail;

  public final RelativeLayout tabHome;

  public final AppleTextView tvTabTitle;

  public final AppleTextView txtDone;

  public final View viewLineHome;

  protected ImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView imgGif, ImageView imgShare, PhotoView imgShowImage, LinearLayout lnShowFail,
      RelativeLayout tabHome, AppleTextView tvTabTitle, AppleTextView txtDone, View viewLineHome) {
    // The parent keeps the binding component, the root and the count of observed fields.
    // Subclasses here pass 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGif = imgGif;
    this.imgShare = imgShare;
    this.imgShowImage = imgShowImage;
    this.lnShowFail = lnShowFail;
    this.tabHome = tabHome;
    this.tvTabTitle = tvTabTitle;
    this.txtDone = txtDone;
    this.viewLineHome = viewLineHome;
  }
}
