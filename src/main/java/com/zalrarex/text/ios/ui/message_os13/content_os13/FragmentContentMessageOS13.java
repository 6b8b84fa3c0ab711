/*
 * Shows one existing conversation. newInstance stores the chosen thread and its id and number.
 * initViews then puts the contact name, or the number if there is no name, in the toolbar and
 * picks an avatar. loadData loads that thread's messages and records its number-to-thread-id pair
 * in the base fragment's shared map. Taps on the back area return to the previous screen, and taps
 * on the avatar open the contact detail screen for the same thread.
 */
package com.zalrarex.text.ios.ui.message_os13.content_os13;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.c.a.f_2;
import b.c.a.l;

import com.zalrarex.text.ios.AppConstants;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.manager.ThemeManager;
import com.zalrarex.text.ios.model.ItemSelection;
import com.zalrarex.text.ios.model.MessageThread;
import com.zalrarex.text.ios.util.KeyboardUtils;
import com.zalrarex.text.ios.ui.info_os13.FragmentDetailContactOS13;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.ui.message_os13.MessageBaseFragment;
import com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout;

public class FragmentContentMessageOS13 extends MessageBaseFragment {

    LinearLayout linearBack;
    ImageView imgBack;
    TextView txtBack;

    // #Contact
    ImageView imgTabContent;
    TextView txtNameContent;

    ImageView imageMain;
    RelativeLayout relativeToolbar;

    WxSwipeBackLayout wxSwipeBackLayout;
    RelativeLayout relativeAvatar;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_content_message;
    }

    /**
     * With a null contact the fragment gets no thread, so initViews and loadData skip their work
     * because both check thread first.
     */
    public static FragmentContentMessageOS13 newInstance(MessageThread contact) {
        FragmentContentMessageOS13 fragmentContentMessage = new FragmentContentMessageOS13();
        if (contact != null) {
            fragmentContentMessage.setThreadInfo(contact);
            fragmentContentMessage.setThreadId(contact.getThreadId());
            fragmentContentMessage.setNumberPhone(contact.getNumberPhone());
        }
        return fragmentContentMessage;
    }

    @Override
    public void initViews() {
        try {
            if (thread != null) {
                // A null or empty name falls back to the phone number, so the title is never left
                // blank when the thread exists.
                if (thread.getName() != null && !thread.getName().isEmpty()) {
                    txtNameContent.setText(thread.getName());
                } else {
                    txtNameContent.setText(thread.getNumberPhone());
                }
                loadAvatar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        try {
            if (thread != null) {
                // Loads messages by both thread id and number. The put below then keeps the shared
                // map in step with the thread shown here.
                loadThread(thread.getThreadId(), thread.getNumberPhone());
                getThreadIdMap().put(thread.getNumberPhone(), thread.getThreadId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachPresenter() {
    }

    @Override
    public void detachPresenter() {

    }

    @Override
    public void setListeners() {
        imgTabContent.setOnClickListener(this);
        relativeAvatar.setOnClickListener(this);
        linearBack.setOnClickListener(this);
    }

    @Override
    public void onResumeView() {
        // Refreshes the base view on resume with false. The new-message screen passes true for the
        // same call.
        updateView(false);
    }

    /**
     * Called only from initViews after the null check on thread, because it reads thread without
     * checking it again. A photo URI wins. Without one, the theme decides: default or classic
     * themes show the dark contact icon unless avatar style is 2, a custom theme applies its own
     * avatar icon, and any other theme leaves the icon as it was.
     */
    public void loadAvatar() {
        try {
            if (thread.getUriPhoto() != null && !thread.getUriPhoto().isEmpty()) {
                imgTabContent.setVisibility(View.VISIBLE);
                // The dark contact drawable is also handed to the request, alongside the photo
                // URI, before the image is put into imgTabContent.
                f_2 request = l.a(activity).a(thread.getUriPhoto());
                request.a_5(R.drawable.ic_contact_dark);
                request.a(imgTabContent);
            } else {
                if (ThemeManager.getInstance().getTheme().equals(AppConstants.THEME_DEFAULT)
                    || ThemeManager.getInstance().getTheme().equals(AppConstants.THEME_CLASSIC)) {
                    if (ThemeManager.getInstance().getAvatarStyle() == 2) {
                        // Avatar style 2 means no icon for contacts without a photo, so the view
                        // is removed from layout rather than showing the placeholder.
                        imgTabContent.setVisibility(View.GONE);
                    } else {
                        imgTabContent.setVisibility(View.VISIBLE);
                        l.a(activity).a(Integer.valueOf(R.drawable.ic_contact_dark)).a(imgTabContent);
                    }
                } else if (ThemeManager.getInstance().getTheme().equals(AppConstants.THEME_CUSTOM)) {
                    imgTabContent.setVisibility(View.VISIBLE);
                    ThemeManager.getInstance().applyIcon(imgTabContent, AppConstants.ICON_AVATAR);
                }
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, so the toolbar icon keeps whatever visibility
            // and image it had before.
            e.printStackTrace();
        }
    }


    @Override
    public void onNumberSelected(String number, String name) {
        selectNumber(number, name, false);
    }

    @Override
    public void onThreadChanged(long id, String number) {

    }

    @Override
    public void onItemClick(ItemSelection itemViewHolder, int position, View view) {
        handleItemClick(itemViewHolder, position, view);
    }

    public void setThreadInfo(MessageThread threadInfo) {
        this.thread = threadInfo;
    }

    // click
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Hides the keyboard before handing back navigation to the activity, so it does not
            // stay open over the previous screen.
            case R.id.llTabContentBack:
                KeyboardUtils.hideKeyboard(activity);
                activity.onBackPressed();
                break;
            // The icon and its surrounding container both open the same detail screen. The cast
            // requires the host activity to be a MainActivity, and any other host throws
            // ClassCastException.
            case R.id.imTabContent:
            case R.id.relative_avatar:
                ((MainActivity) activity).replaceFragment(FragmentDetailContactOS13.newInstance(thread), "TAG_FRAGMENT_DETAIL_CONTACT");
                // Analytics is optional; the event is logged only when the base fragment has an
                // instance.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("onclick_tab_detail_contact", new Bundle());
                }
                break;
        }
    }

    @Override
    public void applyTheme() {
        // Background, title color and the back arrow and label accent are reapplied from the
        // current theme each time this runs.
        ThemeManager.getInstance().applyMainBackground(imageMain, activity);
        ThemeManager.getInstance().applyTextColor(ThemeManager.getInstance().getTextColor(), txtNameContent);
        imgBack.setColorFilter(ThemeManager.getInstance().getAccentColor());
        txtBack.setTextColor(ThemeManager.getInstance().getAccentColor());
    }
}
