/*
 * Stores the views of a preview layout: status-style images, edit, message and search texts, a
 * time TextView, a background image and four nested ImageTextBinding2 bindings. The abstract class
 * only keeps references. MessagePreviewBinding is the concrete subclass here; it pulls views out
 * of the inflated hierarchy by slot index and passes them to the protected constructor. The static
 * inflate methods inflate custom_view_privew_font through inflateInternal, and the shorter one
 * supplies the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class FontPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imAdd;

  @NonNull
  public final ImageView imBattery;

  @NonNull
  public final ImageView imCellular;

  @NonNull
  public final ImageView imSettings;

  @NonNull
  public final ImageView imWifi;

  @NonNull
  public final ImageView imageBg;

  /**
   * The four messagePreview fields are child bindings, not views. A subclass must forward
   * invalidation, rebinding and pending checks to each of them, as MessagePreviewBinding does for
   * all four.
   */
  @NonNull
  public final ImageTextBinding2 messagePreview1;

  @NonNull
  public final ImageTextBinding2 messagePreview2;

  @NonNull
  public final ImageTextBinding2 messagePreview3;

  @NonNull
  public final ImageTextBinding2 messagePreview4;

  @NonNull
  public final AppleTextView tvEdit;

  @NonNull
  public final AppleTextView tvMessage;

  @NonNull
  public final AppleTextView tvSearch;

  /**
   * tvTime is a plain TextView, while the other text fields are AppleTextView.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewSearch;

  @NonNull
  public final View viewTopMess;

  /**
   * Parameter order is the contract with subclasses. MessagePreviewBinding passes slot 12 first
   * for imAdd and slot 7 second for imBattery. Reordering here without reordering there would
   * silently swap ImageViews.
   */
  protected FontPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imAdd, ImageView imBattery, ImageView imCellular, ImageView imSettings,
      ImageView imWifi, ImageView imageBg, ImageTextBinding2 messagePreview1,
      ImageTextBinding2 messagePreview2, ImageTextBinding2 messagePreview3,
      ImageTextBinding2 messagePreview4, AppleTextView tvEdit, AppleTextView tvMessage,
      AppleTextView tvSearch, TextView tvTime, View viewSearch, View viewTopMess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imAdd = imAdd;
    this.imBattery = imBattery;
    this.imCellular = imCellular;
    this.imSettings = imSettings;
    this.imWifi = imWifi;
    this.imageBg = imageBg;
    this.messagePreview1 = messagePreview1;
    this.messagePreview2 = messagePreview2;
    this.messagePreview3 = messagePreview3;
    this.messagePreview4 = messagePreview4;
    this.tvEdit = tvEdit;
    this.tvMessage = tvMessage;
    this.tvSearch = tvSearch;
    this.tvTime = tvTime;
    this.viewSearch = viewSearch;
    this.viewTopMess = viewTopMess;
  }

  @NonNull
  public static FontPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FontPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FontPreviewBinding>inflateInternal(inflater, R.layout.custom_view_privew_font, root, attachToRoot, component);
  }
}
