/*
 * Shows contacts in a RecyclerView and narrows them by a search text. setContacts fills both the
 * full list and the shown list. filter rebuilds the shown list from the full list by a
 * case-insensitive substring match on number or name. getItemCount and onBindViewHolder read only
 * the shown list, and a tap on a row goes to the listener given to setOnContactClickListener. Row
 * text takes the theme's title colour when the holder is made, and turns cyan when the stored
 * theme name starts with "008".
 */
package contacts;

import android.annotation.SuppressLint;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemContactBinding;
import app.settings.AppConstants;
import app.sms.ThemeManager;

import com.zalrarex.text.ios.model_os13.ItemContactOS13;

import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Locale;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {
    /**
     * The rows the RecyclerView shows; every bound position indexes into this list.
     */
    private ArrayList<ItemContactOS13> filteredContacts;
    /**
     * The full list that filter searches; only setContacts changes it.
     */
    private ArrayList<ItemContactOS13> allContacts;
    private OnContactClickListener listener;

    public interface OnContactClickListener {
        void onContactClick(ItemContactOS13 contact, int position);
    }

    public ContactAdapter() {
        this.filteredContacts = new ArrayList<>();
        this.allContacts = new ArrayList<>();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String text) {
        // The shown list is emptied first, so an empty search text leaves no rows shown rather
        // than every contact.
        filteredContacts.clear();
        if (!text.isEmpty()) {
            for (ItemContactOS13 contact : allContacts) {
                try {
                    // If getNumber or getName throws for one contact, that contact is skipped and
                    // the loop goes on with the rest.
                    if (contact.getNumber().toLowerCase(Locale.getDefault()).contains(text.toLowerCase()) ||
                            contact.getName().toLowerCase(Locale.getDefault()).contains(text.toLowerCase())) {
                        filteredContacts.add(contact);
                    }
                } catch (Exception ignored) {
                    continue;
                }
            }
            // When nothing matched and the text itself looks like a phone number, one entry is
            // built from the typed text alone. For example, "5551234" with no matching contact
            // shows a single row for "5551234".
            if (filteredContacts.size() == 0 && Patterns.PHONE.matcher(text).matches()) {
                ItemContactOS13 contact = new ItemContactOS13(text, text, "", false);
                filteredContacts.add(contact);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A null list leaves both lists untouched. Both lists get the same elements, so every contact
     * is shown until filter is first called.
     */
    public void setContacts(ArrayList<ItemContactOS13> contacts) {
        if (contacts != null) {
            this.allContacts.clear();
            this.filteredContacts.clear();
            this.filteredContacts.addAll(contacts);
            this.allContacts.addAll(contacts);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ContactAdapter.ContactViewHolder holder, int position) {
        ItemContactOS13 contact = filteredContacts.get(position);
        holder.bind(contact);
        // The lambda captures the position given at bind time.
        holder.itemView.setOnClickListener(v -> onItemClicked(contact, position, v));
    }

    @NonNull
    @Override
    public ContactAdapter.ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemContactBinding binding = ItemContactBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new ContactViewHolder(binding);
    }

    private void onItemClicked(ItemContactOS13 contact, int position, View view) {
        // Relies on setOnContactClickListener having been called before a row is tapped.
        this.listener.onContactClick(contact, position);
    }

    @Override
    public int getItemCount() {
        return filteredContacts.size();
    }

    public void setOnContactClickListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public ItemContactBinding binding;

        public ContactViewHolder(ItemContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The title colour is applied once, when the holder is created; bind only ever
            // switches it to cyan.
            ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getTitleColor(), binding.textName);
            ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getTitleColor(), binding.textNumber);
        }

        public void bind(ItemContactOS13 contact) {
            // A null contact leaves whatever text the recycled holder last showed.
            if (contact == null)
                return;
            binding.textName.setText(contact.getName());
            binding.textNumber.setText(contact.getNumber());
            // Reads the theme name that ThemePresenter stores under this key on confirm; the empty
            // default never starts with "008", so no override.
            String themeName = PreferenceStore.getInstance(itemView.getContext()).getString("KEY_THEME_MESSAGE_OS_12", "");
            if (themeName.startsWith("008")) {
                binding.textName.setTextColor(AppConstants.colorCyan);
                binding.textNumber.setTextColor(AppConstants.colorCyan);
            }
        }
    }
}
