/*
 * Collects one line of text, stores it as a draft item and announces it to the rest of the app
 * over EventBus. The cancel view only hides the keyboard and closes. The save view checks the
 * text, stores it, posts it and closes. Every dismissal clears the field.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.zalrarex.text.ios.R;

import app.base.BaseBindingDialogFragment;

import app.binding.EditTextBinding;
import app.data.ContactHelper;
import app.event.MessageState;
import app.model.ProgressItem;
import app.contacts3.StringUtils;
import app.contacts3.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class AddQuickResponseDialog extends BaseBindingDialogFragment<EditTextBinding>
{
private void bindClicks()
{
binding.firstText.setOnClickListener(this::onCloseClicked);

binding.secondText.setOnClickListener(this::onSaveClicked);
}

private void onCloseClicked(View view)
{
ViewUtils.hideKeyboard(requireContext(), binding.editText);
dismiss();
}

private void onSaveClicked(View view)
{
	String text = binding.editText.getText().toString();
	
	// Empty input only shows a toast and leaves the dialog open, so nothing is inserted or posted.
	if (StringUtils.isEmpty(text))
	{
		showToast(getString(R.string.quick_text_empty));
	}
	else
	{
	ProgressItem progressItem = new ProgressItem(text, System.currentTimeMillis());
	
	// The value returned by insertDraft is set on the item before the post, so receivers of event
	// 10 get it.
	progressItem.setProgress(ContactHelper.getDb().insertDraft(progressItem));
	
	EventBus.getDefault().post(new MessageState(10, progressItem));
	
	ViewUtils.hideKeyboard(requireContext(), binding.editText);
	dismiss();
	}
}

@Override
public void onDismiss(DialogInterface dialog)
{
super.onDismiss(dialog);
binding.editText.setText("");
}

@Override
public int getLayoutId()
{
return R.layout.dialog_add_quick_response;
}

@Override
protected void initViews(View view, Bundle state)
{
bindClicks();
}

@Override
protected void onViewReady(View view, Bundle state)
{
}
}
