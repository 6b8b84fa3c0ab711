/*
 * A full-screen confirm dialog. The constructor stores the message and confirm label, shows them,
 * and picks a matching label for the cancel view. The confirm view calls onConfirmed and the
 * titleText view calls onCancelled, and each then dismisses. cancelContainer closes the dialog
 * with no callback.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import com.zalrarex.text.ios.R;

import app.binding.BottomDialogBinding;

public class ConfirmDialog extends Dialog {
    private BottomDialogBinding binding;
    private ConfirmListener listener;
    private String message;
    private String okText;

    public ConfirmDialog(Context context, ConfirmListener listener, String str, String str2) {
        super(context);
        // Requesting no title (feature 1) must happen before setContentView.
        requestWindowFeature(1);
        BottomDialogBinding inflated = BottomDialogBinding.inflate(LayoutInflater.from(context));
        this.binding = inflated;
        setContentView(inflated.getRoot());
        // These fields must be set before bindTexts, which reads message and okText. Reversing the
        // order would show empty text.
        this.listener = listener;
        this.message = str;
        this.okText = str2;
        bindTexts();
        setupClickListeners();
        initExtras();
    }

    private void setupClickListeners() {
        this.binding.okText.setOnClickListener(view -> onConfirmClick(view));
        this.binding.titleText.setOnClickListener(view -> onCancelClick(view));
        this.binding.cancelContainer.setOnClickListener(view -> onDismissClick(view));
    }

    private void bindTexts() {
        this.binding.messageText.setText(this.message);
        // ScrollingMovementMethod lets a long message scroll inside its TextView.
        this.binding.messageText.setMovementMethod(new ScrollingMovementMethod());
        this.binding.okText.setText(this.okText);
        // The cancel label follows the confirm label. The R.string.yes text gives R.string.no, and
        // the R.string.delete text gives R.string.cancel. Any other label leaves titleText as the
        // layout set it. The comparison is exact against the localized strings.
        if (this.binding.okText.getText().toString().equals(getContext().getString(R.string.yes))) {
            this.binding.titleText.setText(getContext().getString(R.string.no));
        } else if (this.binding.okText.getText().toString().equals(getContext().getString(R.string.delete))) {
            this.binding.titleText.setText(getContext().getString(R.string.cancel));
        }
    }

    private void onConfirmClick(View view) {
        // The listener passed to the constructor is used with no null check, so it must not be
        // null.
        this.listener.onConfirmed();
        dismiss();
    }

    private void onCancelClick(View view) {
        this.listener.onCancelled();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -1);
    }

    private void initExtras() {
    }

    /**
     * Closing through cancelContainer fires neither listener method.
     */
    private void onDismissClick(View view) {
        dismiss();
    }

    public interface ConfirmListener {
        void onConfirmed();

        void onCancelled();
    }
}
