/*
 * Asks the user to confirm a delete. On confirm it posts the held position on EventBus with code
 * 14 and closes; cancel only closes. The position survives recreation because onSaveInstanceState
 * writes it and onCreate reads it back.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import com.zalrarex.text.ios.R;

import app.base.BaseBindingDialogFragment;

import app.binding.ContentActionBinding;
import app.event.MessageState;

import org.greenrobot.eventbus.EventBus;

public class ConfirmDeleteDialog extends BaseBindingDialogFragment<ContentActionBinding>
{
/**
 * Stays 0 unless setPosition is called. It is kept across recreation via instance state.
 */
private int position;

private void onConfirmClicked(View view)
{
// The position posted is whatever setPosition last stored, or the value restored in onCreate.
EventBus.getDefault().post(new MessageState(14, position));
dismiss();
}

@Override
protected void initViews(View view, Bundle state)
{
binding.textDelete.setOnClickListener(this::onConfirmClicked);

binding.textCancel.setOnClickListener(this::onCancelClicked);
}

private void onCancelClicked(View view)
{
dismiss();
}

@Override
public int getLayoutId()
{
return R.layout.dialog_confirm_delete;
}

public void setPosition(int position)
{
this.position = position;
}

@Override
public void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);
if (savedInstanceState != null)
{
// The current field value is the fallback, so a bundle without the key leaves position unchanged.
position = savedInstanceState.getInt("position", position);
}
}

@Override
public void onSaveInstanceState(Bundle outState)
{
super.onSaveInstanceState(outState);
outState.putInt("position", position);
}

@Override
protected void onViewReady(View view, Bundle state)
{
}
}
