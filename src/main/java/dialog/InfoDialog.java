/*
 * A transparent dialog that inflates its layout in onCreate rather than in the constructor, so
 * binding stays null until the dialog is first created. Tapping tvOk dismisses it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import app.binding.PinAlertDialogBinding;

public class InfoDialog extends Dialog {
    private PinAlertDialogBinding binding;

    public InfoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = PinAlertDialogBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // This runs after setContentView, so the window already holds the inflated root.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.binding.tvOk.setOnClickListener(view -> onCloseClick(view));
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
