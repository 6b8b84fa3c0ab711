/*
 * Lists the editable contact fields of one kind (the type string given at construction), followed
 * by an "add" row. One NewContact list backs the rows, and its last entry is rendered as that
 * footer. Row clicks go to a ContactFieldListener, which must be set before any click, while
 * typing writes straight into the matching NewContact's data. Deleting, adding and replacing the
 * list rebind every row, which refreshes the positions captured in click lambdas. focusedPosition
 * remembers the one row whose menu is open, so rebinding does not reset it.
 */
package app.contact2;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.NewContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import app.contacts3.ViewUtils;

import app.binding.AddContactInfoItemBinding;
import app.binding.ItemCreateInfoContactBinding;

import app.contactholder.ContactViewHolder;

public class ContactFieldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int footerViewType = 1;
    private final int contactViewType = 0;
    private final String type;
    private ArrayList<NewContact> contacts = new ArrayList<>();
    /**
     * Holders that already carry the text watcher; weak keys let holders the RecyclerView drops be
     * collected without manual pruning.
     */
    private final Set<ContactViewHolder> watchedHolders = Collections.newSetFromMap(new WeakHashMap<>());

    public ContactFieldListener listener;

    /**
     * Index of the row whose menu is open, or -1 when none is.
     */
    private int focusedPosition = -1;

    public ContactFieldAdapter(String type) {
        this.type = type;
    }

    public interface ContactFieldListener {

        void onItemAdded(String type, int position);

        void onEditFocused();

        void onItemDeleted();

        void onFieldFocused();

        void onItemUpdated(String type, String label, int position);

        void onTypeClicked(String type, int pos);
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public AddContactInfoItemBinding binding;

        public FooterViewHolder(AddContactInfoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == contactViewType) {
            ItemCreateInfoContactBinding binding = ItemCreateInfoContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ContactViewHolder(binding);
        } else {
            AddContactInfoItemBinding binding = AddContactInfoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FooterViewHolder(binding);
        }
    }

    /**
     * Focus moves onto the tapped view and off the text field before the listener gets the label
     * currently shown in tvDelete, so the field no longer holds focus while the update is handled.
     */
    private void onEditClick(ContactViewHolder holder, int position, View view) {
        ViewUtils.preventDoubleClick(view, 600);

        view.requestFocus();
        holder.getEditText().clearFocus();
        listener.onItemUpdated(type, holder.binding.tvDelete.getText().toString(), position);
    }

    private void onItemFocusClick(ContactViewHolder holder, int position, View view) {
        ViewUtils.preventDoubleClick(view, 600);

        // The old focused row is reset first; it rebinds while focusedPosition is -1 and so gets
        // its delete state reset.
        clearFocusedPosition();
        holder.getEditText().clearFocus();
        holder.getBinding().openMenu();
        listener.onEditFocused();
        // Stored after the menu opens so later rebinds of this row skip resetDeleteState.
        focusedPosition = position;
    }

    private void onDeleteClick(ContactViewHolder holder, int position, View view) {
        ViewUtils.preventDoubleClick(view, 600);

        view.requestFocus();
        holder.getEditText().clearFocus();
        // The listener is told before the entry leaves the list.
        listener.onItemDeleted();
        contacts.remove(position);
        // This holder will be reused for another entry, so its opened state is cleared.
        holder.getBinding().resetState();
        // Every later row shifts down one and its click lambdas still hold its old position, so
        // all rows are rebound rather than only the removed one.
        notifyDataSetChanged();

    }

    private void onTypeClick(int position, View view) {
        ViewUtils.preventDoubleClick(view, 600);
        listener.onTypeClicked(type, position);
    }


    private void onFieldFocusChange(RecyclerView.ViewHolder holder, View v, boolean hasFocus) {
        if (hasFocus) {
            listener.onFieldFocused();
        } else {
            // Only contact rows get this focus listener, so the cast holds.
            ContactViewHolder contactHolder = (ContactViewHolder) holder;
            contactHolder.getEditText().clearFocus();

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof ContactViewHolder) {
            ContactViewHolder contactHolder = (ContactViewHolder) holder;
            contactHolder.bind(type, contacts.get(position), position);
            // Each bind replaces these listeners, so the captured position always matches the
            // latest bind of this holder.
            contactHolder.binding.tvDelete.setOnClickListener(view -> {
                onEditClick(contactHolder, position, view);
            });
            contactHolder.binding.imDelete.setOnClickListener(view -> {
                onItemFocusClick(contactHolder, position, view);
            });
            // Only the row at focusedPosition keeps its opened menu; any other entry bound into
            // this holder is reset.
            if (position != focusedPosition) {
                contactHolder.resetDeleteState();
            }
            contactHolder.getDeleteView().setOnClickListener(view -> {
                onDeleteClick(contactHolder, position, view);
            });

            contactHolder.getTypeView().setOnClickListener(view -> {
                onTypeClick(position, view);
            });



            // The watcher is attached once per holder and stays across rebinds. It must therefore
            // read the index from the tag, not from the captured position.
            if (watchedHolders.add(contactHolder)) {
            contactHolder.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The field's tag holds the position it is currently bound to
                    int index= (int) contactHolder.getEditText().getTag(R.id.edt_data);
                    // The cast needs an Integer tag; each keystroke overwrites the whole data
                    // string of that entry.
                    contacts.get(index).setData(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            }

            // Set again on every bind; it passes this holder on to onFieldFocusChange.
            contactHolder.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
                onFieldFocusChange(holder, v, hasFocus);
            });

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // A type outside these four leaves the footer text as the layout or an earlier bind
            // left it.
            switch (type) {
                case "type_email":
                    footerHolder.binding.addText.setText(R.string.add_email);
                    break;
                case "type_date":
                    footerHolder.binding.addText.setText(R.string.add_birthdday);
                    break;
                case "type_number":
                    footerHolder.binding.addText.setText(R.string.add_phone);
                    break;
                case "type_address":
                    footerHolder.binding.addText.setText(R.string.add_address);
                    break;
            }

            footerHolder.itemView.setOnClickListener(view -> {
                onAddClick(position, footerHolder, view);
            });

        }
    }

    private void onAddClick(int position, FooterViewHolder holder, View view) {
        ViewUtils.preventDoubleClick(view, 600);
        view.requestFocus();

        // The count includes the footer entry, so with 20 entries one more is added, reaching 21;
        // from 21 on only the toast is shown.
        if (contacts.size() <= 20) {
            NewContact contact = new NewContact();
            // Email and address share the code "1"; any other kind leaves the type unset.
            switch (type) {
                case "type_email":
                case "type_address":
                    contact.setType("1");
                    break;
                case "type_date":
                    contact.setType("3");
                    break;
                case "type_number":
                    contact.setType("2");
                    break;
            }
            contact.setData("");
            // Insert before the trailing footer entry
            contacts.add(contacts.size() - 1, contact);
            // position is the footer's old index, which is now the new entry's index: with 3
            // entries the footer at 2 moves to 3 and the new entry takes 2.
            listener.onItemAdded(type, position);
            notifyDataSetChanged();
        } else {
            Toast.makeText(holder.itemView.getContext(), R.string.limit_item, Toast.LENGTH_SHORT).show();

        }
    }


    public void clearFocusedPosition() {
        // Cleared before notifying so the old row rebinds as unfocused.
        int positionCurrent = focusedPosition;
        focusedPosition = -1;
        notifyItemChanged(positionCurrent);
    }

    // The last entry is shown as the "add" footer
    @Override
    public int getItemViewType(int position) {
        // With 3 entries, positions 0 and 1 are fields and 2 is the footer.
        return position == contacts.size() - 1 ? footerViewType : contactViewType;
    }

    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    public void setValue(String value, int position) {
        // -1 stands for no row and is ignored.
        if (position != -1) {
            contacts.get(position).setData(value);
            notifyItemChanged(position);

        }
    }

    public void updateItem(String type, String label, int position) {
        // The entry is changed in place and only its row is rebound.
        contacts.get(position).setType(type);
        contacts.get(position).setLabel(label);
        notifyItemChanged(position);
    }

    public void setContacts(ArrayList<NewContact> list) {
        // An empty list still needs an entry for the footer, so a blank NewContact is added to the
        // caller's own list, which the adapter then keeps and edits directly.
        if (list.size() == 0) {
            list.add(new NewContact("", "", ""));
        }
        contacts = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, footer entry included.
     */
    public ArrayList<NewContact> getContacts() {
        return contacts;
    }

    public void setListener(ContactFieldListener listener) {
        this.listener = listener;
    }

}
