/*
 * Runs the main screen. It gates entry behind an optional numeric lock, then starts background
 * loads of contacts, conversations, threads, theme and gallery items through the repository
 * inherited from BasePresenter. Each load either posts its result to one of the public LiveData
 * holders the screen observes, or calls the ThemeView returned by getView(). Most subscriptions go
 * into the shared disposables; the initialization and import paths do not. setActionListener must
 * be called before showPasswordLock, because both branches of the lock call onUnlock on that
 * listener.
 */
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
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.ProductDetails;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;
import com.zalrarex.text.ios.model_os13.ThemeModelOS13;
import com.nightonke.blurlockview.BlurLockView;

import app.contacts3.ViewUtils;
import app.data.ContactHelper;
import app.model.MessageThreadItem;
import com.nightonke.blurlockview.Password;
import app.settings.StickyLiveData;
import app.sms.SmsThreadManager;
import bubble.BubbleDefault;
import bubble.GalleryImage;
import com.zalrarex.text.ios.model_os13.ItemBubbleOS13;
import prefs.PreferenceStore;
import app.base.BasePresenter;
import logging.AppLogger;
import com.zalrarex.text.ios.util.font.FontLoader;
import theme.ThemeView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

/**
 * Presenter for the main screen. Work runs on background schedulers, and results go either to the
 * public holders below or to the view. Subscriptions added to disposables are cancelled
 * together with it.
 */
public class MainViewModel extends BasePresenter<ThemeView> {

    /**
     * Set only through setActionListener and null until then; showPasswordLock calls onUnlock on
     * it.
     */
    private MainActionListener actionListener;

    public MutableLiveData<List<ProductDetails>> productListLive = new MutableLiveData<>();
    public MutableLiveData<List<ProductDetails>> subscriptionListLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public StickyLiveData<Boolean> showDialogEvent = new StickyLiveData<>();
    public StickyLiveData<Boolean> finishEvent = new StickyLiveData<>();
    public StickyLiveData<String> toastEvent = new StickyLiveData<>();
    public StickyLiveData<int[]> colorEvent = new StickyLiveData<>();

    public StickyLiveData<Integer> errorCodeEvent = new StickyLiveData<>();

    /**
     * Receives the thread id found by fetchThreadId.
     */
    public MutableLiveData<Long> threadIdLive = new MutableLiveData<>();
    public StickyLiveData<BubbleDefault> themeEvent = new StickyLiveData<>();
    /**
     * Filled by loadConversations with the repository's bubble list.
     */
    public MutableLiveData<List<ItemBubbleOS13>> conversationListLive = new MutableLiveData<>();
    /**
     * Filled by loadContacts.
     */
    public MutableLiveData<List<MessageThreadItem>> contactListLive = new MutableLiveData<>();
    /**
     * Filled by loadSavedItems, which also reads it to decide whether a load is still needed.
     */
    public MutableLiveData<ArrayList<GalleryImage>> permissionListLive = new MutableLiveData<>();

    MainViewModel(SmsThreadManager smsThreadManager) {
        super(smsThreadManager);
    }

    /**
     * Implemented by the screen to learn that the lock was passed or that no lock is set.
     */
    public interface MainActionListener {

        void onUnlock();
    }

    /**
     * Says the needed permissions were refused and offers the system settings page. The negative
     * button has no listener, so tapping it only closes the dialog.
     */
    void showPermissionDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.no_request_permissions))
                .setPositiveButton(context.getString(R.string.yes), (dialog, which) -> openAppSettings(context, dialog, which))
                .setNegativeButton(context.getString(R.string.no), null)
                .show();

    }

    /**
     * Its parameters match the DialogInterface.OnClickListener shape, so it can back the positive
     * button. The package: URI built from this app's package name makes the settings app open this
     * app's own details page.
     */
    private static void openAppSettings(Context context, DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    // Shows the lock screen when a password is stored, otherwise unlocks right away
    void showPasswordLock(BlurLockView blurLockView, Activity activity, ImageView bgWrong) {
        String password = PreferenceStore.getInstance(activity).getString("PASSWORD_LOCK_APP", "");
        // prepareScreen runs in both branches, before the decision to lock.
        ViewUtils.prepareScreen(activity);
        if (!password.isEmpty()) {
            bgWrong.setBackgroundResource(R.drawable.bg_message_os13);
            blurLockView.setType(Password.NUMBER, true);
            blurLockView.setTitle(activity.getString(R.string.enter_password));
            blurLockView.setLeftButton("");
            blurLockView.setRightButton(activity.getString(R.string.cancel));
            blurLockView.setTypeface(FontLoader.getTypeface(activity, "ios_11_medium.ttf"));
            // Six digits are expected, and the stored password is also passed to the view as its
            // correct value.
            blurLockView.setPasswordLength(6);
            blurLockView.setCorrectPassword(password);
            blurLockView.setOnPasswordInputListener(new BlurLockView.OnPasswordInputListener() {
                @Override
                public void onPasswordInput(String text) {
                    // Compares the whole entered text with the stored value. On a mismatch a toast
                    // is shown and the field is cleared so the user can try again.
                    if (password.equals(text))
                        actionListener.onUnlock();
                    else {
                        getView().showToastResource(R.string.pass_incorrect);
                        blurLockView.clear();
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
        // Reads contacts on the io scheduler and delivers on the main thread. In RxJava 3 a null
        // result from the callable becomes an error, so either a null or an exception reaches
        // onError, which only logs, and contactListLive keeps its old value.
        Single.fromCallable(ContactHelper::getContactsWithPins)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<MessageThreadItem>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        MainViewModel.this.disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(@NonNull List<MessageThreadItem> messageThreadItems) {
                        contactListLive.postValue(messageThreadItems);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        AppLogger.logError(e);
                    }
                });
    }

    public void loadConversations(Context context) {
        // No schedulers are set here, so threading is whatever loadBubbles gives. Errors are
        // logged, and conversationListLive keeps its previous value.
        repository.loadBubbles(context).subscribe(new SingleObserver<ArrayList<ItemBubbleOS13>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                MainViewModel.this.disposables.add(disposable);
            }

            @Override
            public void onSuccess(@NonNull ArrayList<ItemBubbleOS13> bubbleThems) {
                conversationListLive.postValue(bubbleThems);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                AppLogger.logError(e);
            }
        });
    }

    /**
     * Called on the io scheduler from initializeAppAsync.
     */
    private static void initializeApp(Context context) {
        AppController.initDataManager(context);
    }

    private static Long parseThreadId(String contactId) {
        // Keeps the text after the last ':'. For "sim:5551234" that gives "5551234". With no
        // colon, lastIndexOf returns -1, the start index becomes 0 and the whole string is used.
        String actualNumberPart = contactId.substring(contactId.lastIndexOf(':') + 1);
        return ContactHelper.getThreadIdByNumber(actualNumberPart);
    }

    public void fetchThreadId(String contactId) {
        // The substring and the lookup both run inside the callable on io. A null contactId or a
        // null thread id therefore ends in onError, and threadIdLive is not updated.
        Single.fromCallable(() -> parseThreadId(contactId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        MainViewModel.this.disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Long threadId) {
                        threadIdLive.postValue(threadId);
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
        // This subscription is never added to disposables, so clearing it does not stop
        // the initialization. No observeOn is set for it.
        Completable.fromAction(() -> initializeApp(context))
                .subscribeOn(Schedulers.io())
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
        // The theme is read on io. A null theme becomes an error in onError and never reaches the
        // view.
        Single.fromCallable(() -> loadTheme(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ThemeModelOS13>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        MainViewModel.this.disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ThemeModelOS13 theme) {
                        ((MainActivity) context).runOnUiThread(() -> applyThemeOnUi(theme));
                    }

                    private void applyThemeOnUi(ThemeModelOS13 theme) {
                        getView().applyTheme(theme);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public void syncAllMessages(Context context) {
        AppLogger.debug("jdoe syncAllMessage:");
        // Starts the thread load and then the phase-6 load without waiting, so they can finish in
        // either order. Only the thread load refreshes the view; its threading comes from
        // loadThreads.
        repository.loadThreads(context).subscribe(new SingleObserver<ArrayList<MessageThreadItem>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(@NonNull ArrayList<MessageThreadItem> messageThreadItems) {
                // The view can be detached by the time a result arrives, so it is checked before
                // each use.
                if (getView() != null) {
                    getView().refresh();
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                if (getView() != null) {
                    // The toast text is the exception's toString, which includes its class name
                    // and message.
                    getView().showToast(e.toString());
                }
            }
        });

        // Success needs no action here. A failure is reported to the view the same way as a failed
        // thread load.
        repository.loadPhase6Messages(context).subscribe(new SingleObserver<ArrayList<Phase6ItemMessage>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(@NonNull ArrayList<Phase6ItemMessage> phase6ItemMessages) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                if (getView() != null) {
                    getView().showToast(e.toString());
                }
            }
        });
    }

    void importMessages(Activity activity) {
        // Neither subscription here is added to disposables, so clearing it does not
        // cancel the import. Errors are only printed.
        repository.loadThreads(activity).subscribe(new SingleObserver<ArrayList<MessageThreadItem>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            // Refreshes the view once threads are loaded, if a view is still attached.
            @Override
            public void onSuccess(@NonNull ArrayList<MessageThreadItem> messageThreadItems) {
                if (getView() != null) {
                    getView().refresh();
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
            }
        });

        // Runs alongside the thread load above with no ordering between them.
        repository.loadPhase6Messages(activity).subscribe(new SingleObserver<ArrayList<Phase6ItemMessage>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(@NonNull ArrayList<Phase6ItemMessage> phase6ItemMessages) {
                // The loaded messages are synced on a background thread; completion of that step
                // is ignored and its errors are logged.
                Completable.fromAction(() -> syncPhaseMessages(phase6ItemMessages))
                        .subscribeOn(Schedulers.io())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                AppLogger.logError(e);
                            }
                        });
            }

            // Static helper inside the anonymous observer. It hands the whole loaded list to
            // ContactHelper.syncMessages on the io thread.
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
     * Builds a new list on each call: ten permissions always, plus READ_MEDIA_IMAGES on TIRAMISU
     * and later, which gives eleven.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list.add(Manifest.permission.READ_MEDIA_IMAGES);
        }

        return list;
    }

    public void loadSavedItems(Context context) {
        // Loads at most once. A non-empty list from permissionListLive.getValue() skips the request; null
        // or empty lets it run.
        if (permissionListLive.getValue() != null && permissionListLive.getValue().size() > 0)
            return;
        // Threading comes from loadStringList. Errors are only logged and leave permissionListLive
        // unchanged, so a later call tries again.
        repository.loadStringList(context).subscribe(new SingleObserver<ArrayList<GalleryImage>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(@NonNull ArrayList<GalleryImage> strings) {
                // Posting an empty list still lets the next loadSavedItems call load again,
                // because only a non-empty value stops it.
                permissionListLive.postValue(strings);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                AppLogger.logError(e);
            }
        });
    }
}
