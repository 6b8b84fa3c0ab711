/*
 * Shows a contact's details as five fixed rows, each holding its own nested list: phone numbers at
 * position 0, addresses at 1, emails at 2, events at 3 and the first note at 4. The outer adapter
 * only keeps the five source lists. On each bind, its view holder turns the list for that position
 * into ItemDataContact entries and hands them, with a section key string, to a new
 * ContactDetailAdapter set on the row's inner RecyclerView. A row whose list is empty is collapsed
 * to zero size and set GONE. Only setContacts and toggleBlockForNumber trigger a refresh, so the
 * other setters need to run before setContacts.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemInfoContactBinding;
import app.contacts3.DateUtils;
import app.contacts3.PhoneUtils;
import app.contacts3.ViewUtils;

import com.zalrarex.text.ios.data.model.ContactWrapper;
import com.zalrarex.text.ios.model_os13.ItemDataContact;

import contacts.core.entities.Address;
import contacts.core.entities.Email;
import contacts.core.entities.Event;
import contacts.core.entities.EventDate;
import contacts.core.entities.Note;
import contacts.core.entities.PhoneEntity;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {
    /**
     * The source lists start empty rather than null, so the size checks in bind work before any
     * setter is called. Each setter replaces the reference and does not copy the list.
     */
    private List<ContactWrapper> contacts = new ArrayList<>();
    private List<Email> emails = new ArrayList<>();
    private List<Address> addresses = new ArrayList<>();
    private List<Event> events = new ArrayList<>();
    private List<Note> notes = new ArrayList<>();

    /**
     * Finds the first contact whose phone matches number according to PhoneUtils.isSameNumber,
     * flips its blocked flag and rebinds row 0. That rebuilds the whole phone section, so the
     * blocked marker updates. Because of the break, later matches are left alone, and no match
     * means no refresh.
     */
    public void toggleBlockForNumber(String number) {
        for (ContactWrapper contactWrapper : contacts) {
            if (PhoneUtils.isSameNumber(contactWrapper.getPhone().getNumber(), number)) {
                contactWrapper.setBlocked(!contactWrapper.isBlocked());
                notifyItemChanged(0);
                break;
            }
        }
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself.
        return new ContactViewHolder(ItemInfoContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Replaces the phone list and redraws all five rows, so lists passed earlier to setAddresses,
     * setEmails, setEvents and setNotes also become visible at this point.
     */
    public void setContacts(List<ContactWrapper> phones) {
        this.contacts = phones;

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        // All five lists are passed on every bind, and bind picks the one that matches position.
        holder.bind(holder.itemView.getContext(), contacts, emails, addresses, events, notes, position);
    }

    @Override
    public int getItemCount() {
        // Fixed at five, one row per section. The position-to-section mapping lives in
        // ContactViewHolder.bind, so changing this count needs matching branches there.
        return 5;
    }

    /**
     * This setter and the three below store their list without notifying the adapter. The new data
     * appears only on the next bind of its row, for example after setContacts.
     */
    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public void setEmails(List<Email> emails) {
        this.emails = emails;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public ItemInfoContactBinding binding;

        public ContactViewHolder(ItemInfoContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A new ContactDetailAdapter is created on every bind, so no state of the inner list
         * survives a rebind such as the one from toggleBlockForNumber.
         */
        private void bindRecycler(String sectionType, ArrayList<ItemDataContact> list) {
            ContactDetailAdapter adapter = new ContactDetailAdapter();
            adapter.setItems(sectionType, list);
            binding.rvInfoContact.setAdapter(adapter);
        }

        /**
         * A section with entries gets a full-width, wrap-content card with 20dp side margins and
         * 10dp vertical margins. With size 0 it gets a 0x0 layout and GONE, so the empty section
         * takes no space in the outer list. New RelativeLayout.LayoutParams are built each time,
         * which relies on rootLayout sitting in a RelativeLayout.
         */
        private void updateTopSpacing(int size) {
            if (size > 0) {
                RelativeLayout.LayoutParams rootLayoutLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rootLayoutLp.setMargins(ViewUtils.dpToPx(20), ViewUtils.dpToPx(10), ViewUtils.dpToPx(20), ViewUtils.dpToPx(10));
                binding.rootLayout.setLayoutParams(rootLayoutLp);
                binding.rootLayout.setVisibility(View.VISIBLE);
            } else {
                RelativeLayout.LayoutParams rootLayoutLp = new RelativeLayout.LayoutParams(0, 0);
                rootLayoutLp.setMargins(0, 0, 0, 0);
                binding.rootLayout.setLayoutParams(rootLayoutLp);
                binding.rootLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Builds the entries for one section chosen by position. Every branch calls
         * updateTopSpacing first and bindRecycler last, even with an empty list, so a recycled row
         * never keeps another section's entries.
         */
        public void bind(Context context, List<ContactWrapper> contacts, List<Email> emails, List<Address> addresses, List<Event> events, List<Note> notes, int position) {
            if (position == 0) {
                this.updateTopSpacing(contacts.size());
                ArrayList<ItemDataContact> list = new ArrayList<>();
                for (int i = 0; i < contacts.size(); i++) {
                    ItemDataContact itemDataContact = new ItemDataContact();
                    ContactWrapper item = contacts.get(i);
                    // Type and label are copied only when non-null, so an entry without them keeps
                    // ItemDataContact's default values.
                    PhoneEntity.Type phoneType = item.getPhone().getType();
                    if (phoneType != null) {
                        itemDataContact.setType(phoneType.getValue());
                    }
                    itemDataContact.setData(item.getPhone().getNumber());
                    String label = item.getPhone().getLabel();

                    if (label != null) {
                        itemDataContact.setLabel(label);
                    }
                    // The blocked and recent flags are only displayed by the detail row for the
                    // type_number section.
                    itemDataContact.setBlock(item.isBlocked());
                    itemDataContact.setRecent(item.isRecent());
                    list.add(itemDataContact);
                }
                bindRecycler("type_number", list);
            } else if (position == 1) {
                this.updateTopSpacing(addresses.size());

                ArrayList<ItemDataContact> list = new ArrayList<>();
                for (int i = 0; i < addresses.size(); i++) {
                    ItemDataContact itemDataContact = new ItemDataContact();
                    Address item = addresses.get(i);
                    if (item.getType() != null) {
                        itemDataContact.setType(item.getType().getValue());
                    }
                    String street = item.getStreet();
                    String city = item.getCity();
                    String region = item.getRegion();
                    String country = item.getCountry();
                    String postcode = item.getPostcode();

                    // Joins the non-empty parts in the order street, city, region, country,
                    // postcode, separated by a comma with no space. Parts that are null, empty or
                    // the literal text "null" are skipped. Example: street "1 Main St", city null,
                    // region "CA", country "US", postcode "" gives "1 Main St,CA,US". If every
                    // part is missing, the result is an empty string.
                    String inputAddress = "";

                    if (street == null || street.isEmpty() || street.equals("null")) {
                    } else {
                        inputAddress = street;
                    }

                    if (city == null || city.isEmpty() || city.equals("null")) {
                    } else {
                        if (inputAddress.isEmpty()) {
                            inputAddress = city;
                        } else {
                            inputAddress = inputAddress + "," + city;
                        }
                    }

                    if (region == null || region.isEmpty() || region.equals("null")) {
                    } else {
                        if (inputAddress.isEmpty()) {
                            inputAddress = region;
                        } else {
                            inputAddress = inputAddress + "," + region;
                        }
                    }

                    if (country == null || country.isEmpty() || country.equals("null")) {
                    } else {
                        if (inputAddress.isEmpty()) {
                            inputAddress = country;
                        } else {
                            inputAddress = inputAddress + "," + country;
                        }
                    }

                    if (postcode == null || postcode.isEmpty() || postcode.equals("null")) {
                    } else {
                        if (inputAddress.isEmpty()) {
                            inputAddress = postcode;
                        } else {
                            inputAddress = inputAddress + "," + postcode;
                        }
                    }
                    itemDataContact.setData(inputAddress);
                    if (item.getLabel() != null) {
                        itemDataContact.setLabel(item.getLabel());
                    }
                    list.add(itemDataContact);
                }
                bindRecycler("type_address", list);
            } else if (position == 2) {
                this.updateTopSpacing(emails.size());
                ArrayList<ItemDataContact> list = new ArrayList<>();
                for (int i = 0; i < emails.size(); i++) {
                    ItemDataContact itemDataContact = new ItemDataContact();
                    Email item = emails.get(i);
                    if (item.getType() != null) {
                        itemDataContact.setType(item.getType().getValue());
                    }
                    itemDataContact.setData(item.getAddress());
                    if (item.getLabel() != null) {
                        itemDataContact.setLabel(item.getLabel());
                    }
                    list.add(itemDataContact);
                }
                bindRecycler("type_email", list);
            } else if (position == 3) {
                this.updateTopSpacing(events.size());
                ArrayList<ItemDataContact> list = new ArrayList<>();
                for (int i = 0; i < events.size(); i++) {
                    ItemDataContact itemDataContact = new ItemDataContact();
                    Event item = events.get(i);
                    // A null event still adds an empty entry, so the list keeps one entry per
                    // event.
                    if (item != null) {
                        if (item.getType() != null) {
                            itemDataContact.setType(item.getType().getValue());
                        }
                        EventDate eventDate = item.getDate();
                        if (eventDate != null) {
                            // Formats the date as day, month name and year separated by spaces.
                            // The month name is found by indexing the list from
                            // DateUtils.getMonths with eventDate.getMonth(), so that value must be
                            // a valid index into the list.
                            itemDataContact.setData(eventDate.getDayOfMonth() + " " + DateUtils.getMonths(context).get(eventDate.getMonth()) + " " + eventDate.getYear());
                        }
                        if (item.getLabel() != null) {
                            itemDataContact.setLabel(item.getLabel());
                        }
                    }
                    list.add(itemDataContact);
                }
                bindRecycler("type_date", list);
            } else if (position == 4) {
                this.updateTopSpacing(notes.size());
                ArrayList<ItemDataContact> list = new ArrayList<>();
                // Only the first note is shown. It gets type -1 and an empty label, and the detail
                // row titles it from the notes string whatever its type.
                if (notes.size() > 0) {
                    Note note = notes.get(0);
                    list.add(new ItemDataContact(-1, note.getNote(), ""));
                }
                bindRecycler("type_note", list);
            }
        }
    }
}
