/*
 * Maps layout ids to data binding objects for the Android data binding runtime. getDataBinder
 * first turns a layout id into a dense index from 1 to 116 through the layoutIds table and rejects
 * a root view without a tag. It then picks one of three factory methods by index range, and that
 * method checks the tag string before building the matching binding class. getLayoutId runs the
 * reverse path, from tag string to layout id, through a separate map that is built lazily. Both
 * tables and all three switches must list each layout consistently, or a lookup quietly yields
 * null or 0.
 */
package com.zalrarex.text.ios;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.BlurLockBinding;
import app.binding.PrivacyPolicyBindingImpl;
import app.binding.ImagePreviewBindingImpl;
import app.binding.DeleteDialogBindingImpl;
import app.binding.ReactionMenuBindingImpl;
import app.binding.PhoneContactBinding;
import app.binding.BlurDialogBinding;
import app.binding.SimDialogBindingImpl;
import app.binding.IconItemBinding;
import app.binding.TabItemBinding;
import app.binding.TabItemBinding2;
import app.binding.ItemMessageBindingImpl;
import app.binding.TabBindingImpl;
import app.binding.MessagePreviewBinding;
import app.binding.QuickResponseEditBinding;
import app.binding.ConfirmDialogBindingImpl;
import app.binding.SmsSettingsBindingImpl;
import app.binding.BubbleGradientBindingImpl;
import app.binding.DeleteDialogBindingImpl2;
import app.binding.ConfirmTextBindingImpl;
import app.binding.AddResponseBinding;
import app.binding.LoadingProgressBindingImpl;
import app.binding.PermissionCardBinding;
import app.binding.RecordingDialogBinding;
import app.binding.SwipeNotificationBindingImpl;
import app.binding.AvatarEditBindingImpl;
import app.binding.BackgroundChooserBinding;
import app.binding.BubbleTabsBinding;
import app.binding.ThemeSettingsBindingImpl;
import app.binding.GradientListBindingImpl;
import app.binding.MessageScreenBindingImpl;
import app.binding.HomeActivityBinding;
import app.binding.ContactEditBindingImpl;
import app.binding.ContactBinding;
import app.binding.EmojiEditorBinding;
import app.binding.TrimRingtoneBinding;
import app.binding.EmojiListBinding;
import app.binding.FontActivityBindingImpl;
import app.binding.GalleryBindingImpl;
import app.binding.StickerItemBinding;
import app.binding.CustomLabelBinding;
import app.binding.LockScreenBindingImpl;
import app.binding.ChatDetailBindingImpl;
import app.binding.PaintBindingImpl;
import app.binding.QuickTextBinding;
import app.binding.QuickTextBindingImpl;
import app.binding.ChatBinding;
import app.binding.SettingsBinding;
import app.binding.SoundSettingsBinding;
import app.binding.ProUpgradeBinding;
import app.binding.SwipeTabBindingImpl;
import app.binding.MainScreenBindingImpl;
import app.binding.ColorPickerBinding;
import app.binding.CameraHeaderBinding;
import app.binding.ItemAddContactBindingImpl;
import app.binding.AddContactInfoItemBindingImpl;
import app.binding.AddressBindingImpl;
import app.binding.ItemGalleryBinding;
import app.binding.BubbleBindingImpl;
import app.binding.ColorItemBindingImpl;
import app.binding.EmojiItemBinding4;
import app.binding.ColorItemBinding;
import app.binding.ContactItemBinding;
import app.binding.ContactMessBindingImpl;
import app.binding.SwipeItemBindingImpl;
import app.binding.DecorativeTextBinding;
import app.binding.EmojiItemBinding2;
import app.binding.ItemFolderSettingsBindingImpl;
import app.binding.FontItemBindingImpl;
import app.binding.GalleryItemBindingImpl;
import app.binding.ItemGenreEmojiBinding;
import app.binding.GalleryItemBindingImpl2;
import app.binding.GradientColorItemBindingImpl;
import app.binding.GalleryItemBinding;
import app.binding.TextItemBinding2;
import app.binding.MediaPickerBinding;
import app.binding.IconStickerBindingImpl;
import app.binding.MessageMmsBindingImpl;
import app.binding.MmsMessageItemBinding;
import app.binding.MmsTabItemBinding;
import app.binding.ItemInfoContactBindingImpl;
import app.binding.HideAlertItemBindingImpl;
import app.binding.TickLabelBindingImpl;
import app.binding.ItemMessageBinding;
import app.binding.PinMessageBindingImpl;
import app.binding.MessageItemBindingImpl;
import app.binding.ImageItemBinding;
import app.binding.BlockContactBinding;
import app.binding.DeleteItemBinding;
import app.binding.SearchEditBindingImpl;
import app.binding.PhoneNumberBindingImpl;
import app.binding.SettingsItemBinding2;
import app.binding.AppItemBinding;
import app.binding.ItemSingleInfoContactBindingImpl;
import app.binding.SoundItemBindingImpl;
import app.binding.ViewOnlyBindingImpl;
import app.binding.ItemThemeBinding;
import app.binding.ThreadMessageBindingImpl;
import app.binding.ImageItemBindingImpl;
import app.binding.FrameBinding;
import app.binding.ContactSearchBinding;
import app.binding.FontListBinding;
import app.binding.PanelBindingImpl;
import app.binding.PopupBindingImpl;
import app.binding.PermissionDialogBinding;
import app.binding.MessageComposeBindingImpl;
import app.binding.MessagePagerBindingImpl;
import app.binding.LinearRootBindingImpl;
import app.binding.SingleTextBindingImpl;
import app.binding.ItemMessageViewBinding;
import app.binding.ColorListBinding2;
import app.binding.PhoneScreenBindingImpl;
import app.binding.NativeAdsBinding;
import app.binding.EditPinsBinding;
import app.binding.AvatarRowBinding;
import app.binding.ViewSwipeRightBindingImpl;

/**
 * Holds no instance state. Every method reads only the two static tables, which are filled once
 * during class initialization and never changed by the code here, so one instance or several
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by the layout id that callers pass to getDataBinder, valued by a 1-based index that
   * selects a factory group and then a switch case. The initial capacity of 116 matches the number
   * of put calls in the static block, so the array need not grow while that block runs.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(116);

  static {
    // Indices start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key.
    // getDataBinder treats 0 as "not one of this mapper's layouts", so an entry with index 0 could
    // not be told apart from an absent one.
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.activity_privacy_policy, 2);
    layoutIds.put(R.layout.activity_show_image_message, 3);
    layoutIds.put(R.layout.custom_dialog_bottom, 4);
    layoutIds.put(R.layout.custom_dialog_like_copy, 5);
    layoutIds.put(R.layout.custom_dialog_select_phone, 6);
    layoutIds.put(R.layout.custom_dialog_share_image, 7);
    layoutIds.put(R.layout.custom_dialog_sim, 8);
    layoutIds.put(R.layout.custom_icon_sticker, 9);
    layoutIds.put(R.layout.custom_icon_tab, 10);
    layoutIds.put(R.layout.custom_icon_tab_bubble, 11);
    layoutIds.put(R.layout.custom_item_mess_preview, 12);
    layoutIds.put(R.layout.custom_tab_bubble_text, 13);
    layoutIds.put(R.layout.custom_view_privew_font, 14);
    layoutIds.put(R.layout.dialog_add_quick_response, 15);
    layoutIds.put(R.layout.dialog_alert_pin_full, 16);
    layoutIds.put(R.layout.dialog_bubble_default, 17);
    layoutIds.put(R.layout.dialog_bubble_gradient, 18);
    layoutIds.put(R.layout.dialog_confirm_delete, 19);
    layoutIds.put(R.layout.dialog_confirm_exist_edit_sound, 20);
    layoutIds.put(R.layout.dialog_edit_quick_response, 21);
    layoutIds.put(R.layout.dialog_loading, 22);
    layoutIds.put(R.layout.dialog_privacy, 23);
    // Index values must stay unique. If two entries shared an index, both layouts would reach the
    // same case, and the tag check there would throw for whichever layout it does not expect.
    layoutIds.put(R.layout.dialog_recorder, 24);
    layoutIds.put(R.layout.dialog_use_swipe, 25);
    layoutIds.put(R.layout.fragment_add_photo_contact, 26);
    layoutIds.put(R.layout.fragment_background, 27);
    layoutIds.put(R.layout.fragment_bubble, 28);
    layoutIds.put(R.layout.fragment_bubble_default, 29);
    layoutIds.put(R.layout.fragment_bubble_gradient, 30);
    layoutIds.put(R.layout.fragment_content_message, 31);
    layoutIds.put(R.layout.fragment_conversations, 32);
    layoutIds.put(R.layout.fragment_create_contact, 33);
    layoutIds.put(R.layout.fragment_detail_contact, 34);
    layoutIds.put(R.layout.fragment_edit_image_contact, 35);
    layoutIds.put(R.layout.fragment_edit_ringtone, 36);
    layoutIds.put(R.layout.fragment_emoji, 37);
    layoutIds.put(R.layout.fragment_font, 38);
    layoutIds.put(R.layout.fragment_gallery, 39);
    layoutIds.put(R.layout.fragment_icon, 40);
    layoutIds.put(R.layout.fragment_label_contact, 41);
    layoutIds.put(R.layout.fragment_lock, 42);
    layoutIds.put(R.layout.fragment_new_message, 43);
    layoutIds.put(R.layout.fragment_paint, 44);
    layoutIds.put(R.layout.fragment_quick_response, 45);
    layoutIds.put(R.layout.fragment_quick_response_bottom, 46);
    layoutIds.put(R.layout.fragment_reply_message, 47);
    layoutIds.put(R.layout.fragment_setting, 48);
    layoutIds.put(R.layout.fragment_sound, 49);
    // Index 50 is the last one handled by createBindingGroup0, since (50 - 1) / 50 = 0. The next
    // entry, 51, gives (51 - 1) / 50 = 1 and moves to createBindingGroup1. Inserting a layout in
    // the middle means renumbering every later index and moving cases between groups to match.
    layoutIds.put(R.layout.fragment_subcription, 50);
    layoutIds.put(R.layout.fragment_swipe_gestures, 51);
    layoutIds.put(R.layout.fragment_theme, 52);
    layoutIds.put(R.layout.fragmet_color_font, 53);
    layoutIds.put(R.layout.header_background, 54);
    layoutIds.put(R.layout.item_add_contact, 55);
    layoutIds.put(R.layout.item_add_contact_info, 56);
    layoutIds.put(R.layout.item_address_info_contact, 57);
    layoutIds.put(R.layout.item_background_gallery, 58);
    layoutIds.put(R.layout.item_bubble, 59);
    layoutIds.put(R.layout.item_bubble_color, 60);
    layoutIds.put(R.layout.item_child_emoji, 61);
    layoutIds.put(R.layout.item_color_font, 62);
    layoutIds.put(R.layout.item_contact, 63);
    // The case labels in the three factory methods repeat these index values as literals rather
    // than reading them from this table, so an index changed here must be changed in its case
    // label too, or the layout falls through to a null result.
    layoutIds.put(R.layout.item_contact_mess, 64);
    layoutIds.put(R.layout.item_create_info_contact, 65);
    layoutIds.put(R.layout.item_decorative, 66);
    layoutIds.put(R.layout.item_emoji, 67);
    layoutIds.put(R.layout.item_folder_settings, 68);
    layoutIds.put(R.layout.item_font, 69);
    layoutIds.put(R.layout.item_gallery_os16, 70);
    layoutIds.put(R.layout.item_genre_emoji, 71);
    layoutIds.put(R.layout.item_girdview_gallery, 72);
    layoutIds.put(R.layout.item_gradient_bubble, 73);
    layoutIds.put(R.layout.item_gradient_color, 74);
    layoutIds.put(R.layout.item_header, 75);
    layoutIds.put(R.layout.item_header_emoji, 76);
    layoutIds.put(R.layout.item_icon_sticker, 77);
    layoutIds.put(R.layout.item_im_image_message_mms, 78);
    layoutIds.put(R.layout.item_image_mms_receive, 79);
    layoutIds.put(R.layout.item_image_mms_sent, 80);
    layoutIds.put(R.layout.item_info_contact, 81);
    // SparseIntArray.put replaces the value for a key already present. A repeated layout key would
    // therefore keep only the later index, and the earlier layout would route to the later one's
    // case.
    layoutIds.put(R.layout.item_info_contact_other, 82);
    layoutIds.put(R.layout.item_label, 83);
    layoutIds.put(R.layout.item_message_inbox, 84);
    layoutIds.put(R.layout.item_message_pin, 85);
    layoutIds.put(R.layout.item_message_sent, 86);
    layoutIds.put(R.layout.item_more_emoji, 87);
    layoutIds.put(R.layout.item_phone_block, 88);
    layoutIds.put(R.layout.item_quick_response, 89);
    layoutIds.put(R.layout.item_search_edittext, 90);
    layoutIds.put(R.layout.item_select_phone, 91);
    layoutIds.put(R.layout.item_settings, 92);
    layoutIds.put(R.layout.item_share_image, 93);
    layoutIds.put(R.layout.item_single_info_contact, 94);
    layoutIds.put(R.layout.item_sound, 95);
    layoutIds.put(R.layout.item_style, 96);
    layoutIds.put(R.layout.item_theme_file, 97);
    layoutIds.put(R.layout.item_thread_message, 98);
    layoutIds.put(R.layout.item_type_emoji, 99);
    // keyboard_popup at index 100 is the last index of group 1, because (100 - 1) / 50 = 1.
    // layout_contact_bottom at 101 begins group 2.
    layoutIds.put(R.layout.keyboard_popup, 100);
    layoutIds.put(R.layout.layout_contact_bottom, 101);
    layoutIds.put(R.layout.layout_font_size, 102);
    layoutIds.put(R.layout.layout_policy, 103);
    layoutIds.put(R.layout.layout_popup, 104);
    layoutIds.put(R.layout.layout_request_noti_dialog, 105);
    layoutIds.put(R.layout.layout_send_message, 106);
    layoutIds.put(R.layout.layout_viewpage_message, 107);
    // Indices run from 1 to 116 in steps of one with no gaps, so every index has exactly one case
    // across the three factory methods.
    layoutIds.put(R.layout.splash_activity, 108);
    layoutIds.put(R.layout.text_sending_animation, 109);
    layoutIds.put(R.layout.text_view_animation, 110);
    layoutIds.put(R.layout.view_color, 111);
    layoutIds.put(R.layout.view_messeage, 112);
    layoutIds.put(R.layout.view_native_ad_setting, 113);
    layoutIds.put(R.layout.view_popup_home, 114);
    layoutIds.put(R.layout.view_swipe_left, 115);
    // The highest index, 116, bounds the group arithmetic: (116 - 1) / 50 = 2, so getDataBinder
    // never computes a group index above 2 and needs no branch for one. A layout given an index of
    // 151 or more would also need a fourth factory method and a branch for it.
    layoutIds.put(R.layout.view_swipe_right, 116);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on every call, sized for exactly the two mappers added below. Returning
    // them lets the data binding runtime also consult those mappers for layouts and tags this
    // class does not know. This mapper itself never delegates to them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper from the AndroidX data binding library, built anew on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A mapper from a separate package, built with its no-argument constructor on each call. Its
    // layout table is not visible here, so nothing in this class checks for layouts that both
    // mappers list.
    result.add(new com.lorviro.video.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId yields 0 from SparseIntArray.get, which fails the positive check below
    // and ends at return null. For example, activity_main maps to 1, custom_dialog_sim to 8 and
    // view_swipe_right to 116.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so each factory method compares against the same
      // object that passed the null check.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout throws before any group method runs, so the group
        // methods never see a null tag. An unknown layout whose view has no tag does not throw and
        // just returns null.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per factory method
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Worked cases of the division above: index 1 gives 0 / 50 = 0, index 50 gives 49 / 50 = 0,
      // index 51 gives 50 / 50 = 1, index 101 gives 100 / 50 = 2, and index 116 gives 115 / 50 =
      // 2. Integer division truncates and indices are never below 1, so the result is always 0, 1
      // or 2.
      if(groupIndex == 0) {
        return createBindingGroup0(bindingComponent, view, localizedLayoutId, tag);
      }
      // Each branch returns, so these separate ifs act as one chain. Only one group method runs
      // per call.
      if(groupIndex == 1) {
        return createBindingGroup1(bindingComponent, view, localizedLayoutId, tag);
      }
      // Group 2 holds only indices 101 to 116, so its method has 16 cases rather than 50.
      if(groupIndex == 2) {
        return createBindingGroup2(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached only when layoutId is absent from layoutIds. Every known index maps to group 0, 1 or
    // 2, and each of those methods either returns a binding or throws for that index.
    return null;
  }

  /**
   * This multi-view overload builds no binding for any layout. After its checks it returns null
   * whether or not layoutId is known, and it differs from the single-view overload only in the
   * cases that throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup. This also keeps views[0] below from
    // throwing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for layouts in this mapper's table. A known
    // layout whose first view has no tag throws the same RuntimeException as the single-view
    // overload.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known ones with a tagged first view, so a non-null
    // tag does not change the result.
    return null;
  }

  /**
   * Handles indices 1 to 50. Each case accepts one exact tag string, the layout name wrapped as
   * layout/<name>_0, and constructs one binding class from the component and the root view. Any
   * other tag value throws IllegalArgumentException naming the layout and the tag received.
   */
  private final ViewDataBinding createBindingGroup0(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
      // Every case returns or throws, so no case falls through into the next one even without
      // break statements.
      switch(localizedLayoutId) {
        // Index 1 comes from the activity_main entry in layoutIds. The tag compared here is the
        // same string stored for activity_main in InnerLayoutIdLookup, so getLayoutId and
        // getDataBinder agree about this layout.
        case  1:  {
          // The literal is the receiver of equals, so a tag of any type can be compared without a
          // cast. A non-String tag, or a String with another suffix such as
          // layout/activity_main_1, is unequal and falls to the throw.
          if ("layout/activity_main_0".equals(tag)) {
            return new BlurLockBinding(bindingComponent, view);
          }
          // The message is built by string concatenation, which calls toString on the tag, so the
          // received value shows as text whatever its type.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2:  {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new PrivacyPolicyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  3:  {
          if ("layout/activity_show_image_message_0".equals(tag)) {
            return new ImagePreviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_image_message is invalid. Received: " + tag);
        }
        case  4:  {
          if ("layout/custom_dialog_bottom_0".equals(tag)) {
            return new DeleteDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_bottom is invalid. Received: " + tag);
        }
        case  5:  {
          if ("layout/custom_dialog_like_copy_0".equals(tag)) {
            return new ReactionMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_like_copy is invalid. Received: " + tag);
        }
        case  6:  {
          if ("layout/custom_dialog_select_phone_0".equals(tag)) {
            return new PhoneContactBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_select_phone is invalid. Received: " + tag);
        }
        case  7:  {
          if ("layout/custom_dialog_share_image_0".equals(tag)) {
            return new BlurDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_share_image is invalid. Received: " + tag);
        }
        case  8:  {
          if ("layout/custom_dialog_sim_0".equals(tag)) {
            return new SimDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_sim is invalid. Received: " + tag);
        }
        case  9:  {
          if ("layout/custom_icon_sticker_0".equals(tag)) {
            return new IconItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_icon_sticker is invalid. Received: " + tag);
        }
        case  10:  {
          if ("layout/custom_icon_tab_0".equals(tag)) {
            return new TabItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_icon_tab is invalid. Received: " + tag);
        }
        case  11:  {
          if ("layout/custom_icon_tab_bubble_0".equals(tag)) {
            return new TabItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_icon_tab_bubble is invalid. Received: " + tag);
        }
        case  12:  {
          if ("layout/custom_item_mess_preview_0".equals(tag)) {
            return new ItemMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_item_mess_preview is invalid. Received: " + tag);
        }
        case  13:  {
          if ("layout/custom_tab_bubble_text_0".equals(tag)) {
            return new TabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_tab_bubble_text is invalid. Received: " + tag);
        }
        case  14:  {
          if ("layout/custom_view_privew_font_0".equals(tag)) {
            return new MessagePreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_view_privew_font is invalid. Received: " + tag);
        }
        case  15:  {
          if ("layout/dialog_add_quick_response_0".equals(tag)) {
            return new QuickResponseEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_quick_response is invalid. Received: " + tag);
        }
        case  16:  {
          if ("layout/dialog_alert_pin_full_0".equals(tag)) {
            return new ConfirmDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert_pin_full is invalid. Received: " + tag);
        }
        case  17:  {
          if ("layout/dialog_bubble_default_0".equals(tag)) {
            return new SmsSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bubble_default is invalid. Received: " + tag);
        }
        case  18:  {
          if ("layout/dialog_bubble_gradient_0".equals(tag)) {
            return new BubbleGradientBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bubble_gradient is invalid. Received: " + tag);
        }
        case  19:  {
          if ("layout/dialog_confirm_delete_0".equals(tag)) {
            return new DeleteDialogBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_delete is invalid. Received: " + tag);
        }
        case  20:  {
          if ("layout/dialog_confirm_exist_edit_sound_0".equals(tag)) {
            return new ConfirmTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_exist_edit_sound is invalid. Received: " + tag);
        }
        case  21:  {
          if ("layout/dialog_edit_quick_response_0".equals(tag)) {
            return new AddResponseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_quick_response is invalid. Received: " + tag);
        }
        case  22:  {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new LoadingProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  23:  {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new PermissionCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  24:  {
          if ("layout/dialog_recorder_0".equals(tag)) {
            return new RecordingDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recorder is invalid. Received: " + tag);
        }
        case  25:  {
          if ("layout/dialog_use_swipe_0".equals(tag)) {
            return new SwipeNotificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_use_swipe is invalid. Received: " + tag);
        }
        case  26:  {
          if ("layout/fragment_add_photo_contact_0".equals(tag)) {
            return new AvatarEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_photo_contact is invalid. Received: " + tag);
        }
        case  27:  {
          if ("layout/fragment_background_0".equals(tag)) {
            return new BackgroundChooserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background is invalid. Received: " + tag);
        }
        case  28:  {
          if ("layout/fragment_bubble_0".equals(tag)) {
            return new BubbleTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bubble is invalid. Received: " + tag);
        }
        case  29:  {
          if ("layout/fragment_bubble_default_0".equals(tag)) {
            return new ThemeSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bubble_default is invalid. Received: " + tag);
        }
        case  30:  {
          if ("layout/fragment_bubble_gradient_0".equals(tag)) {
            return new GradientListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bubble_gradient is invalid. Received: " + tag);
        }
        case  31:  {
          if ("layout/fragment_content_message_0".equals(tag)) {
            return new MessageScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_message is invalid. Received: " + tag);
        }
        case  32:  {
          if ("layout/fragment_conversations_0".equals(tag)) {
            return new HomeActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversations is invalid. Received: " + tag);
        }
        case  33:  {
          if ("layout/fragment_create_contact_0".equals(tag)) {
            return new ContactEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_contact is invalid. Received: " + tag);
        }
        case  34:  {
          if ("layout/fragment_detail_contact_0".equals(tag)) {
            return new ContactBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_contact is invalid. Received: " + tag);
        }
        case  35:  {
          if ("layout/fragment_edit_image_contact_0".equals(tag)) {
            return new EmojiEditorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_image_contact is invalid. Received: " + tag);
        }
        case  36:  {
          if ("layout/fragment_edit_ringtone_0".equals(tag)) {
            return new TrimRingtoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_ringtone is invalid. Received: " + tag);
        }
        case  37:  {
          if ("layout/fragment_emoji_0".equals(tag)) {
            return new EmojiListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emoji is invalid. Received: " + tag);
        }
        case  38:  {
          if ("layout/fragment_font_0".equals(tag)) {
            return new FontActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_font is invalid. Received: " + tag);
        }
        case  39:  {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new GalleryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        case  40:  {
          if ("layout/fragment_icon_0".equals(tag)) {
            return new StickerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_icon is invalid. Received: " + tag);
        }
        case  41:  {
          if ("layout/fragment_label_contact_0".equals(tag)) {
            return new CustomLabelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_label_contact is invalid. Received: " + tag);
        }
        case  42:  {
          if ("layout/fragment_lock_0".equals(tag)) {
            return new LockScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lock is invalid. Received: " + tag);
        }
        case  43:  {
          if ("layout/fragment_new_message_0".equals(tag)) {
            return new ChatDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_message is invalid. Received: " + tag);
        }
        case  44:  {
          if ("layout/fragment_paint_0".equals(tag)) {
            return new PaintBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paint is invalid. Received: " + tag);
        }
        case  45:  {
          // Matching is exact rather than by prefix. A view tagged
          // layout/fragment_quick_response_bottom_0 but passed with this layout's id throws here
          // instead of getting the binding built at index 46.
          if ("layout/fragment_quick_response_0".equals(tag)) {
            return new QuickTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_response is invalid. Received: " + tag);
        }
        case  46:  {
          if ("layout/fragment_quick_response_bottom_0".equals(tag)) {
            return new QuickTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_response_bottom is invalid. Received: " + tag);
        }
        case  47:  {
          if ("layout/fragment_reply_message_0".equals(tag)) {
            return new ChatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reply_message is invalid. Received: " + tag);
        }
        case  48:  {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  49:  {
          if ("layout/fragment_sound_0".equals(tag)) {
            return new SoundSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound is invalid. Received: " + tag);
        }
        // Index 50 is the last index this method handles, since (50 - 1) / 50 = 0 sends it here.
        case  50:  {
          if ("layout/fragment_subcription_0".equals(tag)) {
            return new ProUpgradeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subcription is invalid. Received: " + tag);
        }
      }
    // Not reached from getDataBinder, which passes only indices 1 to 50 to this method, and each
    // of those has a case. A direct call with any other index returns null.
    return null;
  }

  /**
   * Handles indices 51 to 100 with the same tag check and throw as createBindingGroup0. A layout
   * whose index moves across the 50/51 boundary must have its case moved here too, or
   * getDataBinder returns null for it.
   */
  private final ViewDataBinding createBindingGroup1(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // Index 51 is the first one sent here, because (51 - 1) / 50 = 1.
        case  51:  {
          if ("layout/fragment_swipe_gestures_0".equals(tag)) {
            return new SwipeTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_swipe_gestures is invalid. Received: " + tag);
        }
        case  52:  {
          if ("layout/fragment_theme_0".equals(tag)) {
            return new MainScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
        }
        case  53:  {
          // The tag repeats the layout name exactly as spelled in layoutIds and in sKeys. Keeping
          // all three spellings identical is what makes this case reachable with a passing check.
          if ("layout/fragmet_color_font_0".equals(tag)) {
            return new ColorPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragmet_color_font is invalid. Received: " + tag);
        }
        case  54:  {
          if ("layout/header_background_0".equals(tag)) {
            return new CameraHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_background is invalid. Received: " + tag);
        }
        case  55:  {
          if ("layout/item_add_contact_0".equals(tag)) {
            return new ItemAddContactBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_contact is invalid. Received: " + tag);
        }
        case  56:  {
          if ("layout/item_add_contact_info_0".equals(tag)) {
            return new AddContactInfoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_contact_info is invalid. Received: " + tag);
        }
        case  57:  {
          if ("layout/item_address_info_contact_0".equals(tag)) {
            return new AddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_address_info_contact is invalid. Received: " + tag);
        }
        case  58:  {
          if ("layout/item_background_gallery_0".equals(tag)) {
            return new ItemGalleryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_background_gallery is invalid. Received: " + tag);
        }
        case  59:  {
          if ("layout/item_bubble_0".equals(tag)) {
            return new BubbleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bubble is invalid. Received: " + tag);
        }
        case  60:  {
          if ("layout/item_bubble_color_0".equals(tag)) {
            return new ColorItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bubble_color is invalid. Received: " + tag);
        }
        case  61:  {
          if ("layout/item_child_emoji_0".equals(tag)) {
            return new EmojiItemBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_child_emoji is invalid. Received: " + tag);
        }
        case  62:  {
          if ("layout/item_color_font_0".equals(tag)) {
            return new ColorItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_color_font is invalid. Received: " + tag);
        }
        case  63:  {
          if ("layout/item_contact_0".equals(tag)) {
            return new ContactItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
        }
        case  64:  {
          if ("layout/item_contact_mess_0".equals(tag)) {
            return new ContactMessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_mess is invalid. Received: " + tag);
        }
        case  65:  {
          if ("layout/item_create_info_contact_0".equals(tag)) {
            return new SwipeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_create_info_contact is invalid. Received: " + tag);
        }
        case  66:  {
          if ("layout/item_decorative_0".equals(tag)) {
            return new DecorativeTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_decorative is invalid. Received: " + tag);
        }
        case  67:  {
          if ("layout/item_emoji_0".equals(tag)) {
            return new EmojiItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_emoji is invalid. Received: " + tag);
        }
        case  68:  {
          if ("layout/item_folder_settings_0".equals(tag)) {
            return new ItemFolderSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_folder_settings is invalid. Received: " + tag);
        }
        case  69:  {
          if ("layout/item_font_0".equals(tag)) {
            return new FontItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_font is invalid. Received: " + tag);
        }
        case  70:  {
          if ("layout/item_gallery_os16_0".equals(tag)) {
            return new GalleryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery_os16 is invalid. Received: " + tag);
        }
        case  71:  {
          if ("layout/item_genre_emoji_0".equals(tag)) {
            return new ItemGenreEmojiBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_genre_emoji is invalid. Received: " + tag);
        }
        case  72:  {
          // GalleryItemBindingImpl2 here and GalleryItemBindingImpl at index 70 are separate
          // classes. The layout id and its tag decide which class a view gets, not any likeness
          // between class names.
          if ("layout/item_girdview_gallery_0".equals(tag)) {
            return new GalleryItemBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_girdview_gallery is invalid. Received: " + tag);
        }
        case  73:  {
          if ("layout/item_gradient_bubble_0".equals(tag)) {
            return new GradientColorItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_gradient_bubble is invalid. Received: " + tag);
        }
        case  74:  {
          if ("layout/item_gradient_color_0".equals(tag)) {
            return new GalleryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_gradient_color is invalid. Received: " + tag);
        }
        case  75:  {
          if ("layout/item_header_0".equals(tag)) {
            return new TextItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  76:  {
          if ("layout/item_header_emoji_0".equals(tag)) {
            return new MediaPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_header_emoji is invalid. Received: " + tag);
        }
        case  77:  {
          if ("layout/item_icon_sticker_0".equals(tag)) {
            return new IconStickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_icon_sticker is invalid. Received: " + tag);
        }
        case  78:  {
          if ("layout/item_im_image_message_mms_0".equals(tag)) {
            return new MessageMmsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_im_image_message_mms is invalid. Received: " + tag);
        }
        case  79:  {
          if ("layout/item_image_mms_receive_0".equals(tag)) {
            return new MmsMessageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_image_mms_receive is invalid. Received: " + tag);
        }
        case  80:  {
          if ("layout/item_image_mms_sent_0".equals(tag)) {
            return new MmsTabItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_image_mms_sent is invalid. Received: " + tag);
        }
        case  81:  {
          if ("layout/item_info_contact_0".equals(tag)) {
            return new ItemInfoContactBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_info_contact is invalid. Received: " + tag);
        }
        case  82:  {
          if ("layout/item_info_contact_other_0".equals(tag)) {
            return new HideAlertItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_info_contact_other is invalid. Received: " + tag);
        }
        case  83:  {
          if ("layout/item_label_0".equals(tag)) {
            return new TickLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_label is invalid. Received: " + tag);
        }
        case  84:  {
          if ("layout/item_message_inbox_0".equals(tag)) {
            return new ItemMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_inbox is invalid. Received: " + tag);
        }
        case  85:  {
          if ("layout/item_message_pin_0".equals(tag)) {
            return new PinMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_pin is invalid. Received: " + tag);
        }
        case  86:  {
          if ("layout/item_message_sent_0".equals(tag)) {
            return new MessageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_sent is invalid. Received: " + tag);
        }
        case  87:  {
          if ("layout/item_more_emoji_0".equals(tag)) {
            return new ImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_more_emoji is invalid. Received: " + tag);
        }
        case  88:  {
          if ("layout/item_phone_block_0".equals(tag)) {
            return new BlockContactBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_phone_block is invalid. Received: " + tag);
        }
        case  89:  {
          if ("layout/item_quick_response_0".equals(tag)) {
            return new DeleteItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_quick_response is invalid. Received: " + tag);
        }
        case  90:  {
          if ("layout/item_search_edittext_0".equals(tag)) {
            return new SearchEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_edittext is invalid. Received: " + tag);
        }
        case  91:  {
          if ("layout/item_select_phone_0".equals(tag)) {
            return new PhoneNumberBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_phone is invalid. Received: " + tag);
        }
        case  92:  {
          if ("layout/item_settings_0".equals(tag)) {
            return new SettingsItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
        }
        case  93:  {
          if ("layout/item_share_image_0".equals(tag)) {
            return new AppItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_share_image is invalid. Received: " + tag);
        }
        case  94:  {
          if ("layout/item_single_info_contact_0".equals(tag)) {
            return new ItemSingleInfoContactBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_single_info_contact is invalid. Received: " + tag);
        }
        case  95:  {
          // Round trip for this entry: getLayoutId("layout/item_sound_0") returns the item_sound
          // layout id, layoutIds maps that id to 95, (95 - 1) / 50 = 1 routes it here, and this
          // same tag then passes the check.
          if ("layout/item_sound_0".equals(tag)) {
            return new SoundItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sound is invalid. Received: " + tag);
        }
        case  96:  {
          if ("layout/item_style_0".equals(tag)) {
            return new ViewOnlyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_style is invalid. Received: " + tag);
        }
        case  97:  {
          if ("layout/item_theme_file_0".equals(tag)) {
            return new ItemThemeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_theme_file is invalid. Received: " + tag);
        }
        case  98:  {
          if ("layout/item_thread_message_0".equals(tag)) {
            return new ThreadMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_thread_message is invalid. Received: " + tag);
        }
        case  99:  {
          if ("layout/item_type_emoji_0".equals(tag)) {
            return new ImageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_type_emoji is invalid. Received: " + tag);
        }
        // Index 100 is the last index handled here, since (100 - 1) / 50 = 1. Index 101 moves to
        // group 2.
        case  100:  {
          if ("layout/keyboard_popup_0".equals(tag)) {
            return new FrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_popup is invalid. Received: " + tag);
        }
      }
    // As in group 0, this is reached only for indices outside 51 to 100, which getDataBinder never
    // passes to this method.
    return null;
  }

  /**
   * Handles indices 101 to 116. The division would also route 117 to 150 here, but no such index
   * exists in layoutIds, and any such value would end at the return null after the switch.
   */
  private final ViewDataBinding createBindingGroup2(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // (101 - 1) / 50 = 2 makes this the first case of the third group.
        case  101:  {
          if ("layout/layout_contact_bottom_0".equals(tag)) {
            return new ContactSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_contact_bottom is invalid. Received: " + tag);
        }
        case  102:  {
          if ("layout/layout_font_size_0".equals(tag)) {
            return new FontListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_font_size is invalid. Received: " + tag);
        }
        case  103:  {
          if ("layout/layout_policy_0".equals(tag)) {
            return new PanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_policy is invalid. Received: " + tag);
        }
        case  104:  {
          if ("layout/layout_popup_0".equals(tag)) {
            return new PopupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_popup is invalid. Received: " + tag);
        }
        case  105:  {
          if ("layout/layout_request_noti_dialog_0".equals(tag)) {
            return new PermissionDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_request_noti_dialog is invalid. Received: " + tag);
        }
        case  106:  {
          if ("layout/layout_send_message_0".equals(tag)) {
            return new MessageComposeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_send_message is invalid. Received: " + tag);
        }
        case  107:  {
          if ("layout/layout_viewpage_message_0".equals(tag)) {
            return new MessagePagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_viewpage_message is invalid. Received: " + tag);
        }
        case  108:  {
          if ("layout/splash_activity_0".equals(tag)) {
            return new LinearRootBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        case  109:  {
          if ("layout/text_sending_animation_0".equals(tag)) {
            return new SingleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for text_sending_animation is invalid. Received: " + tag);
        }
        case  110:  {
          if ("layout/text_view_animation_0".equals(tag)) {
            return new ItemMessageViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for text_view_animation is invalid. Received: " + tag);
        }
        case  111:  {
          if ("layout/view_color_0".equals(tag)) {
            return new ColorListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_color is invalid. Received: " + tag);
        }
        case  112:  {
          if ("layout/view_messeage_0".equals(tag)) {
            return new PhoneScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_messeage is invalid. Received: " + tag);
        }
        case  113:  {
          if ("layout/view_native_ad_setting_0".equals(tag)) {
            return new NativeAdsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_native_ad_setting is invalid. Received: " + tag);
        }
        case  114:  {
          if ("layout/view_popup_home_0".equals(tag)) {
            return new EditPinsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_popup_home is invalid. Received: " + tag);
        }
        case  115:  {
          // The left and right swipe layouts are told apart only by their tags. Passing the
          // view_swipe_left id with a view tagged layout/view_swipe_right_0 throws here instead of
          // building the other binding.
          if ("layout/view_swipe_left_0".equals(tag)) {
            return new AvatarRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_swipe_left is invalid. Received: " + tag);
        }
        // Index 116 is the highest in layoutIds and the last case of any group, since (116 - 1) /
        // 50 = 2.
        case  116:  {
          if ("layout/view_swipe_right_0".equals(tag)) {
            return new ViewSwipeRightBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_swipe_right is invalid. Received: " + tag);
        }
      }
    // Only reached for values without a case, such as 117 to 150. None of those appear in
    // layoutIds.
    return null;
  }

  /**
   * Reverses the tag check in the factory methods: given a tag string, it returns the layout id
   * stored for it, or 0 when the tag is null or unknown. Unlike getDataBinder, it never throws for
   * a missing or unrecognized tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before any map access, so a null tag returns 0 without causing
    // InnerLayoutIdLookup to initialize.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block and builds the
    // whole 116-entry map once. Later calls only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing tag gives null from HashMap.get, which becomes 0. A found value is unboxed to int.
    // 0 thus stands for "not found", like the 0 that layoutIds returns for an unknown layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Any id other than 0 returns null rather than throwing, so a caller gets the same answer for
   * every nonzero id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No layout declares variables, so BR holds only _all (0).
    return localId == 0 ? "_all" : null;
  }

  /**
   * Keeps the tag map in a nested holder class so the map is built only when getLayoutId first
   * reads sKeys. Java runs the holder's static initializer on that first use under the
   * class-initialization lock, so the map is fully filled before any thread can read it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact tag strings that the factory methods compare against, and valued by
     * layout ids, the same ids that key layoutIds. It receives 116 entries, one for each layoutIds
     * entry.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(116);

    static {
      // Each key here must match the literal in the corresponding case. This first one pairs with
      // case 1 in createBindingGroup0, whose check uses the same layout/activity_main_0 string.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_show_image_message_0", R.layout.activity_show_image_message);
      sKeys.put("layout/custom_dialog_bottom_0", R.layout.custom_dialog_bottom);
      sKeys.put("layout/custom_dialog_like_copy_0", R.layout.custom_dialog_like_copy);
      sKeys.put("layout/custom_dialog_select_phone_0", R.layout.custom_dialog_select_phone);
      sKeys.put("layout/custom_dialog_share_image_0", R.layout.custom_dialog_share_image);
      sKeys.put("layout/custom_dialog_sim_0", R.layout.custom_dialog_sim);
      sKeys.put("layout/custom_icon_sticker_0", R.layout.custom_icon_sticker);
      sKeys.put("layout/custom_icon_tab_0", R.layout.custom_icon_tab);
      sKeys.put("layout/custom_icon_tab_bubble_0", R.layout.custom_icon_tab_bubble);
      sKeys.put("layout/custom_item_mess_preview_0", R.layout.custom_item_mess_preview);
      sKeys.put("layout/custom_tab_bubble_text_0", R.layout.custom_tab_bubble_text);
      sKeys.put("layout/custom_view_privew_font_0", R.layout.custom_view_privew_font);
      sKeys.put("layout/dialog_add_quick_response_0", R.layout.dialog_add_quick_response);
      sKeys.put("layout/dialog_alert_pin_full_0", R.layout.dialog_alert_pin_full);
      sKeys.put("layout/dialog_bubble_default_0", R.layout.dialog_bubble_default);
      sKeys.put("layout/dialog_bubble_gradient_0", R.layout.dialog_bubble_gradient);
      sKeys.put("layout/dialog_confirm_delete_0", R.layout.dialog_confirm_delete);
      sKeys.put("layout/dialog_confirm_exist_edit_sound_0", R.layout.dialog_confirm_exist_edit_sound);
      sKeys.put("layout/dialog_edit_quick_response_0", R.layout.dialog_edit_quick_response);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/dialog_recorder_0", R.layout.dialog_recorder);
      sKeys.put("layout/dialog_use_swipe_0", R.layout.dialog_use_swipe);
      sKeys.put("layout/fragment_add_photo_contact_0", R.layout.fragment_add_photo_contact);
      sKeys.put("layout/fragment_background_0", R.layout.fragment_background);
      sKeys.put("layout/fragment_bubble_0", R.layout.fragment_bubble);
      sKeys.put("layout/fragment_bubble_default_0", R.layout.fragment_bubble_default);
      sKeys.put("layout/fragment_bubble_gradient_0", R.layout.fragment_bubble_gradient);
      sKeys.put("layout/fragment_content_message_0", R.layout.fragment_content_message);
      sKeys.put("layout/fragment_conversations_0", R.layout.fragment_conversations);
      sKeys.put("layout/fragment_create_contact_0", R.layout.fragment_create_contact);
      sKeys.put("layout/fragment_detail_contact_0", R.layout.fragment_detail_contact);
      sKeys.put("layout/fragment_edit_image_contact_0", R.layout.fragment_edit_image_contact);
      sKeys.put("layout/fragment_edit_ringtone_0", R.layout.fragment_edit_ringtone);
      sKeys.put("layout/fragment_emoji_0", R.layout.fragment_emoji);
      sKeys.put("layout/fragment_font_0", R.layout.fragment_font);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_icon_0", R.layout.fragment_icon);
      sKeys.put("layout/fragment_label_contact_0", R.layout.fragment_label_contact);
      sKeys.put("layout/fragment_lock_0", R.layout.fragment_lock);
      sKeys.put("layout/fragment_new_message_0", R.layout.fragment_new_message);
      sKeys.put("layout/fragment_paint_0", R.layout.fragment_paint);
      sKeys.put("layout/fragment_quick_response_0", R.layout.fragment_quick_response);
      sKeys.put("layout/fragment_quick_response_bottom_0", R.layout.fragment_quick_response_bottom);
      sKeys.put("layout/fragment_reply_message_0", R.layout.fragment_reply_message);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_sound_0", R.layout.fragment_sound);
      // Key order here follows layoutIds but makes no difference to HashMap lookups. The group
      // boundary between this entry and the next exists only in the index values of layoutIds, not
      // in this map.
      sKeys.put("layout/fragment_subcription_0", R.layout.fragment_subcription);
      sKeys.put("layout/fragment_swipe_gestures_0", R.layout.fragment_swipe_gestures);
      sKeys.put("layout/fragment_theme_0", R.layout.fragment_theme);
      sKeys.put("layout/fragmet_color_font_0", R.layout.fragmet_color_font);
      sKeys.put("layout/header_background_0", R.layout.header_background);
      sKeys.put("layout/item_add_contact_0", R.layout.item_add_contact);
      sKeys.put("layout/item_add_contact_info_0", R.layout.item_add_contact_info);
      sKeys.put("layout/item_address_info_contact_0", R.layout.item_address_info_contact);
      sKeys.put("layout/item_background_gallery_0", R.layout.item_background_gallery);
      sKeys.put("layout/item_bubble_0", R.layout.item_bubble);
      sKeys.put("layout/item_bubble_color_0", R.layout.item_bubble_color);
      sKeys.put("layout/item_child_emoji_0", R.layout.item_child_emoji);
      sKeys.put("layout/item_color_font_0", R.layout.item_color_font);
      sKeys.put("layout/item_contact_0", R.layout.item_contact);
      sKeys.put("layout/item_contact_mess_0", R.layout.item_contact_mess);
      sKeys.put("layout/item_create_info_contact_0", R.layout.item_create_info_contact);
      sKeys.put("layout/item_decorative_0", R.layout.item_decorative);
      sKeys.put("layout/item_emoji_0", R.layout.item_emoji);
      sKeys.put("layout/item_folder_settings_0", R.layout.item_folder_settings);
      sKeys.put("layout/item_font_0", R.layout.item_font);
      sKeys.put("layout/item_gallery_os16_0", R.layout.item_gallery_os16);
      sKeys.put("layout/item_genre_emoji_0", R.layout.item_genre_emoji);
      sKeys.put("layout/item_girdview_gallery_0", R.layout.item_girdview_gallery);
      sKeys.put("layout/item_gradient_bubble_0", R.layout.item_gradient_bubble);
      sKeys.put("layout/item_gradient_color_0", R.layout.item_gradient_color);
      sKeys.put("layout/item_header_0", R.layout.item_header);
      sKeys.put("layout/item_header_emoji_0", R.layout.item_header_emoji);
      sKeys.put("layout/item_icon_sticker_0", R.layout.item_icon_sticker);
      sKeys.put("layout/item_im_image_message_mms_0", R.layout.item_im_image_message_mms);
      sKeys.put("layout/item_image_mms_receive_0", R.layout.item_image_mms_receive);
      sKeys.put("layout/item_image_mms_sent_0", R.layout.item_image_mms_sent);
      sKeys.put("layout/item_info_contact_0", R.layout.item_info_contact);
      sKeys.put("layout/item_info_contact_other_0", R.layout.item_info_contact_other);
      sKeys.put("layout/item_label_0", R.layout.item_label);
      sKeys.put("layout/item_message_inbox_0", R.layout.item_message_inbox);
      sKeys.put("layout/item_message_pin_0", R.layout.item_message_pin);
      sKeys.put("layout/item_message_sent_0", R.layout.item_message_sent);
      sKeys.put("layout/item_more_emoji_0", R.layout.item_more_emoji);
      sKeys.put("layout/item_phone_block_0", R.layout.item_phone_block);
      sKeys.put("layout/item_quick_response_0", R.layout.item_quick_response);
      sKeys.put("layout/item_search_edittext_0", R.layout.item_search_edittext);
      sKeys.put("layout/item_select_phone_0", R.layout.item_select_phone);
      sKeys.put("layout/item_settings_0", R.layout.item_settings);
      sKeys.put("layout/item_share_image_0", R.layout.item_share_image);
      sKeys.put("layout/item_single_info_contact_0", R.layout.item_single_info_contact);
      sKeys.put("layout/item_sound_0", R.layout.item_sound);
      sKeys.put("layout/item_style_0", R.layout.item_style);
      sKeys.put("layout/item_theme_file_0", R.layout.item_theme_file);
      sKeys.put("layout/item_thread_message_0", R.layout.item_thread_message);
      sKeys.put("layout/item_type_emoji_0", R.layout.item_type_emoji);
      // Every key shares the layout/ prefix and the _0 suffix, so a tag with another suffix, such
      // as _1, finds no entry and getLayoutId returns 0 for it.
      sKeys.put("layout/keyboard_popup_0", R.layout.keyboard_popup);
      sKeys.put("layout/layout_contact_bottom_0", R.layout.layout_contact_bottom);
      sKeys.put("layout/layout_font_size_0", R.layout.layout_font_size);
      sKeys.put("layout/layout_policy_0", R.layout.layout_policy);
      sKeys.put("layout/layout_popup_0", R.layout.layout_popup);
      sKeys.put("layout/layout_request_noti_dialog_0", R.layout.layout_request_noti_dialog);
      sKeys.put("layout/layout_send_message_0", R.layout.layout_send_message);
      sKeys.put("layout/layout_viewpage_message_0", R.layout.layout_viewpage_message);
      sKeys.put("layout/splash_activity_0", R.layout.splash_activity);
      sKeys.put("layout/text_sending_animation_0", R.layout.text_sending_animation);
      sKeys.put("layout/text_view_animation_0", R.layout.text_view_animation);
      sKeys.put("layout/view_color_0", R.layout.view_color);
      sKeys.put("layout/view_messeage_0", R.layout.view_messeage);
      sKeys.put("layout/view_native_ad_setting_0", R.layout.view_native_ad_setting);
      sKeys.put("layout/view_popup_home_0", R.layout.view_popup_home);
      sKeys.put("layout/view_swipe_left_0", R.layout.view_swipe_left);
      // Last of the 116 keys. A layout added to layoutIds and to a switch but not here would still
      // bind through getDataBinder, while getLayoutId would return 0 for its tag.
      sKeys.put("layout/view_swipe_right_0", R.layout.view_swipe_right);
    }
  }
}
