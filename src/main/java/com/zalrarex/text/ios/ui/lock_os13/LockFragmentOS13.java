/*
 * Runs the settings screen for an app lock. A switch image toggles the boolean preference
 * key_lock_app and shows or hides a BlurLockView keypad. The keypad drives a small state machine
 * that creates or changes a six-digit numeric password stored in the preference PASSWORD_LOCK_APP.
 * onViewInit reads both preferences, configures the keypad and installs the input listener, while
 * initViews captures the host activity and resets setupStep. The listener keeps password,
 * pendingPassword and setupStep between calls, so each entry continues the flow from where the
 * previous one stopped.
 */
package com.zalrarex.text.ios.ui.lock_os13;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.prefs.PrefsManager;
import com.zalrarex.text.ios.theme.ThemeManager;
import com.zalrarex.text.ios.ui.BaseFragment;
import com.zalrarex.text.ios.util.font.FontLoader;
import com.nightonke.blurlockview.BlurLockView;
import com.nightonke.blurlockview.Password;

public class LockFragmentOS13 extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the stored password, loaded in onViewInit and updated after each save; an empty string
     * means none has been set yet.
     */
    private String password;
    /**
     * Holds the first entry of a new password while it waits for confirmation; it is set back to
     * null after a successful save.
     */
    private String pendingPassword;
    /**
     * 0 means waiting for the current password, 1 for the new one, and 2 for its confirmation. It
     * is only consulted once a password exists.
     */
    private int setupStep;
    private FragmentActivity activity;
    BlurLockView blurLockView;
    ImageView imageBg;
    TextView txtTitle;
    ImageView imgBack;
    TextView txtBack;
    RelativeLayout layoutBack;
    ImageView imgLock;
    private boolean lockEnabled;

    public static LockFragmentOS13 newInstance() {
        return new LockFragmentOS13();
    }

    @Override
    public Unbinder bind(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lock;
    }

    @Override
    public void onViewInit() {
        // lockEnabled mirrors key_lock_app, and the click handler writes the toggled value back to
        // it.
        lockEnabled = PrefsManager.getInstance(activity).getBoolean("key_lock_app", false);
        password = PrefsManager.getInstance(activity).getString("PASSWORD_LOCK_APP", "");
        FrameLayout frameLayout;
        int i = 0;
        // With the lock off, the switch shows its off image and the keypad is set to 8
        // (View.GONE); with the lock on, i stays 0 (View.VISIBLE).
        if (!lockEnabled) {
            imgLock.setImageResource(R.drawable.switch_off);
            frameLayout = blurLockView;
            i = 8;
        } else {
            frameLayout = blurLockView;
        }
        frameLayout.setVisibility(i);
        if (password.equals("")) {
            blurLockView.setTitle(getString(R.string.new_pass));
        } else {
            blurLockView.setTitle(getString(R.string.enter_password));
        }
        // The default theme name gets the bundled background; any other theme lets ThemeManager
        // load one.
        if (ThemeManager.getInstance().getThemeName().equals("001$default_theme")) {
            imageBg.setBackgroundResource(R.drawable.bg_message_os13);
        } else {
            ThemeManager.getInstance().loadBackground(imageBg, activity);
        }
        blurLockView.setType(Password.NUMBER, true);
        blurLockView.setLeftButton("");
        blurLockView.setRightButton(activity.getString(R.string.cancel));
        blurLockView.setTypeface(FontLoader.getTypeface(activity, "ios_11_medium.ttf"));
        blurLockView.setPasswordLength(6);
        // Without a stored password: enter and confirm a new one.
        // Otherwise: the current password, then a new one and its confirmation.
        blurLockView.setOnPasswordInputListener(new BlurLockView.OnPasswordInputListener() {
            @Override
            public void a(String str) {
                // With no stored password, the first entry is held and the title asks for
                // confirmation, and a matching second entry is saved. A mismatch falls through to
                // the shared reset below with pendingPassword kept, so the next entry is compared
                // against it again.
                if (password.equals("")) {
                    if (pendingPassword == null) {
                        pendingPassword = str;
                        blurLockView.a();
                        blurLockView.setTitle(activity.getResources().getString(R.string.enter_confirm_password));
                        return;
                    } else if (pendingPassword.equals(str)) {
                        PrefsManager.getInstance(activity).putString("PASSWORD_LOCK_APP", str);
                        blurLockView.setTitle(getString(R.string.enter_password));
                        password = str;
                        showMessage(R.string.successfully);
                        blurLockView.a();
                        pendingPassword = null;
                        return;
                    }
                } else if (password.equals(str) || setupStep == 1 || setupStep == 2) {
                    int i = setupStep;
                    if (i == 0) {
                        blurLockView.setTitle(getString(R.string.new_pass));
                        blurLockView.a();
                        setupStep = 1;
                        return;
                    } else if (i == 1) {
                        blurLockView.setTitle(getString(R.string.enter_confirm_password));
                        pendingPassword = str;
                        blurLockView.a();
                        setupStep = 2;
                        return;
                    } else if (i == 2) {
                        if (pendingPassword.equals(str)) {
                            PrefsManager.getInstance(activity).putString("PASSWORD_LOCK_APP", str);
                            password = str;
                            blurLockView.setTitle(getString(R.string.enter_password));
                            showMessage(R.string.successfully);
                            setupStep = 0;
                            blurLockView.a();
                            pendingPassword = null;
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // A wrong current password shows an error and leaves setupStep at 0.
                    showMessage(R.string.pass_incorrect);
                    blurLockView.a();
                    return;
                }
                // This shared path handles a failed confirmation in either flow, leaving the step
                // and pendingPassword unchanged.
                blurLockView.a();
                showMessage(R.string.confirm_password);
            }
        });
    }

    @Override
    public void setListeners() {
        layoutBack.setOnClickListener(this);
        imgLock.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the switch and the back row are registered, so any other id falls to the return
        // below with no effect.
        if (id != R.id.image_enable_lock) {
            if (id == R.id.llTabContentBack) {
                activity.onBackPressed();
            }
            return;
        }
        lockEnabled = !lockEnabled;
        FrameLayout frameLayout;
        int i;
        if (!lockEnabled) {
            imgLock.setImageResource(R.drawable.switch_off);
            frameLayout = blurLockView;
            i = 8;
        } else {
            imgLock.setImageResource(R.drawable.switch_on);
            frameLayout = blurLockView;
            i = 0;
        }
        frameLayout.setVisibility(i);
        // The new state is saved after the views are updated, so onViewInit restores it the next
        // time.
        PrefsManager.getInstance(activity).putBoolean("key_lock_app", lockEnabled);
    }

    @Override
    public void applyTheme() {
        // -1 is the color int 0xFFFFFFFF, which is opaque white, while the back arrow and text
        // follow the theme accent.
        txtTitle.setTextColor(-1);
        imgBack.setColorFilter(ThemeManager.getInstance().getAccentColor());
        txtBack.setTextColor(ThemeManager.getInstance().getAccentColor());
    }

    @Override
    public void initViews() {
        activity = getActivity();
        // The change flow restarts at step 0 each time views are initialized; pendingPassword is
        // not reset here.
        setupStep = 0;
    }

}
