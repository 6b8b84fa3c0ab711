package com.zalrarex.text.ios.ui.main_os13;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.t_2;

import com.android.billingclient.api.m_2;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;
import com.zalrarex.text.ios.model_os13.ThemeModelOS13;
import com.nightonke.blurlockview.BlurLockView;

import app.contacts3.ViewUtils;
import app.data.ContactHelper;
import app.model.MessageThreadItem;
import app.res.ValueType;
import app.settings.StickyLiveData;
import app.sms.SmsThreadManager;
import bubble.BubbleDefault;
import bubble.BubbleModel;
import workers.AppSchedulers;
import disposables.Disposable;
import prefs.PreferenceStore;
import base.BasePresenter;
import logging.AppLogger;
import mainthread.UiScheduler;
import fonts.FontUtils;
import reactive.CompletableObserver;
import reactive.Observable;
import reactive.ResponseCallback;
import reactive.Single;
import theme.ThemeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the main screen. Work runs on background schedulers, and results go either to the
 * public holders below or to the view. Subscriptions added to compositeDisposable are cancelled
 * together with it.
 */
public class MainViewModel extends BasePresenter<ThemeView> {

    /**
     * Must be set through setActionListener before showPasswordLock runs. Both of its branches
     * call onUnlock on this field without a null check.
     */
    private MainActionListener actionListener;

    public t_2<List<m_2>> productListLive = new t_2<>();
    public t_2<List<m_2>> subscriptionListLive = new t_2<>();
    public t_2<Boolean> loadingState = new t_2<>();
    public StickyLiveData<Boolean> showDialogEvent = new StickyLiveData<>();
    public StickyLiveData<Boolean> finishEvent = new StickyLiveData<>();
    public StickyLiveData<String> toastEvent = new StickyLiveData<>();
    public StickyLiveData<int[]> colorEvent = new StickyLiveData<>();

    public StickyLiveData<Integer> errorCodeEvent = new StickyLiveData<>();

    public t_2<Long> threadIdLive = new t_2<>();
    public StickyLiveData<BubbleDefault> themeEvent = new StickyLiveData<>();
    public t_2<List<BubbleModel>> conversationListLive = new t_2<>();
    public t_2<List<MessageThreadItem>> contactListLive = new t_2<>();
    public t_2<ArrayList<String>> permissionListLive = new t_2<>();

    MainViewModel(SmsThreadManager smsThreadManager) {
        super(smsThreadManager);
    }

    public interface MainActionListener {

        void onUnlock();
    }

    /**
     * Only the Yes button acts; No just closes the dialog.
     */
    void showPermissionDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.no_request_permissions))
                .setPositiveButton(context.getString(R.string.yes), (dialog, which) -> openAppSettings(context, dialog, which))
                .setNegativeButton(context.getString(R.string.no), null)
                .show();

    }

    /**
     * The dialog and which parameters are unused; they let this method match the button's click
     * callback. The "package" URI built from this app's package name opens this app's details page
     * in system settings, where denied permissions can be granted.
     */
    private static void openAppSettings(Context context, DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    // Shows the lock screen when a password is stored, otherwise unlocks right away
    void showPasswordLock(BlurLockView blurLockView, Activity activity, ImageView bgWrong) {
        // A missing key yields "", which counts as no password and unlocks at once.
        String password = PreferenceStore.getInstance(activity).getString("PASSWORD_LOCK_APP", "");
        ViewUtils.prepareScreen(activity);
        if (!password.isEmpty()) {
            bgWrong.setBackgroundResource(R.drawable.bg_message_os13);
            blurLockView.setType(ValueType.NUMBER, true);
            blurLockView.setTitle(activity.getString(R.string.enter_password));
            blurLockView.setLeftButton("");
            blurLockView.setRightButton(activity.getString(R.string.cancel));
            blurLockView.setTypeface(FontUtils.getTypeface(activity, "ios_11_medium.ttf"));
            blurLockView.setPasswordLength(6);
            blurLockView.setCorrectPassword(password);
            blurLockView.setOnPasswordInputListener(new BlurLockView.d_2() {
                @Override
                public void a(String text) {
                    // This is a plain string comparison with the stored value. onUnlock runs only
                    // on an exact match; on a mismatch an error message is shown and the lock
                    // stays up.
                    if (password.equals(text))
                        actionListener.onUnlock();
                    else {
                        getView().showMessage(R.string.pass_incorrect);
                        blurLockView.e();
                    }
                }
            });
        } else actionListener.onUnlock();
    }

    public void setActionListener(MainActionListener actionListener) {
        this.actionListener = actionListener;
    }

    void resetData() {
        repository.clearData();
    }

    public void loadContacts() {
        // The contact lookup runs on a background thread, and the result is delivered on the main
        // thread.
        Single.fromCallable(ContactHelper::getContactsWithPins)
                .subscribeOn(AppSchedulers.background())
                .observeOn(UiScheduler.mainThread())
                .subscribe(new ResponseCallback<List<MessageThreadItem>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        MainViewModel.this.compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(@NonNull List<MessageThreadItem> messageThreadItems) {
                        contactListLive.k(messageThreadItems);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure, contactListLive is left as it was and the error is only
                        // logged.
                        AppLogger.error(e);
                    }
                });
    }

    public void loadConversations(Context context) {
        // No schedulers are set here, so threading is whatever loadBubbles gives. Errors are
        // dropped, and conversationListLive keeps its previous value.
        repository.loadBubbles(context).subscribe(new ResponseCallback<ArrayList<BubbleModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                MainViewModel.this.compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(@NonNull ArrayList<BubbleModel> bubbleThems) {
                conversationListLive.k(bubbleThems);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }
        });
    }

    private static void initializeApp(Context context) {
        AppController.initialize(context);
    }

    private static Long parseThreadId(String contactId) {
        // Only the part after the last ':' is looked up: for "sms:5551234" that is "5551234". With
        // no ':', lastIndexOf gives -1, so the whole string is used. A null contactId throws
        // inside the callable and reaches onError.
        String actualNumberPart = contactId.substring(contactId.lastIndexOf(':') + 1);
        return ContactHelper.getThreadIdByNumber(actualNumberPart);
    }

    public void fetchThreadId(String contactId) {
        // The lookup runs on a background thread. On failure, threadIdLive is not touched.
        Single.fromCallable(() -> parseThreadId(contactId))
                .subscribeOn(AppSchedulers.background())
                .observeOn(UiScheduler.mainThread())
                .subscribe(new ResponseCallback<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        MainViewModel.this.compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Long threadId) {
                        threadIdLive.k(threadId);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    private ThemeModelOS13 loadTheme(Context context) {
        return repository.getTheme(context);
    }

    public void initializeAppAsync(Context context) {
        // This subscription is never added to compositeDisposable, so clearing it does not stop
        // the initialization. No observeOn is set for it.
        Observable.fromAction(() -> initializeApp(context))
                .subscribeOn(AppSchedulers.background())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    void applyTheme(Context context) {
        // The context must be a MainActivity, or the cast in onSuccess throws. The theme is read
        // on a background thread.
        Single.fromCallable(() -> loadTheme(context))
                .subscribeOn(AppSchedulers.background())
                .observeOn(UiScheduler.mainThread())
                .subscribe(new ResponseCallback<ThemeModelOS13>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        MainViewModel.this.compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ThemeModelOS13 theme) {
                        ((MainActivity) context).runOnUiThread(() -> applyThemeOnUi(theme));
                    }

                    private void applyThemeOnUi(ThemeModelOS13 theme) {
                        getView().onThemeLoaded(theme);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public void syncAllMessages(Context context) {
        AppLogger.debug("jdoe syncAllMessage:");
        // Threads and the second message list load in two independent subscriptions. Either can
        // finish first, and a failure in one does not stop the other.
        repository.loadThreads(context).subscribe(new ResponseCallback<ArrayList<MessageThreadItem>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(@NonNull ArrayList<MessageThreadItem> messageThreadItems) {
                // The view may have detached before the load finishes, so it is null-checked
                // before use.
                if (getView() != null) {
                    getView().onMessagesSynced();
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                if (getView() != null) {
                    getView().showError(e.toString());
                }
            }
        });

        // The loaded list is not used here; only failures reach the view.
        repository.loadPhase6Messages(context).subscribe(new ResponseCallback<ArrayList<Phase6ItemMessage>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(@NonNull ArrayList<Phase6ItemMessage> phase6ItemMessages) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                if (getView() != null) {
                    getView().showError(e.toString());
                }
            }
        });
    }

    void importMessages(Activity activity) {
        // Neither subscription here is added to compositeDisposable, so clearing it does not
        // cancel the import. Errors are only printed.
        repository.loadThreads(activity).subscribe(new ResponseCallback<ArrayList<MessageThreadItem>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull ArrayList<MessageThreadItem> messageThreadItems) {
                if (getView() != null) {
                    getView().onMessagesSynced();
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
            }
        });

        repository.loadPhase6Messages(activity).subscribe(new ResponseCallback<ArrayList<Phase6ItemMessage>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(@NonNull ArrayList<Phase6ItemMessage> phase6ItemMessages) {
                // The loaded messages are synced on a background thread; completion and errors of
                // that step are ignored.
                Observable.fromAction(() -> syncPhaseMessages(phase6ItemMessages))
                        .subscribeOn(AppSchedulers.background())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
            }

            private static void syncPhaseMessages(ArrayList<Phase6ItemMessage> smsMessages) {
                ContactHelper.syncMessages(smsMessages);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * A new list is built on each call, so callers may modify it.
     */
    public ArrayList<String> getRequiredPermissions() {
        ArrayList<String> list = new ArrayList<>();
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        list.add(Manifest.permission.READ_SMS);
        list.add(Manifest.permission.SEND_SMS);
        list.add(Manifest.permission.GET_ACCOUNTS);
        list.add(Manifest.permission.RECEIVE_SMS);
        list.add(Manifest.permission.RECEIVE_MMS);
        list.add(Manifest.permission.READ_CONTACTS);
        list.add(Manifest.permission.WRITE_CONTACTS);
        list.add(Manifest.permission.READ_PHONE_STATE);
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // READ_MEDIA_IMAGES exists only from API 33 (TIRAMISU), so it is added only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list.add(Manifest.permission.READ_MEDIA_IMAGES);
        }

        return list;
    }

    public void loadSavedItems(Context context) {
        // Loads at most once. A non-empty list from permissionListLive.e() skips the request; null
        // or empty lets it run.
        if (permissionListLive.e() != null && permissionListLive.e().size() > 0)
            return;
        repository.loadStringList(context).subscribe(new ResponseCallback<ArrayList<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(@NonNull ArrayList<String> strings) {
                permissionListLive.k(strings);
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }
        });
    }
}
