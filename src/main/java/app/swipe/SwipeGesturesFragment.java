/*
 * Settings screen that shows which actions are bound to left and right swipes and opens a dialog
 * to change either side. initViews reads four stored option ints and turns each side's pair into a
 * preview plus a label: value 1 labels notifications on/off, 2 pin and 3 delete. initPresenter
 * registers with EventBus and release unregisters. A MessageState of kind 12 reruns initViews, so
 * labels follow later changes. applyTheme paints the background, texts and back icon from
 * ThemeManager.
 */
package app.swipe;

import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.bumptech.glide.Glide;
import com.zalrarex.text.ios.R;

import app.base.BaseFragment;

import app.dialog.UseSwipeDialog;

import org.greenrobot.eventbus.ThreadMode;

import app.contacts3.ImageUtils;
import app.contacts3.ScreenUtils;

import app.settings.AppConstants;

import app.sms.ThemeManager;

import app.binding.CardSwipeBinding;

import app.event.MessageState;

import prefs.PreferenceStore;

public class SwipeGesturesFragment extends BaseFragment<CardSwipeBinding> {
  /**
   * Held across clicks so one dialog instance serves both sides.
   */
  private app.dialog.UseSwipeDialog dialog;

  /**
   * Reuses the held dialog, else one already attached to the child fragment manager under the
   * class-name tag, else a new one. The side flag is set on it just before each show.
   */
  private void showOnOffDialog(boolean isRight) {
    if (dialog == null) {
      if (getChildFragmentManager().findFragmentByTag(app.dialog.UseSwipeDialog.class.getName()) != null) {
        dialog =
            (UseSwipeDialog)
                getChildFragmentManager().findFragmentByTag(app.dialog.UseSwipeDialog.class.getName());
      } else {
        dialog = new UseSwipeDialog();
      }
    }
    if (dialog != null) {
      dialog.setRightSide(isRight);
      dialog.show(getChildFragmentManager(), app.dialog.UseSwipeDialog.class.getName());
    }
  }

  @Override
  public void release() {
    // Undoes the registration made in initPresenter; the isRegistered check makes a repeated
    // release harmless.
    if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_swipe_gestures;
  }

  @Override
  public void initData() {}

  @Override
  public void bindListeners() {
    binding.btnBack.setOnClickListener(this::openSettings);
    binding.tvRightAction.setOnClickListener(this::onEnableDialogClick);
    binding.tvLeftAction.setOnClickListener(this::onDisableDialogClick);
  }

  @Override
  public void applyTheme() {
    // Top padding equal to the status bar height keeps the content below the status bar.
    binding.layoutRoot.setPadding(0, ScreenUtils.getStatusBarHeight(requireActivity()), 0, 0);
    // All theming is skipped once the activity is destroyed, since Glide and the views need a live
    // activity.
    if (!requireActivity().isDestroyed()) {
      if (ThemeManager.getInstance().getCategory().equals(AppConstants.optionOne)) {
        // For the optionOne category the background URL selects one of three cases: a real URL is
        // loaded with Glide; the literal "true" means a gradient; null or empty falls back to a
        // solid background color.
        if (ThemeManager.getInstance().getBackgroundUrl() != null
            && !ThemeManager.getInstance().getBackgroundUrl().isEmpty()
            && !ThemeManager.getInstance().getBackgroundUrl().equals("true")) {
          Glide.with(requireContext())
              .load(ThemeManager.getInstance().getBackgroundUrl())
              .into(binding.imgBackground);
        } else if (ThemeManager.getInstance().getBackgroundUrl() != null
            && !ThemeManager.getInstance().getBackgroundUrl().isEmpty()
            && ThemeManager.getInstance().getBackgroundUrl().equals("true")) {

          // getBackgroundSize must hold two integers separated by "/", e.g. "100/200" parses to
          // {100, 200} for the gradient; a missing part or a non-number throws.
          String[] vals = ThemeManager.getInstance().getBackgroundSize().split("/");
          binding.imgBackground.setBackground(
              ImageUtils.createGradientDrawable(
                  new int[] {Integer.parseInt(vals[0]), Integer.parseInt(vals[1])},
                  binding.imgBackground));

        } else {
          binding.imgBackground.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor());
        }
      } else {
        // Any other category hands the whole background to ThemeManager.
        ThemeManager.getInstance().applyThemeBackground(binding.imgBackground, requireActivity());
      }

      // Both action labels, both side titles, the screen title and the back icon all take the
      // theme's title color.
      ThemeManager.getInstance()
          .setTextColors(
              ThemeManager.getInstance().getTitleColor(),
              binding.tvRightAction,
              binding.tvLeftAction,
              binding.tvRightTitle,
              binding.tvLeftTitle);
      binding.tvTitle.setTextColor(ThemeManager.getInstance().getTitleColor());
      binding.imgBack.setColorFilter(ThemeManager.getInstance().getTitleColor());
    }
  }

  @Override
  public void initViews() {
    // Defaults when nothing is stored are left (0, 2) and right (1, 3), so a fresh install shows
    // one action on the left and two on the right.
    int optionRightSecond =
        PreferenceStore.getInstance(requireContext()).getInt(AppConstants.keyRightSecond, 3);
    int optionRightFirst =
        PreferenceStore.getInstance(requireContext()).getInt(AppConstants.keyRightFirst, 1);
    int optionLeftSecond =
        PreferenceStore.getInstance(requireContext()).getInt(AppConstants.keyLeftSecond, 2);
    int optionLeftFirst =
        PreferenceStore.getInstance(requireContext()).getInt(AppConstants.keyLeftFirst, 0);

    // The preview views always get the raw option values, whichever label branch runs below.
    binding.leftSwipeView.setLeftFirst(optionLeftFirst);
    binding.leftSwipeView.setLeftSecond(optionLeftSecond);

    binding.rightSwipeView.setRightFirst(optionRightFirst);
    binding.rightSwipeView.setRightSecond(optionRightSecond);

    // Label rule per side: both 0 hides the preview and shows none_; both non-zero picks a
    // combined label from the ordered pair; exactly one non-zero shows that single action.
    if (optionLeftFirst == 0 && optionLeftSecond == 0) {
      binding.leftSwipeView.setVisibility(View.GONE);
      binding.tvLeftAction.setText(getString(R.string.none_));
    } else if (optionLeftFirst != 0 && optionLeftSecond != 0) {
      binding.leftSwipeView.setVisibility(View.VISIBLE);
      // A pair with equal values, or a value outside 1 to 3, matches no case and leaves the
      // label's previous text in place.
      switch (optionLeftFirst) {
        case 1:
          switch (optionLeftSecond) {
            case 2:
              binding.tvLeftAction.setText(getString(R.string.noti_and_pin));
              break;
            case 3:
              binding.tvLeftAction.setText(getString(R.string.noti_and_delete));
              break;
          }
          break;
        case 2:
          switch (optionLeftSecond) {
            case 1:
              binding.tvLeftAction.setText(getString(R.string.pin_and_noti));
              break;
            case 3:
              binding.tvLeftAction.setText(getString(R.string.pin_and_delete));
              break;
          }
          break;
        case 3:
          switch (optionLeftSecond) {
            case 1:
              binding.tvLeftAction.setText(getString(R.string.delete_and_pin));
              break;
            case 2:
              binding.tvLeftAction.setText(getString(R.string.delete_pin));
              break;
          }
          break;
      }

    } else {
      binding.leftSwipeView.setVisibility(View.VISIBLE);
      // Uses whichever option is non-zero; with the left defaults (0, 2) this gives 2 and the
      // message_pin label.
      switch (optionLeftFirst == 0 ? optionLeftSecond : optionLeftFirst) {
        case 1:
          binding.tvLeftAction.setText(getString(R.string.turn_on_off_notifications));
          break;
        case 2:
          binding.tvLeftAction.setText(getString(R.string.message_pin));
          break;
        case 3:
          binding.tvLeftAction.setText(getString(R.string.delete));
          break;
      }
    }

    if (optionRightFirst == 0 && optionRightSecond == 0) {
      binding.rightSwipeView.setVisibility(View.GONE);
      binding.tvRightAction.setText(getString(R.string.none_));
    } else if (optionRightFirst != 0 && optionRightSecond != 0) {
      binding.rightSwipeView.setVisibility(View.VISIBLE);

      // Same ordered-pair mapping as the left side; with the right defaults (1, 3) the label
      // becomes noti_and_delete.
      switch (optionRightFirst) {
        case 1:
          switch (optionRightSecond) {
            case 2:
              binding.tvRightAction.setText(getString(R.string.noti_and_pin));
              break;
            case 3:
              binding.tvRightAction.setText(getString(R.string.noti_and_delete));
              break;
          }
          break;

        case 2:
          switch (optionRightSecond) {
            case 1:
              binding.tvRightAction.setText(getString(R.string.pin_and_noti));
              break;

            case 3:
              binding.tvRightAction.setText(getString(R.string.pin_and_delete));
              break;
          }
          break;
        case 3:
          switch (optionRightSecond) {
            case 1:
              binding.tvRightAction.setText(getString(R.string.delete_and_pin));

              break;

            case 2:
              binding.tvRightAction.setText(getString(R.string.delete_pin));
              break;
          }
          break;
      }
    } else {
      binding.rightSwipeView.setVisibility(View.VISIBLE);
      switch (optionRightFirst == 0 ? optionRightSecond : optionRightFirst) {
        case 1:
          binding.tvRightAction.setText(getString(R.string.turn_on_off_notifications));
          break;
        case 2:
          binding.tvRightAction.setText(getString(R.string.message_pin));
          break;
        case 3:
          binding.tvRightAction.setText(getString(R.string.delete));
          break;
      }
    }
  }

  @Override
  public void initPresenter() {
    // Guarded because EventBus rejects registering the same subscriber twice, which would happen
    // if initPresenter ran again.
    if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
  }

  /**
   * Runs on the main thread because it rebuilds views. Only MessageState kind 12 triggers a
   * relabel from the stored preferences.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MessageState state) {
    if (state.getKind() == 12) initViews();
  }

  private void openSettings(View view) {
    // Pops the activity's back stack rather than the child stack, returning to the previous
    // screen.
    requireActivity().getSupportFragmentManager().popBackStack();
  }

  /**
   * Passes true, so the dialog edits the right-side swipe; the left label's handler below passes
   * false.
   */
  private void onEnableDialogClick(View view) {
    showOnOffDialog(true);
  }

  private void onDisableDialogClick(View view) {
    showOnOffDialog(false);
  }
}
