/*
 * Renders one section of contact details as rows, each with a title, a content text, blocked and
 * recent markers, and a divider. setItems stores the list together with a section key. bind uses
 * that key to decide how the integer type becomes a title: type 0 shows the entry's own label, and
 * other numbers map to fixed string resources whose meaning differs per section. After binding, a
 * posted call caps the title at half the row's width once the row has been laid out.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSingleInfoContactBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.ItemDataContact;

import java.util.ArrayList;

public class ContactDetailAdapter extends RecyclerView.Adapter<ContactDetailAdapter.ContactDetailViewHolder> {
    /**
     * Replaced by reference in setItems. getItemCount also treats a null list as zero rows.
     */
    private ArrayList<ItemDataContact> contacts = new ArrayList<>();
    private String sectionType;

    @NonNull
    @Override
    public ContactDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactDetailViewHolder(ItemSingleInfoContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * sectionType must be one of the keys matched in ContactDetailViewHolder.bind. Any other value
     * leaves the title, content colour and markers as they were.
     */
    public void setItems(String sectionType, ArrayList<ItemDataContact> list) {
        this.sectionType = sectionType;
        this.contacts = list;

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ContactDetailViewHolder holder, int position) {
        // Only the last row is flagged, so only its divider is hidden; with 3 items, only position
        // 2 gets true.
        holder.bind(contacts.get(position), sectionType, position == contacts.size() - 1);
    }

    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    public class ContactDetailViewHolder extends RecyclerView.ViewHolder {
        public ItemSingleInfoContactBinding binding;

        public ContactDetailViewHolder(ItemSingleInfoContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Runs after layout, so getRoot().getWidth() is the real row width; integer division
         * halves it. Example: in a 1000px row, a title measuring 620px including compound padding
         * gets lp.width 500, so long labels stop at half the row. A 300px title gets WRAP_CONTENT
         * back, which also undoes an earlier cap on a recycled row.
         */
        private void limitLabelWidth() {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.tvTitle.getLayoutParams();

            // The title's own text width is used, since a view already capped reports the cap.
            float titleWidth = binding.tvTitle.getPaint().measureText(binding.tvTitle.getText().toString())
                    + binding.tvTitle.getCompoundPaddingLeft() + binding.tvTitle.getCompoundPaddingRight();
            if (titleWidth > binding.getRoot().getWidth() / 2) {
                lp.width = binding.getRoot().getWidth() / 2;
            } else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            binding.tvTitle.setLayoutParams(lp);
        }

        public void bind(ItemDataContact contact, String sectionType, boolean isLastItem) {
            // Content text is set for every section; the switch below sets the title, the content
            // colour and the marker visibility.
            binding.tvContent.setText(contact.getData());
            Context context = itemView.getContext();

            switch (sectionType) {
                case "type_address":
                    // This inner switch has no default branch, so a type not listed here leaves
                    // tvTitle's previous text in place.
                    switch (contact.getType()) {
                        case 0:
                            binding.tvTitle.setText(contact.getLabel());
                            break;
                        case 1:
                            binding.tvTitle.setText(context.getString(R.string.home));
                            break;
                        case 2:
                            binding.tvTitle.setText(context.getString(R.string.work));
                            break;
                        case 3:
                            binding.tvTitle.setText(context.getString(R.string.other));
                            break;
                    }
                    binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                    binding.tvBlocked.setVisibility(View.INVISIBLE);
                    binding.tvRecent.setVisibility(View.INVISIBLE);
                    break;
                case "type_email":
                    switch (contact.getType()) {
                        case 0:
                            binding.tvTitle.setText(contact.getLabel());
                            break;
                        case 1:
                            binding.tvTitle.setText(context.getString(R.string.home));
                            break;
                        case 2:
                            binding.tvTitle.setText(context.getString(R.string.work));
                            break;
                        case 3:
                            binding.tvTitle.setText(context.getString(R.string.other));
                            break;
                    }
                    binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_007AFF));
                    binding.tvBlocked.setVisibility(View.INVISIBLE);
                    binding.tvRecent.setVisibility(View.INVISIBLE);
                    break;
                case "type_date":
                    // Dates use a different mapping from addresses and emails: 1 is anniversary, 2
                    // is other and 3 is birthday.
                    switch (contact.getType()) {
                        case 0:
                            binding.tvTitle.setText(contact.getLabel());
                            break;
                        case 1:
                            binding.tvTitle.setText(context.getString(R.string.anniversary));
                            break;
                        case 2:
                            binding.tvTitle.setText(context.getString(R.string.other));
                            break;
                        case 3:
                            binding.tvTitle.setText(context.getString(R.string.birthday));
                            break;
                    }
                    binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_007AFF));
                    binding.tvBlocked.setVisibility(View.INVISIBLE);
                    binding.tvRecent.setVisibility(View.INVISIBLE);
                    break;
                case "type_number":
                    // Phone types run from 0 to 8 with their own mapping, for example 2 is mobile
                    // and 3 is work. In the address and email sections, 2 is work.
                    switch (contact.getType()) {
                        case 0:
                            binding.tvTitle.setText(contact.getLabel());
                            break;
                        case 1:
                            binding.tvTitle.setText(context.getString(R.string.home));
                            break;
                        case 2:
                            binding.tvTitle.setText(context.getString(R.string.mobile));
                            break;
                        case 3:
                            binding.tvTitle.setText(context.getString(R.string.work));
                            break;
                        case 4:
                            binding.tvTitle.setText(context.getString(R.string.work_fax));
                            break;
                        case 5:
                            binding.tvTitle.setText(context.getString(R.string.home_fax));
                            break;
                        case 6:
                            binding.tvTitle.setText(context.getString(R.string.pager));
                            break;
                        case 7:
                            binding.tvTitle.setText(context.getString(R.string.other));
                            break;
                        case 8:
                            binding.tvTitle.setText(context.getString(R.string.callback));
                            break;
                    }
                    binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_007AFF));
                    // Only phone rows can show the blocked and recent markers. Every other section
                    // sets them INVISIBLE, so they keep their space and a recycled row never shows
                    // stale markers.
                    binding.tvBlocked.setVisibility(contact.isBlock() ? View.VISIBLE : View.INVISIBLE);
                    binding.tvRecent.setVisibility(contact.isRecent() ? View.VISIBLE : View.INVISIBLE);
                    break;

                case "type_note":
                    binding.tvTitle.setText(context.getString(R.string.notes));
                    binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                    binding.tvBlocked.setVisibility(View.INVISIBLE);
                    binding.tvRecent.setVisibility(View.INVISIBLE);
                    break;
            }

            // GONE removes the divider under the last row, so it also frees the divider's space.
            binding.vLine.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
            // Posted so it runs after the row has been measured and laid out. Before that,
            // getWidth() is 0, and every non-empty title would be capped to width 0.
            binding.getRoot().post(this::limitLabelWidth);
        }
    }
}
