/*
 * Loads the theme list for a ThemeView and applies a chosen theme after the user confirms.
 * loadThemes subscribes to the repository's Single and adds the subscription to disposables. On
 * either outcome it hides the progress bar, then reports themes or an error to the view.
 * applyTheme builds a bottom-anchored ConfirmDialog. Confirming stores the theme name and download
 * flag, resets the stored background, colours and font, clears the cached font and ThemeManager,
 * and relaunches the activity with its own intent.
 */
package themes;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import app.settings.AppConstants;
import app.sms.SmsThreadManager;
import app.sms.ThemeManager;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.ThemeFileOS13;

import dialog.ConfirmDialog;


import prefs.PreferenceStore;

import app.base.BasePresenter;

import logging.AppLogger;

import com.zalrarex.text.ios.util.font.FontLoader;

import io.reactivex.rxjava3.core.SingleObserver;

import java.util.ArrayList;

import io.reactivex.rxjava3.disposables.Disposable;

public class ThemePresenter extends BasePresenter<ThemeView> {
    /**
     * Only the latest dialog; each applyTheme call replaces it.
     */
    private ConfirmDialog confirmDialog;

    private void showDialog() {
        // Guards keep show and dismiss from acting on a missing dialog or repeating the current
        // state.
        if ((this.confirmDialog != null) && (!this.confirmDialog.isShowing())) {
            this.confirmDialog.show();
        }
    }

    void dismissDialog() {
        if ((this.confirmDialog != null) && (this.confirmDialog.isShowing())) {
            this.confirmDialog.dismiss();
        }
    }

    public void applyTheme(String themeFileName, boolean isDownload, FragmentActivity activity) {
        this.confirmDialog = new ConfirmDialog(activity, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onConfirmed() {
                // The same key that ContactAdapter reads to pick its cyan text.
                PreferenceStore.getInstance(activity).putString("KEY_THEME_MESSAGE_OS_12", themeFileName);
                PreferenceStore.getInstance(activity).putBoolean("KEY_THEME_IS_DOWNLOAD", isDownload);
                // An empty background URI leaves no user background in place.
                PreferenceStore.getInstance(activity).putString(AppConstants.uriBackground, "");
                // -2, as for the bubble and title colours: no colour of the user's, so the new
                // theme's own text colours show (a stored colour is the user's choice, e.g. the
                // gradient bubbles' black/white).
                PreferenceStore.getInstance(activity).putInt(AppConstants.textColorInbox, -2);
                PreferenceStore.getInstance(activity).putInt(AppConstants.textColorSent, -2);
                PreferenceStore.getInstance(activity).putInt("COLOR_BACKGROUND_INBOX", -2);
                PreferenceStore.getInstance(activity).putInt("COLOR_BACKGROUND_SENT", -2);
                // An empty font style leaves no user font stored.
                PreferenceStore.getInstance(activity).putString("FONT_STYLE", "");
                PreferenceStore.getInstance(activity).putInt("COLOR_TITLE_SMS", -2);
                PreferenceStore.getInstance(activity).putBoolean("RESTART_CHANGE_THEME", true);
                // Cached font and theme state are dropped, so the relaunched activity does not
                // reuse the old theme's values.
                FontLoader.reset();
                ThemeManager.setInstance(null);
                // The intent is taken before finish so the same screen is started again under the
                // new theme.
                Intent intent = activity.getIntent();
                activity.finish();
                activity.startActivity(intent);
            }
        }, activity.getString(R.string.would_you_like_to_use_this_theme), activity.getString(R.string.reload_applications));
        // Gravity and animation are set on the window before the dialog is shown.
        this.confirmDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        this.confirmDialog.getWindow().getAttributes().windowAnimations = R.style.animation_up;
        // Showing is posted to the UI thread.
        activity.runOnUiThread(() -> showDialog());
    }

    ThemePresenter(SmsThreadManager model) {
        super(model);
    }

    public void loadThemes(ProgressBar progressSecondary) {
        repository.loadThemeFiles().subscribe(new SingleObserver<ArrayList<ThemeFileOS13>>() {
            @Override
            public void onError(Throwable e) {
                AppLogger.logError(e);
                progressSecondary.setVisibility(View.GONE);
                getView().showToast(e.toString());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Kept in disposables so the load can be cancelled with the presenter.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(ArrayList<ThemeFileOS13> themeFiles) {
                progressSecondary.setVisibility(View.GONE);
                getView().showThemes(themeFiles);
            }
        });
    }
}
