/*
 * Loads contact details and thread data for a contact screen, then hands them to a DetailsListener
 * or to LiveData. loadContactDetails gathers phones, emails, addresses, events and notes from
 * every raw contact on the io scheduler. It then ranks the phones, flags blocked ones, selects the
 * first and caps the lists before calling onDetails. fetchContact and fetchContactData run
 * repository lookups, and each subscription is registered in the inherited disposables.
 */
package app.contact3;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;


import com.zalrarex.text.ios.data.model.ContactWrapper;
import com.orhanobut.hawk.Hawk;

import contacts.core.entities.Address;
import contacts.core.entities.Contact;
import contacts.core.entities.Email;
import contacts.core.entities.Event;
import contacts.core.entities.Note;
import contacts.core.entities.Phone;
import contacts.core.entities.RawContact;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.base.BasePresenter;
import app.base.BaseView;

import app.contacts3.ContactUtils;
import app.contacts3.PhoneUtils;

import app.model.MessageThreadItem;

import app.sms.SmsThreadManager;

import logging.AppLogger;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;



public class ContactViewModel extends BasePresenter<BaseView> {
    /**
     * onDetails and onFailed come from loadContactDetails. onContact comes from fetchContact,
     * which passes null when the lookup fails.
     */
    public interface DetailsListener {
        void onDetails(List<ContactWrapper> phones, List<Email> emails, List<Address> addresses, List<Event> events, List<Note> notes);

        void onFailed();

        void onContact(Contact contact);
    }

    /**
     * fetchContactData fills this with postValue, so it can be updated from a background thread.
     */
    public MutableLiveData<MessageThreadItem> contactData = new MutableLiveData<>();

    public MutableLiveData<List<MessageThreadItem>> contactsData = new MutableLiveData<>();

    /**
     * Scratch lists that fillFromContact refills on the io scheduler. Each load clears and
     * refills them under a lock and hands on its own copies, so overlapping loads do not mix.
     */
    private List<Phone> phones = new ArrayList<>();
    private List<Email> emails = new ArrayList<>();
    private List<Address> addresses = new ArrayList<>();
    private List<Event> events = new ArrayList<>();
    private List<Note> notes = new ArrayList<>();

    /**
     * Set by setListener. Every result path uses it without a null check, so it must be assigned
     * before any load starts.
     */
    private DetailsListener listener;

    SmsThreadManager repository;

    public ContactViewModel(SmsThreadManager repository) {
        super(repository);
        this.repository = repository;
    }

    /**
     * Builds the phone rows shown to the user. The list is sorted by PhoneUtils.sortByRecency, and
     * each number is compared with every entry of the stored "LIST_BLOCK" list; a missing list
     * counts as empty. Only the row at index 0 starts selected. For phones A and B with B blocked,
     * the result is A selected and unblocked, then B unselected and blocked. An empty input gives
     * an empty list with nothing selected.
     */
    private List<ContactWrapper> buildSelectablePhones(Activity context, List<Phone> phones) {
        List<ContactWrapper> result = new LinkedList<>();

        PhoneUtils.sortByRecency(context, phones);

        List<String> numbersBlocked = Hawk.get("LIST_BLOCK", new LinkedList<>());
        // first -> select
        for (int i = 0; i < phones.size(); i++) {
            boolean blocked = false;
            for (int j = 0; j < numbersBlocked.size(); j++) {
                if (PhoneUtils.isSameNumber(numbersBlocked.get(j), phones.get(i).getNumber())) {
                    blocked = true;
                    break;
                }
            }
            result.add(new ContactWrapper(phones.get(i), blocked));
            if (i == 0) {
                result.get(result.size() - 1).setSelected(true);
            }
        }
        return result;
    }

    /**
     * Must run while holding the lock on this, because it clears and rewrites the shared scratch
     * lists. Entries are appended raw contact by raw contact, so a value found in two raw contacts
     * appears twice. A note is kept only when both the object and its text are non-null.
     */
    private void fillFromContact(Contact contact) {
        notes.clear();
        addresses.clear();
        emails.clear();
        events.clear();
        phones.clear();
        for (RawContact rawContact : contact.getRawContacts()) {
            phones.addAll(rawContact.getPhones());
            emails.addAll(rawContact.getEmails());
            addresses.addAll(rawContact.getAddresses());
            events.addAll(rawContact.getEvents());
            Note note = rawContact.getNote();
            if (note != null && note.getNote() != null) {
                notes.add(note);
            }
        }
    }

    /**
     * Returns a subList view of the first limit items when the list is longer, otherwise the list
     * itself. With 25 emails and a limit of 20, indexes 0 to 19 come back; with 12, all 12 do.
     */
    private <T> List<T> takeFirst(List<T> list, int limit) {
        return (list.size() > limit) ? list.subList(0, limit) : list;
    }

    /**
     * Each call gets its own result lists, so a load started before an earlier one finishes cannot
     * change what the earlier listener call receives. No observeOn is applied, so onComplete runs
     * on the io thread that ran the action, while onError switches to the UI thread.
     */
    public void loadContactDetails(Activity activity, Contact contact) {
        List<Phone> loadedPhones = new ArrayList<>();
        List<Email> loadedEmails = new ArrayList<>();
        List<Address> loadedAddresses = new ArrayList<>();
        List<Event> loadedEvents = new ArrayList<>();
        List<Note> loadedNotes = new ArrayList<>();
        Completable.fromAction(() -> {
                    synchronized (this) {
                        fillFromContact(contact);
                        loadedPhones.addAll(phones);
                        loadedEmails.addAll(emails);
                        loadedAddresses.addAll(addresses);
                        loadedEvents.addAll(events);
                        loadedNotes.addAll(notes);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onComplete() {
                        // Phones go through ContactUtils.distinctPhones with the raw contact
                        // count, then receive their blocked and selected flags, and at most 20
                        // rows are kept. Emails, addresses and events are also cut to 20, but
                        // notes are passed uncut.
                        List<ContactWrapper> selectablePhones =
                                takeFirst(
                                        buildSelectablePhones(
                                                activity,
                                                ContactUtils.distinctPhones(loadedPhones, contact.getRawContacts().size())
                                        ), 20);
                        listener.onDetails(selectablePhones, takeFirst(loadedEmails, 20), takeFirst(loadedAddresses, 20), takeFirst(loadedEvents, 20), loadedNotes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.runOnUiThread(listener::onFailed);
                    }
                });
    }

    void fetchContact(Context context, String name, String phone) {
        repository.findContactAsync(context, name, phone)
                .subscribe(new SingleObserver<Contact>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Contact contact) {
                        listener.onContact(contact);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed lookup is reported as a null contact, so the listener gets one
                        // onContact call on success or failure.
                        listener.onContact(null);
                    }
                });
    }

    void fetchContactData(Context context, String address, String phone) {
        repository.loadThreadAsync(context, address, phone, false)
                .subscribe(new SingleObserver<MessageThreadItem>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(MessageThreadItem messageThreadItem) {
                        contactData.postValue(messageThreadItem);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the error is only logged, and contactData keeps its previous
                        // value.
                        AppLogger.logError(throwable);
                    }
                });
    }

    public void setListener(DetailsListener listener) {
        this.listener = listener;
    }
}
