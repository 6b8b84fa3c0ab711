package app.dialog;

import android.os.Bundle;
import android.view.View;

import com.zalrarex.text.ios.R;

import base.BaseBindingDialogFragment;

import app.binding.ContentActionBinding;
import bus.EventDispatcher;
import app.event.MessageState;

public class ConfirmDeleteDialog extends BaseBindingDialogFragment<ContentActionBinding>
{
/**
 * Stays 0 unless setPosition is called. It is not written to instance state here.
 */
private int position;

private void onConfirmClicked(View view)
{
// Event 14 carries the position. Cancel dismisses without dispatching.
EventDispatcher.getInstance().dispatch(new MessageState(14, position));
dismiss();
}

@Override
protected void onBindViews(View view, Bundle state)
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
protected void onViewReady(View view, Bundle state)
{
}
}
