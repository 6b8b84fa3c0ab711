/*
 * Adapts a mixed list in which ItemContactOS13 entries show as contact chips and Integer entries
 * show as a search field, all held in the public items list. onCreateViewHolder keeps the most
 * recently created holder of each kind, and getSearchEditText reaches the search EditText through
 * that reference. The search holder forwards text changes, focus changes and a delete press on an
 * empty field to the OnSearchListener. Taps on contact rows go to the OnContactSelectListener.
 * initialText is put into the search field when its holder is built.
 */
package contacts;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemAddContactBinding;
import app.binding.SearchEditBinding;
import app.sms.ThemeManager;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.ItemContactOS13;

import java.util.ArrayList;

import app.base.BaseViewHolder;

public class SearchableContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Entries are expected to be ItemContactOS13 or Integer; any other type maps to view type -1.
     */
    public ArrayList<Object> items;
    private SearchFieldViewHolder searchHolder;
    /**
     * Holds only the last contact holder created; onBindViewHolder works on a local variable of
     * the same name instead.
     */
    private ContactItemViewHolder contactHolder;
    private OnContactSelectListener contactSelectListener;
    private OnSearchListener listener;
    private String initialText;

    public interface OnSearchListener {
        void onSearchTextChanged(CharSequence s, int start, int before, int count);

        void onClearSearch();

        void onSearchFocusChanged(boolean hasFocus, String str);
    }

    public interface OnContactSelectListener {
        void onContactSelected(ItemContactOS13 contact, int position);
    }


    public SearchableContactAdapter(OnSearchListener listener, OnContactSelectListener contactSelectListener, String initialText) {
        this.items = new ArrayList<>();
        this.listener = listener;
        this.contactSelectListener = contactSelectListener;
        this.initialText = initialText;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the runtime class of the entry, not on its position. For example,
        // [contact, contact, 0] gives types 0, 0 and 1.
        if (items.get(position) instanceof ItemContactOS13) {
            return 0;
        } else {
            return items.get(position) instanceof Integer ? 1 : -1;
        }
    }

    // Type 0 is a contact item, type 1 the search field
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                ItemAddContactBinding binding1 = ItemAddContactBinding.inflate(
                        inflater,
                        parent,
                        false
                );
                contactHolder = new ContactItemViewHolder(binding1, contactSelectListener);
                return contactHolder;
            case 1:
                SearchEditBinding binding = SearchEditBinding.inflate(
                        inflater,
                        parent,
                        false
                );
                // Stored so getSearchEditText can reach the field; onBindViewHolder reassigns it
                // on each bind of the search row.
                searchHolder = new SearchFieldViewHolder(binding, listener);
                return searchHolder;
            default:
                return null;
        }
    }

    public EditText getSearchEditText() {
        // Null until a search holder has been created.
        return searchHolder != null ? searchHolder.binding.editText : null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from items, so each cast matches the holder class that
        // onCreateViewHolder built for that type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                ContactItemViewHolder contactHolder = (ContactItemViewHolder) holder;
                ItemContactOS13 contact = (ItemContactOS13) items.get(position);
                contactHolder.bindContact(contact, position);
                contactHolder.setClickListener(contact, position);
                return;
            case 1:
                // Checked before the cast; a bound holder of another class is skipped.
                if (holder instanceof SearchFieldViewHolder) {
                    searchHolder = (SearchFieldViewHolder) holder;
                    // Every bind of the search row, such as after a data-set change, focuses the
                    // field again.
                    searchHolder.requestSearchFocus();
                    return;
                }
                return;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // viewHolder = view for contact item
    public class ContactItemViewHolder extends BaseViewHolder<ItemContactOS13> {
        public ItemAddContactBinding binding;
        private OnContactSelectListener selectListener;

        public ContactItemViewHolder(ItemAddContactBinding monBind, OnContactSelectListener selectListener) {
            super(monBind.getRoot());
            this.binding = monBind;
            this.selectListener = selectListener;
        }

        public void bindContact(ItemContactOS13 contact, int position) {
            binding.txtNameContact.setText(contact.getName());
            // Each branch sets all five properties, so a recycled holder never keeps the other
            // state's look. Delete state hides the comma, shows both circles and puts white text
            // on blue; otherwise the name is blue on transparent.
            if (contact.isDelete()) {
                binding.txtComma.setVisibility(View.GONE);
                binding.imgCircle1.setVisibility(View.VISIBLE);
                binding.imgCircle2.setVisibility(View.VISIBLE);
                binding.txtNameContact.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorBlue));
                binding.txtNameContact.setTextColor(Color.WHITE);
            } else {
                binding.txtComma.setVisibility(View.VISIBLE);
                binding.imgCircle1.setVisibility(View.GONE);
                binding.imgCircle2.setVisibility(View.GONE);
                binding.txtNameContact.setBackgroundColor(Color.TRANSPARENT);
                binding.txtNameContact.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorBlue));
            }
        }

        private void onItemClicked(ItemContactOS13 contact, int position, View view) {
            selectListener.onContactSelected(contact, position);
        }

        public void setClickListener(ItemContactOS13 contact, int position) {
            // Each bind replaces the previous click listener, so a tap reports the contact and
            // position from the latest bind.
            itemView.setOnClickListener(v -> onItemClicked(contact, position, v));
        }
    }

    // viewHolder = view for searchField item
    public class SearchFieldViewHolder extends RecyclerView.ViewHolder {
        SearchEditBinding binding;
        private OnSearchListener listener;
        /**
         * Time of the last accepted key event, in milliseconds since the epoch; 0 lets the first
         * key through.
         */
        private long lastKeyTime = 0;
        /**
         * Starts true because the field is created empty.
         */
        private boolean textWasEmpty;

        public SearchFieldViewHolder(SearchEditBinding binding, OnSearchListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.textWasEmpty = true;
            binding.editText.setTextColor(ThemeManager.getInstance().getSmsContentColor());
            // Listeners are attached before initialText is set, so that setText goes through the
            // watcher. This updates textWasEmpty and reports the text to onSearchTextChanged.
            attachListeners();
            if (!initialText.isEmpty()) {
                binding.editText.setText(initialText);
            }
        }

        private void attachListeners() {
            binding.editText.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // This is true when the field holds no text after the edit. For example,
                    // backspacing away the only character "a" leaves it empty.
                    textWasEmpty = s.length() == 0;
                    listener.onSearchTextChanged(s, start, before, count);
                }
            });

            binding.editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    long keyTime = System.currentTimeMillis();
                    // Events closer than 50 ms to the last accepted one are dropped without
                    // updating the time. For example, with events at 1000 ms and 1030 ms, the
                    // second returns at once and lastKeyTime stays 1000.
                    if (keyTime - lastKeyTime < 50) {
                        return false;
                    }
                    lastKeyTime = keyTime;

                    // A delete key-down on an empty field asks the listener to clear. Returning
                    // false still lets the EditText handle the key.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && textWasEmpty && keyCode == KeyEvent.KEYCODE_DEL) {
                        listener.onClearSearch();
                    }
                    return false;
                }
            });

            // The focus callback also passes along the field's current text.
            binding.editText.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
        }

        private void onFocusChanged(View v, boolean hasFocus) {
            listener.onSearchFocusChanged(hasFocus, binding.editText.getText().toString());
        }

        public void requestSearchFocus() {
            binding.editText.requestFocus();
        }
    }
}
