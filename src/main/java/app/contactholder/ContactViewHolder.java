package app.contactholder;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.NewContact;
import com.zalrarex.text.ios.widget.swipemenulib.SwipeLayout;

import app.binding.ItemCreateInfoContactBinding;
import app.contacts3.LabelFormatter;

/**
 * One number, email, address or date row of ContactFieldAdapter: its label (tvDelete), its value
 * (an edit field, or for dates a text that opens the date wheel) and the delete button the row
 * slides to show.
 */
public class ContactViewHolder extends RecyclerView.ViewHolder {
    public final ItemCreateInfoContactBinding binding;

    public ContactViewHolder(ItemCreateInfoContactBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * A type "0" row shows its own label; any other type is shown by the label rule of its kind.
     * The field's tag holds the position, read by the text watchers of the adapter.
     */
    public void bind(String kind, NewContact item, int position) {
        Context context = itemView.getContext();
        String label;
        if ("0".equals(item.getType())) {
            label = item.getLabel();
        } else if ("type_number".equals(kind)) {
            label = LabelFormatter.formatPhoneLabel(context, item.getType());
        } else if ("type_date".equals(kind)) {
            label = LabelFormatter.formatDateLabel(context, item.getType());
        } else {
            label = LabelFormatter.formatLabel(context, item.getType());
        }
        binding.tvDelete.setText(label);
        binding.edtNumberPhone.setTag(R.id.edt_data, position);
        if ("type_date".equals(kind)) {
            binding.edtNumberPhone.setVisibility(View.GONE);
            binding.tvName.setVisibility(View.VISIBLE);
            binding.tvName.setText(item.getData());
        } else {
            binding.tvName.setVisibility(View.GONE);
            binding.edtNumberPhone.setVisibility(View.VISIBLE);
            if ("type_number".equals(kind)) {
                binding.edtNumberPhone.setInputType(InputType.TYPE_CLASS_PHONE);
            } else if ("type_email".equals(kind)) {
                binding.edtNumberPhone.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
            }
            binding.edtNumberPhone.setText(item.getData());
        }
    }

    public EditText getEditText() {
        return binding.edtNumberPhone;
    }

    public SwipeLayout getBinding() {
        return binding.swipeLayout;
    }

    public View getDeleteView() {
        return binding.rlContent;
    }

    /** The date text, which opens the date wheel. */
    public View getTypeView() {
        return binding.tvName;
    }

    public void resetDeleteState() {
        binding.swipeLayout.resetState();
    }
}
