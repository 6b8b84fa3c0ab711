/*
 * Lists the phone numbers given through setPhones and reports a tapped number to the listener.
 * Tapping the frame container dismisses the dialog. The list is handed to the adapter when the
 * view becomes ready.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import com.zalrarex.text.ios.R;

import java.util.LinkedList;
import java.util.List;

import app.widget.SelectPhoneAdapter;

import app.binding.FrameRecyclerBinding;

import app.base.BaseBindingDialogFragment;

public class SelectPhoneDialog extends BaseBindingDialogFragment<FrameRecyclerBinding> {

    private List<String> phones = new LinkedList<>();
    private SelectPhoneAdapter phoneAdapter;
    private OnPhoneItemSelectedListener phoneSelectListener;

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
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.frameContainer.setOnClickListener(view -> onCancelClicked(view));
    }

    private void bindAdapter() {
        phoneAdapter = new SelectPhoneAdapter();
        phoneAdapter.setOnItemClickListener(position -> onItemClicked(position));
        binding.listRecycler.setAdapter(phoneAdapter);
        phoneAdapter.setItems(phones);
    }

    private void onItemClicked(int position) {
        // The position indexes the same list the adapter received. The listener must be set first.
        // This method does not dismiss the dialog, so closing it is left to the listener.
        phoneSelectListener.onPhoneSelected(phones.get(position));
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    public void setPhones(List<String> phones) {
        // Call this before the view is ready: bindAdapter passes the adapter whatever list is held
        // at that moment. A later reassignment changes only the list that onItemClicked reads.
        this.phones = phones;
    }

    public void setListener(OnPhoneItemSelectedListener listener) {
        phoneSelectListener = listener;
    }

    public interface OnPhoneItemSelectedListener {
        void onPhoneSelected(String phone);
    }
}
