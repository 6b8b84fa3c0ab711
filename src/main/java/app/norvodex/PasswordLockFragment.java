/*
 * Runs a settings screen that turns an app lock on or off and sets or changes a six-digit numeric
 * password, both saved in PreferenceStore. initViews loads both values and shows the keypad only
 * while the lock is on. It also installs a listener that runs the password flow. With no stored
 * password, the flow asks for a new one and then a confirmation. With a stored one, passwordStep
 * moves through checking it, entering a new one and confirming it. onClick flips the switch and
 * saves the flag.
 */
package app.norvodex;

import android.graphics.Color;
import android.view.View;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.nightonke.blurlockview.BlurLockView;

import app.binding.LockScreenBinding2;
import app.contacts3.ScreenUtils;
import com.nightonke.blurlockview.Password;
import app.sms.ThemeManager;
import app.base.BaseFragment;
import com.zalrarex.text.ios.util.font.FontLoader;
import prefs.PreferenceStore;

public class PasswordLockFragment extends BaseFragment<LockScreenBinding2> implements View.OnClickListener {
  /**
   * Starts from the stored flag and is flipped by the switch. Turning it on is saved only once a
   * password exists.
   */
  private boolean lockEnabled;
  // 0: check the current password, 1: enter a new one, 2: confirm the new one
  private int passwordStep;
  /**
   * An empty string means no password has been set, which picks the creation flow.
   */
  private String password;
  /**
   * Holds the first entry while it waits for confirmation, and is null otherwise.
   */
  private String pendingPassword;

  public static PasswordLockFragment newInstance() {
    return new PasswordLockFragment();
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_lock;
  }

  @Override public void initViews() {
    lockEnabled = PreferenceStore.getInstance(requireActivity()).getBoolean("key_lock_app", false);
    password = PreferenceStore.getInstance(requireActivity()).getString("PASSWORD_LOCK_APP", "");

    if (!lockEnabled) {
      binding.imLock.setImageResource(R.drawable.switch_off);
      binding.blurLockView.setVisibility(View.GONE);
    } else {
      binding.blurLockView.setVisibility(View.VISIBLE);
    }

    // The title asks for a new password when none is stored, or for the existing one otherwise.
    binding.blurLockView.setTitle(getString(password.equals("") ? R.string.new_pass : R.string.enter_password));

    binding.imDelete.setBackgroundResource(R.drawable.bg_message_os13);
    binding.blurLockView.setType(Password.NUMBER, true);
    binding.blurLockView.setLeftButton("");
    binding.blurLockView.setRightButton(getString(R.string.cancel));
    binding.blurLockView.setTypeface(FontLoader.getTypeface(requireActivity(), "ios_11_medium.ttf"));
    binding.blurLockView.setPasswordLength(6);
    binding.blurLockView.setOnPasswordInputListener(new BlurLockView.OnPasswordInputListener() {
      @Override public void onPasswordInput(String test) {
        // Creation flow: the first entry is held, and the second must match it before anything is
        // saved.
        if (password.equals("")) {
          if (pendingPassword == null) {
            pendingPassword = test;
            binding.blurLockView.clear();
            binding.blurLockView.setTitle(getResources().getString(R.string.enter_confirm_password));
          } else if (pendingPassword.equals(test)) {
            PreferenceStore.getInstance(requireActivity()).putString("PASSWORD_LOCK_APP", test);
            // Saving the flag here completes an enable that onClick held back because no password
            // existed yet.
            PreferenceStore.getInstance(requireActivity()).putBoolean("key_lock_app", lockEnabled);
            binding.blurLockView.setTitle(getString(R.string.enter_password));
            password = test;
            showToastResource(R.string.successfully);
            binding.blurLockView.clear();
            pendingPassword = null;
          } else {
            binding.blurLockView.clear();
            showToastResource(R.string.confirm_password);
          }
        } else {
          // Once past step 0, the old password is no longer checked. For example, with "123456"
          // stored, entering 123456 gives step 1, entering 654321 gives step 2, and entering
          // 654321 again saves it and returns to step 0. A mismatch at step 2 stays at step 2.
          if (password.equals(test) || passwordStep == 1 || passwordStep == 2) {
            if (passwordStep == 0) {
              binding.blurLockView.setTitle(getString(R.string.new_pass));
              binding.blurLockView.clear();
              passwordStep = 1;
            } else if (passwordStep == 1) {
              binding.blurLockView.setTitle(getString(R.string.enter_confirm_password));
              pendingPassword = test;
              binding.blurLockView.clear();
              passwordStep = 2;
            } else if (passwordStep == 2) {
              if (pendingPassword != null) {
                if (pendingPassword.equals(test)) {
                  PreferenceStore.getInstance(requireActivity()).putString("PASSWORD_LOCK_APP", test);
                  password = test;
                  binding.blurLockView.setTitle(getString(R.string.enter_password));
                  showToastResource(R.string.successfully);
                  passwordStep = 0;
                  binding.blurLockView.clear();
                  pendingPassword = null;
                } else {
                  binding.blurLockView.clear();
                  showToastResource(R.string.confirm_password);
                }
              }
            }
          } else {
            // A wrong current password at step 0 leaves the step unchanged.
            showToastResource(R.string.pass_incorrect);
            binding.blurLockView.clear();
          }
        }
      }
    });
  }

  @Override public void bindListeners() {
    binding.layoutBottom.setOnClickListener(this);
    binding.imLock.setOnClickListener(this);
  }

  @Override public void release() {

  }

  @Override public void applyTheme() {
    binding.tvSubtitle.setTextColor(Color.WHITE);
    binding.imFingerprint.setColorFilter(ThemeManager.getInstance().getIconColor());
    binding.tvTitle.setTextColor(ThemeManager.getInstance().getIconColor());
  }

  @Override public void initData() {
    passwordStep = 0;
    // Top padding equal to the status bar height keeps the content below the status bar.
    binding.layoutContent.setPadding(0, ScreenUtils.getStatusBarHeight(requireActivity()), 0, 0);
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.image_enable_lock) {
        lockEnabled = !lockEnabled;
        // Turning the lock off drops any change in progress and resets the title to match the
        // stored password. It saves false at once.
        if (!lockEnabled) {
          binding.imLock.setImageResource(R.drawable.switch_off);
          binding.blurLockView.setVisibility(View.GONE);
          pendingPassword = null;
          passwordStep = 0;
          if (PreferenceStore.getInstance(requireActivity()).getString("PASSWORD_LOCK_APP", "").isEmpty()) {
            binding.blurLockView.setTitle(getString(R.string.new_pass));
          } else {
            binding.blurLockView.setTitle(getString(R.string.enter_password));
          }
          binding.blurLockView.clear();
          PreferenceStore.getInstance(requireActivity()).putBoolean("key_lock_app", lockEnabled);
        } else {
          binding.imLock.setImageResource(R.drawable.switch_on);
          binding.blurLockView.setVisibility(View.VISIBLE);
          // Turning the lock on saves true only if a password is already stored. Otherwise the
          // flag is saved on the first successful confirmation.
          if (!PreferenceStore.getInstance(requireActivity()).getString("PASSWORD_LOCK_APP", "").isEmpty()) {
            PreferenceStore.getInstance(requireActivity()).putBoolean("key_lock_app", lockEnabled);
          }
        }
    } else if (id == R.id.llTabContentBack) {
        ((MainActivity) requireActivity()).popFragmentBackStack();
    }
  }

  @Override public void initPresenter() {

  }
}
