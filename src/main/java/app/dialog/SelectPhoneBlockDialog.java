/*
 * Shows phone numbers, each tagged with whether it matches an entry of the block list stored in
 * Hawk under LIST_BLOCK. setPhones builds the tagged list in phoneList. onViewReady hands that
 * same list object to the adapter. Tapping a row reports that row's number and blocked flag to the
 * listener and then dismisses the dialog.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.ItemPhoneBlock;
import com.orhanobut.hawk.Hawk;

import app.adapter.PhoneBlockAdapter;

import app.contacts3.PhoneUtils;

import app.binding.FrameRecyclerBinding;

import app.base.BaseBindingDialogFragment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SelectPhoneBlockDialog extends BaseBindingDialogFragment<FrameRecyclerBinding> {
    private List<String> phones = new LinkedList<>();
    private OnPhoneSelectedListener phoneSelectListener;
    private List<ItemPhoneBlock> phoneList = new LinkedList<>();
    private PhoneBlockAdapter blockAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.custom_dialog_select_phone;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        bindAdapter();
    }

    private void bindAdapter() {
        blockAdapter = new PhoneBlockAdapter();
        blockAdapter.setOnItemClickListener(new PhoneBlockAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes phoneList, the list given to the adapter. The listener must
                // be set before any tap, since it is not checked for null.
                phoneSelectListener.onPhoneSelected(phoneList.get(position).getPhone(), phoneList.get(position).isBlocked());
                dismiss();
            }
        });
        binding.listRecycler.setAdapter(blockAdapter);
        blockAdapter.setItems(phoneList);
    }

    // Marks each number that matches an entry of the stored block list.
    public void setPhones(List<String> phones) {
        // Clearing first makes each call replace the previous result instead of appending to it.
        phoneList.clear();
        this.phones = phones;
        // A copy of the stored list is taken. When nothing is stored, the default empty list means
        // no number is marked blocked.
        ArrayList<String> phoneBlocked= new ArrayList<>(Hawk.get("LIST_BLOCK", new ArrayList<String>()));
        boolean isBlocked;
        for (int i=0; i<this.phones.size(); i++) {
            isBlocked=false;
            for (int j=0; j<phoneBlocked.size(); j++) {
                // Matching uses PhoneUtils.isSameNumber rather than string equality, and the inner
                // loop stops at the first hit. For example, three numbers against two stored
                // entries take at most six comparisons.
                if(PhoneUtils.isSameNumber(phoneBlocked.get(j),this.phones.get(i))) {
                    isBlocked=true;
                    break;
                }
            }
            // Duplicate input numbers give duplicate rows, each with its own flag.
            phoneList.add(new ItemPhoneBlock(phones.get(i), isBlocked));
        }
    }

    public void setListener(OnPhoneSelectedListener listener) {
        phoneSelectListener = listener;
    }

    public interface OnPhoneSelectedListener {
        void onPhoneSelected(String phone, boolean isBlocked);
    }
}
