/*
 * Shows one message thread's contact as a detail screen, with its number, its name or a no-name
 * string, and an avatar, plus buttons to call, open the contacts app, go back, and pick between
 * two avatar modes. newInstance stores the MessageThread before any view exists. initViews later
 * captures the host activity and fills the views, and setListeners routes the five clickable views
 * to onClick. The avatar choice is kept as the integer preference KEY_THEME_AVATAR_SELECTED, which
 * updateAvatar reads to place the tick marks and decide whether the placeholder image shows. After
 * a change, the host activity, cast to MainActivity, is asked to refreshData.
 */
package com.zalrarex.text.ios.ui.info_os13;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.c.a.l;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrarex.text.ios.AppConstants;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model.MessageThread;
import com.zalrarex.text.ios.prefs.PrefsManager;
import com.zalrarex.text.ios.theme.ThemeManager;
import com.zalrarex.text.ios.ui.BaseFragment;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.util.AppLinks;
import com.zalrarex.text.ios.widget.view.AvatarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentDetailContactOS13 extends BaseFragment implements View.OnClickListener {
    /**
     * Set only through setContact; onClick dereferences it without a null check, so a thread must
     * be set before the user can click.
     */
    private MessageThread contact;
    /**
     * These view fields are package-private so FragmentDetailContactOS13_ViewBinding can assign
     * them; they are null again after unbind.
     */
    LinearLayout linearBack;
    CircleImageView imageView;
    TextView tvNameContact;
    TextView tvNumber;
    ImageView imgCall;
    ImageView imgInfo;
    ImageView imageMain;
    RelativeLayout layoutTitle;
    ImageView imageBack;
    TextView txtTitle;
    AvatarView avatarView;
    AvatarView avatarViewSelect;
    TextView txtSelectAvatar;
    ImageView imgAvatarDefault;
    ImageView imgTick1;
    ImageView imgTick2;
    ImageView imgUser;
    /**
     * Captured in initViews from getActivity() and used as the Context for preferences, the
     * content resolver and starting intents, so the handlers rely on initViews having run.
     */
    private FragmentActivity activity;

    /**
     * The contact is set on the instance right away, so it is ready before initViews reads it.
     */
    public static FragmentDetailContactOS13 newInstance(MessageThread messageThread) {
        FragmentDetailContactOS13 fragmentDetailContactOS13 = new FragmentDetailContactOS13();
        fragmentDetailContactOS13.setContact(messageThread);
        return fragmentDetailContactOS13;
    }

    @Override
    public Unbinder bind(View view) {
        // ButterKnife finds the generated FragmentDetailContactOS13_ViewBinding for this class;
        // the returned Unbinder clears the fields again.
        return ButterKnife.bind(this, view);
    }

    @Override
    public void onViewCreated() {

    }

    public void setContact(MessageThread mThread) {
        contact = mThread;
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_contact;
    }

    @Override
    public void onViewInit() {

    }

    @Override
    public void setListeners() {
        linearBack.setOnClickListener(this);
        imgCall.setOnClickListener(this);
        imgInfo.setOnClickListener(this);
        avatarViewSelect.setOnClickListener(this);
        imgAvatarDefault.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Switches on the clicked view's id; these ids are the same ones the binding class assigns
        // to the registered views.
        switch (v.getId()) {
            case R.id.imFragmentContentCall:
                AppLinks.callNumber(contact.getNumberPhone(), getContext());
                break;
            case R.id.imFragmentContentInfo:
                // A named contact is treated as already saved, so it is looked up by number and
                // opened for editing; an unnamed one goes to the show-or-create screen with the
                // number prefilled.
                if (contact.getName() != null && !contact.getName().isEmpty()) {
                    try {
                        // The PhoneLookup filter URI matches contacts by phone number. Uri.encode
                        // keeps the number as one path segment, so "+1 555" becomes "%2B1%20555".
                        Uri withAppendedPath = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                                Uri.encode(contact.getNumberPhone()));
                        Cursor query = activity.getContentResolver().query(withAppendedPath,
                                null, null, null, null);
                        // Only the first match is used, and the cursor is closed on both paths
                        // before leaving.
                        if (query != null && query.moveToFirst()) {
                            long j = query.getLong(query.getColumnIndex("_id"));
                            // The _id and lookup columns together build the contact's lookup URI
                            // for the edit intent.
                            String string = query.getString(query.getColumnIndex("lookup"));
                            query.close();
                            Intent intent = new Intent("android.intent.action.EDIT");
                            intent.setDataAndType(ContactsContract.Contacts.getLookupUri(j,
                                    string),
                                    "vnd.android.cursor.item/contact");
                            intent.putExtra("finishActivityOnSaveCompleted", true);
                            activity.startActivity(intent);
                            break;
                        } else {
                            // No matching contact means the cursor is closed and nothing else
                            // happens.
                            if (query != null) {
                                query.close();
                            }
                            return;
                        }
                    } catch (Exception e) {
                        // Any failure, such as a denied contacts permission or no activity to
                        // handle the intent, is printed and the click is ignored.
                        e.printStackTrace();
                        return;
                    }
                } else {
                    try {
                        Intent intent2 = new Intent("com.android.contacts.action.SHOW_OR_CREATE_CONTACT",
                                Uri.parse("tel:" + contact.getNumberPhone()));
                        // FORCE_CREATE asks for the create form directly for this tel: number.
                        intent2.putExtra("com.android.contacts.action.FORCE_CREATE", true);
                        intent2.putExtra("finishActivityOnSaveCompleted", true);
                        activity.startActivity(intent2);
                        break;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
            case R.id.llTabContentBack:
                activity.onBackPressed();
                break;
            case R.id.avatar_view_select:
                // Choice 2 hides the placeholder when the contact has no photo. The views update
                // at once, and refreshData lets the host apply the same choice; the host must be a
                // MainActivity or the cast throws.
                PrefsManager.getInstance(activity).putInt("KEY_THEME_AVATAR_SELECTED", 2);
                updateAvatar();
                ((MainActivity) activity).refreshData();
                break;
            case R.id.img_avatar_default:
                // Choice 1 shows the default contact image in place of a missing photo.
                PrefsManager.getInstance(activity).putInt("KEY_THEME_AVATAR_SELECTED", 1);
                updateAvatar();
                ((MainActivity) activity).refreshData();
                break;
        }
    }

    @Override
    public void applyTheme() {
        // Color mode paints imageMain with the theme's background color; every other mode hands
        // imageMain to ThemeManager.loadBackground.
        if (ThemeManager.getInstance().getThemeMode().equals(AppConstants.THEME_COLOR)) {
            imageMain.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor());
        } else {
            ThemeManager.getInstance().loadBackground(imageMain, activity);
        }
        ThemeManager.getInstance().applyTextColor(ThemeManager.getInstance().getPrimaryTextColor(), new TextView[]{tvNameContact, txtTitle, txtSelectAvatar});
        ThemeManager.getInstance().applyTextColor(ThemeManager.getInstance().getSecondaryTextColor(), new TextView[]{tvNumber});
        ThemeManager.getInstance().applyTint(ThemeManager.getInstance().getAccentColor(), new ImageView[]{imgInfo, imgCall, imageBack});
    }

    @Override
    public void initViews() {
        // The activity must be captured before updateAvatar, which uses it. If the contact or a
        // view is null, the exception is printed and the remaining setup is skipped.
        activity = getActivity();
        try {
            updateAvatar();
            tvNumber.setText(contact.getNumberPhone());
            // A null or empty name shows the no_name string instead.
            if (contact.getName() == null || contact.getName().isEmpty()) {
                tvNameContact.setText(getResources().getString(R.string.no_name));
            } else {
                tvNameContact.setText(contact.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First places the ticks from the stored choice, then picks the avatar branch. A non-empty
     * photo URI takes the first branch in every theme mode. Without one, color and image modes
     * show ic_contact_dark only for choice 1 and hide imageView otherwise, and styled mode applies
     * AVATAR_STYLE to both avatar images. Example: choice 2, no photo, color mode shows imgTick2
     * and hides imageView.
     */
    public void updateAvatar() {
        try {
            // 1 = default contact image shown, 2 = no default image
            int a = PrefsManager.getInstance(activity).getInt("KEY_THEME_AVATAR_SELECTED", 2);
            // Any value other than 1, including the unset default of 2, is handled the same as 2.
            if (a == 1) {
                imgTick2.setVisibility(View.GONE);
                imgTick1.setVisibility(View.VISIBLE);
            } else {
                imgTick2.setVisibility(View.VISIBLE);
                imgTick1.setVisibility(View.GONE);
            }
            if (contact.getUriPhoto() != null && !contact.getUriPhoto().isEmpty()) {
                l.a(activity).a(contact.getUriPhoto()).a_5(R.drawable.ic_contact_dark).a(imageView);
            } else if (ThemeManager.getInstance().getThemeMode().equals(AppConstants.THEME_COLOR) || ThemeManager.getInstance().getThemeMode().equals(AppConstants.THEME_IMAGE)) {
                // Hiding returns early. A later call with choice 1 makes imageView visible again
                // before setting the image.
                if (a != 1) {
                    imageView.setVisibility(View.GONE);
                    return;
                }
                imageView.setVisibility(View.VISIBLE);
                l.a(activity).a(Integer.valueOf(R.drawable.ic_contact_dark)).a(imageView);
            } else if (ThemeManager.getInstance().getThemeMode().equals(AppConstants.THEME_STYLED)) {
                ThemeManager.getInstance().styleImage(imageView, AppConstants.AVATAR_STYLE);
                ThemeManager.getInstance().styleImage(imgAvatarDefault, AppConstants.AVATAR_STYLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
