/*
 * Binds the contact edit screen, with a RelativeLayout root. It holds a header with cancel, title
 * and done texts, an avatar area, and name, company and note fields. It also holds four
 * RecyclerViews for phone, email, address and date entries, an ad container, a loading overlay,
 * and a month, day and year wheel picker. mapBindings walks the tree into a 36-slot array using
 * the id table below, and the private constructor casts each slot into the AbstractHomeBinding
 * superclass. No variables are declared, so the dirty-flag methods only track whether a rebind is
 * still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.zalrarex.text.ios.widget.AppleEditText;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.renmerel.view.circle.CircleImageView;
import com.zalrarex.text.ios.widget.view.datepicker.WheelPicker;

public class ContactEditBindingImpl extends AbstractHomeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slots 1 through 35 are taken and slot 0
   * is reserved for the root.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.rl_container, 1);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.image_main, 2);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.rl_header, 3);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.tv_cancel, 4);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.tv_title, 5);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.tv_done, 6);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.rl_avatar, 7);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.im_avatar, 8);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.im_background_led, 9);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.spaceTop2, 10);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.tv_edit_image, 11);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.rlContent, 12);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.spaceTop, 13);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.v_line_1, 14);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.edt_first_name, 15);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.edt_last_name, 16);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.edt_company, 17);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.v_line_2, 18);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.ads_wrap, 19);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.fr_native_ads_setting, 20);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.rv_phone, 21);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.rv_email, 22);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.rv_address, 23);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.rv_date, 24);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.v_line_3, 25);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.tv_title_note, 26);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.edt_note, 27);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.v_line_4, 28);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.rl_load, 29);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.img_progress, 30);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.cvDatePicker, 31);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.ln_date_picker, 32);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.wv_month, 33);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.wv_day, 34);
    sViewsWithIds.put(com.zalrarex.text.ios.R.id.wv_year, 35);
  }

  private final RelativeLayout boundRoot;

  /**
   * -1L sets every bit, so a newly built binding reports pending bindings until executeBindings
   * runs once.
   */
  private long dirtyFlags = -1L;

  public ContactEditBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 36 equals the root slot plus the 35 ids mapped above; adding an id means raising this count
    // and extending the superclass argument list together.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag bit and asks the framework to schedule executeBindings; the
        // constructor also ends with this call.
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll until the rebind runs.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  private ContactEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, the ad wrapper
    // card is slot 19 yet comes first, the date picker card is slot 31, and the wheel pickers
    // arrive as day 34, month 33, year 35. Swapping two indexes of the same view type still
    // compiles and runs, but binds the wrong view.
    super(bindingComponent, root, 0, (CardView) bindings[19],(RelativeLayout) bindings[31],(AppleEditText) bindings[17],(AppleEditText) bindings[15],(AppleEditText) bindings[16],(AppleEditText) bindings[27],(TemplateView) bindings[20],(CircleImageView) bindings[8],(ImageView) bindings[9],(ImageView) bindings[2],(ProgressBar) bindings[30],(LinearLayout) bindings[32],(RelativeLayout) bindings[7],(RelativeLayout) bindings[1],(ScrollView) bindings[12],(RelativeLayout) bindings[3],(RelativeLayout) bindings[29],(RecyclerView) bindings[23],(RecyclerView) bindings[24],(RecyclerView) bindings[22],(RecyclerView) bindings[21],(Space) bindings[13],(Space) bindings[10],(AppleTextView) bindings[4],(AppleTextView) bindings[6],(AppleTextView) bindings[11],(AppleTextView) bindings[5],(AppleTextView) bindings[26],(View) bindings[14],(View) bindings[18],(View) bindings[25],(View) bindings[28],(WheelPicker) bindings[34],(WheelPicker) bindings[33],(WheelPicker) bindings[35]);
    // attach root
    this.boundRoot = (RelativeLayout) bindings[0];
    // Clearing the tag removes the layout marker the inflater left on the root; setRootTag then
    // stores this binding on it.
    this.boundRoot.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id because the layout declares no variables, which tells the caller
    // nothing was set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count passed up is 0, so no field
    // change can trigger a rebind.
    return false;
  }
}
