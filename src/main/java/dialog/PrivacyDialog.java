/*
 * A privacy notice dialog whose two texts are filled with the app name. It can be accepted through
 * one view and reports that to a listener. Taps outside do not close it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.zalrarex.text.ios.R;

import app.binding.PrivacyDialogBinding;

import app.contacts3.ViewUtils;

public class PrivacyDialog extends Dialog {
    private PrivacyListener listener;

    public interface PrivacyListener {
        void onAccepted();
    }

    public PrivacyDialog(Context context) {
        super(context);
        PrivacyDialogBinding binding = PrivacyDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both texts are format templates with the app name substituted into their placeholder.
        binding.textEight.setText(String.format(getContext().getString(R.string.title_privacy), getContext().getString(R.string.app_name)));
        binding.textTwo.setText(String.format(getContext().getString(R.string.call_privacy_des), getContext().getString(R.string.app_name)));
        binding.textFive.setOnClickListener(view -> onAcceptClick(view));
    }

    private void onAcceptClick(View view) {
        // The click is throttled through ViewUtils.preventDoubleClick before anything else
        // happens.
        ViewUtils.preventDoubleClick(view, 600);
        // Without a listener, the tap does nothing and the dialog stays open. With one, the dialog
        // closes before onAccepted runs.
        if (this.listener != null) {
            dismiss();
            this.listener.onAccepted();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Taps outside the window do not dismiss the dialog.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // getWindow can return null, so the transparent background is set only when a window
        // exists.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public void setListener(PrivacyListener listener) {
        this.listener = listener;
    }
}
