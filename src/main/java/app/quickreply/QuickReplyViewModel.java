/*
 * Reads and deletes the user's stored quick responses through ContactHelper.getDb() on the io
 * scheduler. loadResponses sorts the stored items newest first, swaps the English text of the
 * fourteen built-in responses for the matching localized string, and posts the list into the
 * responses LiveData that the fragments observe. sendReply goes the other way: it maps a localized
 * title back to its stored English text and deletes that entry. Both subscriptions are added to
 * the inherited disposables, and errors are only logged.
 */
package app.quickreply;

import logging.AppLogger;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zalrarex.text.ios.R;

import java.util.Collections;
import java.util.List;



import app.data.ContactHelper;

import app.model.ProgressItem;

import app.sms.SmsThreadManager;

import app.base.BasePresenter;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

public class QuickReplyViewModel
        extends BasePresenter<Object> {
    /**
     * Set with postValue from loadResponses; each load replaces the whole list.
     */
    public MutableLiveData<List<ProgressItem>> responses = new MutableLiveData<>();

    public QuickReplyViewModel(SmsThreadManager threadManager) {
        super(threadManager);
    }

    /**
     * Sorts by descending timestamp: for a at 100 and b at 200, Long.compare(200, 100) is
     * positive, so b comes first. It is package-private so QuickResponseFragment can reuse it as a
     * method reference.
     */
    static int compareByTime(ProgressItem a, ProgressItem b) {
        return Long.compare(b.getTimestamp(), a.getTimestamp());
    }

    // Built-in responses are stored under their English text, so a localized title is mapped back first.
    private static void sendResponse(String str, Context context) {
        // Each branch compares against the string for the current locale, so a title that was
        // displayed localized deletes its English record; this is the reverse of the table in
        // localizeResponses.
        if (str.equals(context.getString(R.string.quick_1))) {
            ContactHelper.getDb().deleteQuickResponse("In a meeting, will call you later.");
        } else if (str.equals(context.getString(R.string.quick_2))) {
            ContactHelper.getDb().deleteQuickResponse("Sorry, I’m driving at the moment and will call you later.");
        } else if (str.equals(context.getString(R.string.quick_3))) {
            ContactHelper.getDb().deleteQuickResponse("OK, got it.");
        } else if (str.equals(context.getString(R.string.quick_4))) {
            ContactHelper.getDb().deleteQuickResponse("Please call me.");
        } else if (str.equals(context.getString(R.string.quick_5))) {
            ContactHelper.getDb().deleteQuickResponse("I’m on my way.");
        } else if (str.equals(context.getString(R.string.quick_6))) {
            ContactHelper.getDb().deleteQuickResponse("Thank you.");
        } else if (str.equals(context.getString(R.string.quick_7))) {
            ContactHelper.getDb().deleteQuickResponse("Wish you the best.");
        } else if (str.equals(context.getString(R.string.quick_8))) {
            ContactHelper.getDb().deleteQuickResponse("Have a nice day.");
        } else if (str.equals(context.getString(R.string.quick_9))) {
            ContactHelper.getDb().deleteQuickResponse("I’m fine, don’t worry.");
        } else if (str.equals(context.getString(R.string.quick_910))) {
            ContactHelper.getDb().deleteQuickResponse("Good luck.");
        } else if (str.equals(context.getString(R.string.quick_911))) {
            ContactHelper.getDb().deleteQuickResponse("On the way. will be there soon.");
        } else if (str.equals(context.getString(R.string.quick_912))) {
            ContactHelper.getDb().deleteQuickResponse("You’re welcome.");
        } else if (str.equals(context.getString(R.string.quick_913))) {
            ContactHelper.getDb().deleteQuickResponse("Hi, what\\'s up.");
        } else if (str.equals(context.getString(R.string.quick_914))) {
            ContactHelper.getDb().deleteQuickResponse("Please call me later. Thanks!");
        } else {
            // Fallback for user-written responses, whose stored and displayed text are the same
            // because localizeResponses leaves unmatched titles unchanged.
            ContactHelper.getDb().deleteQuickResponse(str);
        }
    }

    // Loads the stored responses, newest first, with built-in ones shown in the current locale.
    private static List<ProgressItem> localizeResponses(Context context) {
        // The list returned by getDrafts is sorted and edited in place, so it must be mutable;
        // Collections.sort throws UnsupportedOperationException on an unmodifiable list.
        List<ProgressItem> responses = ContactHelper.getDb().getDrafts();
        Collections.sort(responses, (a, b) -> compareByTime(a, b));
        for (int i = 0; i < responses.size(); i++) {
            String title = responses.get(i).getTitle();
            char c;
            // The first switch turns stored English text into a code from 0 to 13. Text that
            // matches none, such as a user-written response, gets 65535, which no case of the
            // second switch handles, so its title stays as stored.
            switch (title) {
                case "You’re welcome.":
                    c = 0;
                    break;
                case "Have a nice day.":
                    c = 1;
                    break;
                case "I’m on my way.":
                    c = 2;
                    break;
                case "On the way. will be there soon.":
                    c = 3;
                    break;
                case "In a meeting, will call you later.":
                    c = 4;
                    break;
                case "Hi, what\\'s up.":
                    c = 5;
                    break;
                case "Good luck.":
                    c = 6;
                    break;
                case "Sorry, I’m driving at the moment and will call you later.":
                    c = 7;
                    break;
                case "Please call me later. Thanks!":
                    c = 8;
                    break;
                case "Thank you.":
                    c = 9;
                    break;
                case "OK, got it.":
                    c = 10;
                    break;
                case "Please call me.":
                    c = 11;
                    break;
                case "Wish you the best.":
                    c = 12;
                    break;
                case "I’m fine, don’t worry.":
                    c = 13;
                    break;
                default:
                    c = 65535;
                    break;
            }
            // The second switch picks the localized string for that code. For example, "Thank
            // you." gives 9 and becomes R.string.quick_6, the same pairing sendResponse uses in
            // reverse. setTitle changes the item objects themselves.
            switch (c) {
                case 0:
                    responses.get(i).setTitle(context.getString(R.string.quick_912));
                    break;
                case 1:
                    responses.get(i).setTitle(context.getString(R.string.quick_8));
                    break;
                case 2:
                    responses.get(i).setTitle(context.getString(R.string.quick_5));
                    break;
                case 3:
                    responses.get(i).setTitle(context.getString(R.string.quick_911));
                    break;
                case 4:
                    responses.get(i).setTitle(context.getString(R.string.quick_1));
                    break;
                case 5:
                    responses.get(i).setTitle(context.getString(R.string.quick_913));
                    break;
                case 6:
                    responses.get(i).setTitle(context.getString(R.string.quick_910));
                    break;
                case 7:
                    responses.get(i).setTitle(context.getString(R.string.quick_2));
                    break;
                case 8:
                    responses.get(i).setTitle(context.getString(R.string.quick_914));
                    break;
                case 9:
                    responses.get(i).setTitle(context.getString(R.string.quick_6));
                    break;
                case 10:
                    responses.get(i).setTitle(context.getString(R.string.quick_3));
                    break;
                case 11:
                    responses.get(i).setTitle(context.getString(R.string.quick_4));
                    break;
                case 12:
                    responses.get(i).setTitle(context.getString(R.string.quick_7));
                    break;
                case 13:
                    responses.get(i).setTitle(context.getString(R.string.quick_9));
                    break;
            }
        }
        // The same list object, now sorted and with localized titles, goes back to the caller.
        return responses;
    }

    public void sendReply(String str, Context context) {
        // fromAction runs the delete on an io thread with no observeOn, and onComplete does
        // nothing, so callers update their own lists without waiting for the database.
        Completable.fromAction(() -> sendResponse(str, context))
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept in the inherited disposables collection alongside the load
                        // subscriptions.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed delete is only logged, and nothing is reported back to the
                        // caller.
                        AppLogger.logError(e);
                    }
                });
    }

    public void loadResponses(Context context) {
        // The callable reads the database on an io thread and the result is delivered on the main
        // thread, where postValue hands it to the LiveData observers.
        Single.fromCallable(() -> localizeResponses(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<ProgressItem>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<ProgressItem> conversationEntities) {
                        responses.postValue(conversationEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logError(e);
                    }
                });
    }
}
