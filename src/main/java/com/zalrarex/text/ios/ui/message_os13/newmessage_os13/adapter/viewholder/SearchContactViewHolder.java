/*
 * Search row holding the text field of the new-message recipient list. Every text change is passed
 * on to the adapter listener. The holder also tracks whether the field is empty, so that deleting
 * on an already empty field can be reported separately through onEmptyBackspace. Listeners are
 * attached once in the constructor, after binding.
 */
package com.zalrarex.text.ios.ui.message_os13.newmessage_os13.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zalrarex.text.ios.manager.ThemeManager;
import com.zalrarex.text.ios.ui.message_os13.newmessage_os13.contact.AddedContactAdapter;

public class SearchContactViewHolder extends RecyclerView.ViewHolder {

    EditText editText;
    private AddedContactAdapter.Listener listener;
    /**
     * Starts true because the field begins empty, and is kept current by onTextChanged.
     */
    private boolean textEmpty;
    /**
     * Set by the first delete event on an empty field, and cleared by the second one or by any
     * other key.
     */
    private boolean deletePending = false;

    public SearchContactViewHolder(View itemView, AddedContactAdapter.Listener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
        textEmpty = true;
        editText.setTextColor(ThemeManager.getInstance().getTextColor());
        addListeners();
    }

    private void addListeners() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // True only when the field holds no text after the change.
                textEmpty = charSequence.length() == 0;
                listener.onSearchTextChanged(charSequence, i, i1, i2);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // A delete key on an empty field is reported to the listener only on its second event
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // The event action is not checked, so the key-down and key-up of one press count
                // as two events. On an empty field the first sets deletePending, and the second
                // fires onEmptyBackspace and resets it.
                if (textEmpty && keyCode == 67) {
                    if (!deletePending) {
                        deletePending = true;
                    } else {
                        listener.onEmptyBackspace();
                        deletePending = false;
                    }
                } else {
                    deletePending = false;
                }
                // Returning false leaves the key to the EditText's own handling.
                return false;
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public void focusEditText() {
        editText.requestFocus();
    }
}
