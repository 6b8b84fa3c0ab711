/*
 * Reads a contact's phones, addresses, emails and events into NewContact rows, and saves an edited
 * contact. Each load wraps a collect method in a Single that runs on Schedulers.io(). The result
 * is delivered on the main thread to resultListener. Each collect method inserts its rows at the
 * front of the list the caller passed in, and returns that same list. So the caller's list is
 * changed on a background thread. importContacts runs the save on the io scheduler and reports the
 * outcome to progressListener on the main thread. The only state the methods share is the two
 * listener fields.
 */
package app.contacts2;

import android.content.Context;
import android.graphics.Bitmap;


import com.zalrarex.text.ios.model_os13.NewContact;

import contacts.core.entities.Address;
import contacts.core.entities.Contact;
import contacts.core.entities.Email;
import contacts.core.entities.EmailEntity;
import contacts.core.entities.Event;
import contacts.core.entities.EventDate;
import contacts.core.entities.Phone;
import contacts.core.entities.RawContact;

import java.util.ArrayList;
import java.util.List;

import app.contacts3.DateUtils;
import app.contacts3.ContactUtils;

import app.base.BasePresenter;
import app.base.BaseView;

import app.sms.SmsThreadManager;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

public class ContactImporter extends BasePresenter<BaseView> {
    /**
     * Receives the four load results on the main thread. It may stay null, because every load
     * callback checks it before calling.
     */
    private ContactResultListener resultListener;
    /**
     * Must be set before an importContacts call finishes, because onComplete and onError both call
     * it without a null check.
     */
    private ImportProgressListener progressListener;

    /**
     * Runs synchronously on the calling thread and passes every argument unchanged to the
     * inherited repository. importContacts calls it from an io-scheduler thread, so the save never
     * blocks the main thread.
     */
    private void saveContacts(Context context, boolean newContact, boolean onlyNumber, long contactId, Bitmap bmpAvatarCrop, String accountName, String firstName, String lastName, String address, ArrayList listAddedAdapterPhones, ArrayList listAddedAdapterAdress, ArrayList listAddedAdapterEmails, ArrayList listAddedAdapterEvents) {
        this.repository.saveNewContacts(context, newContact, onlyNumber, contactId, bmpAvatarCrop, accountName, firstName, lastName, address, listAddedAdapterPhones, listAddedAdapterAdress, listAddedAdapterEmails, listAddedAdapterEvents);
    }

    public void setResultListener(ContactResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setProgressListener(ImportProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * The four Task methods are the callables wrapped by the matching Observable methods. Each one
     * only forwards to its collect method.
     */
    private ArrayList phonesTask(Contact contact, ArrayList listAddedAdapterPhones) {
        return this.collectPhones(contact, listAddedAdapterPhones);
    }

    private ArrayList addressesTask(Contact contact, ArrayList listAddedAdapterPhones) {
        return this.collectAddresses(contact, listAddedAdapterPhones);
    }

    private ArrayList emailsTask(Contact contact, ArrayList listAddedAdapterPhones) {
        return this.collectEmails(contact, listAddedAdapterPhones);
    }

    private ArrayList eventsTask(Context context, Contact contact, ArrayList listAddedAdapterPhones) {
        return this.collectEvents(context, contact, listAddedAdapterPhones);
    }

    /**
     * Subscribing starts collectPhones on the io scheduler, and the list returns on the main
     * thread. An exception from collectPhones reaches the empty onError, so a failure gives the
     * listener no callback at all.
     */
    void loadPhones(Contact contact, ArrayList<NewContact> listAddedAdapterPhones) {
        this.phonesObservable(contact, listAddedAdapterPhones).subscribe(new SingleObserver<ArrayList<NewContact>>() {

            @Override
            public void onSuccess(ArrayList<NewContact> listAddedAdapterPhones) {
                if (resultListener != null) {
                    resultListener.onPhonesLoaded(listAddedAdapterPhones);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    void importContacts(final Context context, final boolean newContact, final boolean onlyNumber, final long contactId, final Bitmap bmpAvatarCrop, final String accountName, final String firstName, final String lastName, final String address, final ArrayList<NewContact> listAddedAdapterPhones, final ArrayList<NewContact> listAddedAdapterAdress, final ArrayList<NewContact> listAddedAdapterEmails, final ArrayList<NewContact> listAddedAdapterEvents) {
        // fromRunnable completes once saveContacts returns, and errors if saveContacts throws. The
        // work runs on Schedulers.io(), and both outcomes are observed on the main thread. The
        // listener then gets back the newContact and contactId this call received.
        Completable.fromRunnable(() -> saveContacts(context, newContact, onlyNumber, contactId, bmpAvatarCrop, accountName, firstName, lastName, address, listAddedAdapterPhones, listAddedAdapterAdress, listAddedAdapterEmails, listAddedAdapterEvents)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onComplete() {
                progressListener.onImportFinished(newContact, contactId);
            }

            @Override
            public void onError(Throwable e) {
                progressListener.onImportError();

            }
        });
    }

     /**
      * Same flow as loadPhones, but for addresses. The parameter named for phones carries the list
      * the address rows are inserted into.
      */
     void loadAddresses(Contact contact, ArrayList<NewContact> listAddedAdapterPhones) {
        this.addressesObservable(contact, listAddedAdapterPhones).subscribe(new SingleObserver<ArrayList<NewContact>>() {

            @Override
            public void onSuccess(ArrayList<NewContact> listAddedAdapterAdress) {
                if (resultListener != null) {
                    resultListener.onAddressesLoaded(listAddedAdapterAdress);
                }
            }


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

     /**
      * Same flow as loadPhones, but for emails. A failure in collectEmails is swallowed by the
      * empty onError.
      */
     void loadEmails(Contact contact, ArrayList<NewContact> listAddedAdapterEmails) {
        this.emailsObservable(contact, listAddedAdapterEmails).subscribe(new SingleObserver<ArrayList<NewContact>>() {

            @Override
            public void onSuccess(ArrayList<NewContact> listAddedAdapterPhones) {
                if (resultListener != null) {
                    resultListener.onEmailsLoaded(listAddedAdapterPhones);
                }
            }


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Merges the phones of every raw contact into one list before any limit is applied. So the cap
     * of 20 applies to the whole contact, not to each raw contact.
     */
    ArrayList<NewContact> collectPhones(final Contact contact, final ArrayList<NewContact> listAddedAdapterPhones) {
        ArrayList listPhones = new ArrayList<>();
        List<RawContact> listRawContact = contact.getRawContacts();
        List<Phone> listNumber = new ArrayList<>();
        for (RawContact rawContact : listRawContact) {
            listNumber.addAll(rawContact.getPhones());
        }
        // Hands the merged list and the raw-contact count to ContactUtils.distinctPhones. From
        // here on only its result is used.
        listNumber = ContactUtils.distinctPhones(listNumber, listRawContact.size());
        if (listNumber.size() > 0) {
            // Keeps at most the first 20 entries. For example, 25 phones after distinctPhones give
            // 20 rows, and 7 give 7.
            int size = listNumber.size() > 20 ? 20 : listNumber.size();
            for (int i = 0; i < size; i++) {
                NewContact item = new NewContact();
                // When the type is null the row gets no type and no label, only the number.
                if (listNumber.get(i).getType() != null) {
                    // The free-text label is copied only when the type value is 0. The numeric
                    // type is always stored as a string, for example "2".
                    if (listNumber.get(i).getType().getValue() == 0) {
                        item.setLabel(listNumber.get(i).getLabel());
                    }
                    item.setType(String.valueOf(listNumber.get(i).getType().getValue()));
                }
                item.setData(listNumber.get(i).getNumber());
                listPhones.add(item);
            }
        }
        // Inserts the new rows as one block at index 0, keeping their order. For example, existing
        // [X] plus new [A, B] gives [A, B, X].
        listAddedAdapterPhones.addAll(0, listPhones);
        return listAddedAdapterPhones;
    }

    /**
     * Unlike collectPhones, it applies no de-duplication, and the limit of 20 is counted per raw
     * contact. Two raw contacts with 25 and 3 addresses give 20 + 3 = 23 rows.
     */
    ArrayList<NewContact> collectAddresses(final Contact contact, final ArrayList<NewContact> listAddedAdapterPhones) {
        ArrayList listLocations = new ArrayList<>();
        List<RawContact> listRawContact = contact.getRawContacts();
        List<Address> listAddressInfo;
        for (RawContact rawContact : listRawContact) {
            listAddressInfo = rawContact.getAddresses();
            if (listAddressInfo.size() > 0) {
                int size = listAddressInfo.size() > 20 ? 20 : listAddressInfo.size();
                for (int i = 0; i < size; i++) {
                    NewContact item = new NewContact();
                    if (listAddressInfo.get(i).getType() != null) {
                        if (listAddressInfo.get(i).getType().getValue() == 0) {
                            item.setType(listAddressInfo.get(i).getLabel());
                            item.setLabel(listAddressInfo.get(i).getLabel());
                        }
                        // Whenever the type is non-null, the stored type ends as its numeric value
                        // as a string. This replaces the label-based type set just above.
                        item.setType(String.valueOf(listAddressInfo.get(i).getType().getValue()));
                    }
                    // Joins street, city, region, postcode and country in that order with "," and
                    // no space. A part is skipped if it is null, empty or the literal text "null".
                    // For example, street "1 Main St", city null, region "CA" and country "US"
                    // give "1 Main St,CA,US". If every part is skipped, the data is "".
                    String address = "";
                    if (listAddressInfo.get(i).getStreet() != null && !listAddressInfo.get(i).getStreet().isEmpty() && !listAddressInfo.get(i).getStreet().equals("null")) {
                        address = listAddressInfo.get(i).getStreet();
                    }
                    if (listAddressInfo.get(i).getCity() != null && !listAddressInfo.get(i).getCity().isEmpty() && !listAddressInfo.get(i).getCity().equals("null")) {
                        if (address.isEmpty()) {
                            address = listAddressInfo.get(i).getCity();
                        } else {
                            address += "," + listAddressInfo.get(i).getCity();
                        }
                    }
                    if (listAddressInfo.get(i).getRegion() != null && !listAddressInfo.get(i).getRegion().isEmpty() && !listAddressInfo.get(i).getRegion().equals("null")) {
                        if (address.isEmpty()) {
                            address = listAddressInfo.get(i).getRegion();
                        } else {
                            address += "," + listAddressInfo.get(i).getRegion();
                        }
                    }
                    if (listAddressInfo.get(i).getPostcode() != null && !listAddressInfo.get(i).getPostcode().isEmpty() && !listAddressInfo.get(i).getPostcode().equals("null")) {
                        if (address.isEmpty()) {
                            address = listAddressInfo.get(i).getPostcode();
                        } else {
                            address += "," + listAddressInfo.get(i).getPostcode();
                        }
                    }
                    if (listAddressInfo.get(i).getCountry() != null && !listAddressInfo.get(i).getCountry().isEmpty() && !listAddressInfo.get(i).getCountry().equals("null")) {
                        if (address.isEmpty()) {
                            address = listAddressInfo.get(i).getCountry();
                        } else {
                            address += "," + listAddressInfo.get(i).getCountry();
                        }
                    }
                    item.setData(address);
                    listLocations.add(item);
                }
            }
        }
        //Collect addresses of each corresponding contact
        listAddedAdapterPhones.addAll(0, listLocations);
        return listAddedAdapterPhones;
    }

    /**
     * Same per-raw-contact pattern as addresses: up to 20 emails from each raw contact, with no
     * de-duplication. A row whose type is null keeps only the address.
     */
    ArrayList<NewContact> collectEmails(final Contact contact, final ArrayList<NewContact> listAddedAdapterPhones) {
        ArrayList listEmails = new ArrayList<>();
        List<RawContact> listRawContact = contact.getRawContacts();
        List<Email> listEmail;
        for (RawContact rawContact : listRawContact) {
            listEmail = rawContact.getEmails();
            if (listEmail.size() > 0) {
                int size = listEmail.size() > 20 ? 20 : listEmail.size();
                for (int i = 0; i < size; i++) {
                    NewContact item = new NewContact();
                    Email email = listEmail.get(i);
                    EmailEntity.Type type = email.getType();
                    if (type != null) {
                        if (type.getValue() == 0) {
                            item.setLabel(email.getLabel());
                        }
                        item.setType(String.valueOf(type.getValue()));
                    }
                    item.setData(email.getAddress());
                    listEmails.add(item);
                }
            }
        }
        listAddedAdapterPhones.addAll(0, listEmails);
        return listAddedAdapterPhones;
    }

    /**
     * Produces one row per event, up to 20 per raw contact. The date is turned into display text
     * using the month names returned for the given context.
     */
    ArrayList<NewContact> collectEvents(final Context context, final Contact contact, final ArrayList<NewContact> listAddedAdapterPhones) {
        ArrayList listEvents = new ArrayList<>();
        List<RawContact> listRawContact = contact.getRawContacts();
        List<Event> listEventsInfo;
        for (RawContact rawContact : listRawContact) {
            listEventsInfo = rawContact.getEvents();
            if (listEventsInfo.size() > 0) {
                int size = listEventsInfo.size() > 20 ? 20 : listEventsInfo.size();
                for (int i = 0; i < size; i++) {
                    NewContact item = new NewContact();
                    Event event = listEventsInfo.get(i);
                    // A null event adds no row. An event with a null date still adds a row, but
                    // that row has no data.
                    if (event != null) {
                        if (event.getType() != null) {
                            if (event.getType().getValue() == 0) {
                                item.setLabel(event.getLabel());
                            }
                            item.setType(String.valueOf(event.getType().getValue()));
                        }
                        EventDate date = event.getDate();
                        if (date != null) {
                            // Formats the date as day, month name and year, separated by spaces.
                            // The month name is looked up by getMonth() in the list from
                            // DateUtils.getMonths. For example, day 5, a looked-up name "March"
                            // and year 1990 give "5 March 1990".
                            String strDate = date.getDayOfMonth() + " " + DateUtils.getMonths(context).get(date.getMonth()) + " " + date.getYear();
                            item.setData(strDate);
                        }
                        listEvents.add(item);
                    }
                }
            }
        }
        listAddedAdapterPhones.addAll(0, listEvents);
        return listAddedAdapterPhones;
    }

    /**
     * Same flow as loadPhones, but for events. The Context is passed through so collectEvents can
     * look up month names.
     */
    void loadEvents(Context context, Contact contact, ArrayList<NewContact> listAddedAdapterPhones) {
        this.eventsObservable(context, contact, listAddedAdapterPhones).subscribe(new SingleObserver<ArrayList<NewContact>>() {

            @Override
            public void onSuccess(ArrayList<NewContact> listAddedAdapterPhones) {
                if (resultListener != null) {
                    resultListener.onEventsLoaded(listAddedAdapterPhones);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * fromCallable defers the work until subscription, so each subscribe runs the collect method
     * again on the io scheduler. The result is then delivered on the main thread.
     */
    Single<ArrayList<NewContact>> phonesObservable(final Contact contact, final ArrayList<NewContact> listAddedAdapterPhones) {
        Single<ArrayList<NewContact>> loadPhonesTask = Single.fromCallable(() -> phonesTask(contact, listAddedAdapterPhones));
        return loadPhonesTask
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Single<ArrayList<NewContact>> addressesObservable(final Contact contact, final ArrayList<NewContact> listAddedAdapterPhones) {
        Single<ArrayList<NewContact>> loadAddressesTask = Single.fromCallable(() -> addressesTask(contact, listAddedAdapterPhones));
        return loadAddressesTask
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Single<ArrayList<NewContact>> emailsObservable(final Contact contact, final ArrayList<NewContact> listAddedAdapterPhones) {
        Single<ArrayList<NewContact>> loadEmailsTask = Single.fromCallable(() -> emailsTask(contact, listAddedAdapterPhones));
        return loadEmailsTask
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Single<ArrayList<NewContact>> eventsObservable(final Context context, final Contact contact, final ArrayList<NewContact> listAddedAdapterPhones) {
        Single<ArrayList<NewContact>> loadEmailsTask = Single.fromCallable(() -> eventsTask(context, contact, listAddedAdapterPhones));
        return loadEmailsTask
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Implemented by the screen that shows contact details. Each method receives the whole shared
     * list after the new rows have been inserted at its front.
     */
    public interface ContactResultListener {

        void onAddressesLoaded(ArrayList<NewContact> listAddedAdapterAdress);

        void onPhonesLoaded(ArrayList<NewContact> listAddedAdapterPhones);

        void onEventsLoaded(ArrayList<NewContact> listAddedAdapterEvents);

        void onEmailsLoaded(ArrayList<NewContact> listAddedAdapterEmails);
    }

    /**
     * onImportFinished echoes the arguments given to importContacts. onImportError is called for
     * any exception thrown while saving.
     */
    public interface ImportProgressListener {

        void onImportFinished(boolean newContact, long contactId);

        void onImportError();
    }


    /**
     * Passes smsManager to BasePresenter. The listener fields start null until their setters are
     * called.
     */
    public ContactImporter(SmsThreadManager smsManager) {
        super(smsManager);
    }
}
