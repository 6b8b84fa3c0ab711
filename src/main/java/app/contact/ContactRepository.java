package app.contact;

import android.content.Context;

import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.model_os13.ItemContactOS13;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The phone's contacts for the new-message screen, read from the contacts provider on the io
 * scheduler and delivered on the main thread.
 */
public class ContactRepository {
    private static ContactRepository instance;
    private final Context context;

    private ContactRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ContactRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ContactRepository(context);
        }
        return instance;
    }

    /**
     * Without the contacts permissions the list is null, which reaches the observer as an error.
     */
    public void getContacts(SingleObserver<ArrayList<ItemContactOS13>> observer) {
        Single.fromCallable(() -> AppController.getInstance().getSmsThreadManager().getContactItems(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
