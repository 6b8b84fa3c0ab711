/*
 * Lets the user choose which of four actions, coded 0 to 3, go in the two slots of either the
 * right or the left swipe, and saves that pair to PreferenceStore. setRightSide chooses the side
 * that initViews reads. initViews loads the four codes from saved state or preferences, highlights
 * the current slot tab, marks its radio option and greys out the option held by the other slot.
 * The tab handlers switch slot and redraw. The option handlers record a code in the current slot.
 * Save writes only the chosen side's pair and posts code 12.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.zalrarex.text.ios.R;

import app.base.BaseBindingDialogFragment;
import prefs.PreferenceStore;

import app.binding.ListItemBinding;
import app.event.MessageState;
import app.settings.AppConstants;

import org.greenrobot.eventbus.EventBus;

public class UseSwipeDialog extends BaseBindingDialogFragment<ListItemBinding>
{
/**
 * Set by setRightSide; decides which pair of option fields every handler reads and writes, and
 * which heading and preference keys are used.
 */
private boolean isRightSide = false;
/**
 * True while the first slot tab (textThree) is being edited, false for the second (textSeven);
 * saveSelection uses it to pick the field to write.
 */
private boolean isFirst = true;
/**
 * Action codes for each side's two slots. initViews replaces these zeros with saved state, or with
 * preferences whose defaults are right 1 and 3 and left 0 and 2.
 */
private int rightFirstOption = 0;
private int rightSecondOption = 0;
private int leftFirstOption = 0;
private int leftSecondOption = 0;

// The option already taken by the other slot is greyed out
private void applyEnabledState(int option)
{
                // Takes the other slot's code. Codes 1, 2 and 3 grey out textNine, textFour and
                // textTwo and keep the other two enabled. Code 0 belongs to textFive, which this
                // method never disables, so all three stay enabled. A code outside 0 to 3 changes
                // nothing.
                switch (option)
{
                                        case 0:
                                                {
                                                        binding.textNine.setClickable(true);
                        binding.textNine.setAlpha(1f);

                        binding.textFour.setClickable(true);
                        binding.textFour.setAlpha(1f);

                        binding.textTwo.setClickable(true);
                        binding.textTwo.setAlpha(1f);
                                                }
                        break;

                                        case 2:
                                                {
                                        binding.textNine.setClickable(true);
                        binding.textNine.setAlpha(1f);

                        // Disabling goes through post, so it runs later from the view's message
                        // queue; that is why each disable method checks isAdded first.
                        binding.textFour.post(this::disableOptionA);

                        binding.textTwo.setClickable(true);
                        binding.textTwo.setAlpha(1f);
                                                }
                        break;

                                        case 1:
                                                {
                        binding.textNine.post(this::disableOptionF);

                        binding.textFour.setClickable(true);
                        binding.textFour.setAlpha(1f);

                        binding.textTwo.setClickable(true);
                        binding.textTwo.setAlpha(1f);
                                                }
                        break;

                                        case 3:
                                                {
                        binding.textNine.setClickable(true);
                        binding.textNine.setAlpha(1f);

                        binding.textFour.setClickable(true);
                        binding.textFour.setAlpha(1f);

                                                        binding.textTwo.post(this::disableOptionY);
                                                }
                        break;

                }
}

/**
 * Wires the two tabs, the cancel and save views and the four option views; initViews calls it
 * last, after the restored state is drawn.
 */
private void bindOptionClicks()
{
binding.textOne.setOnClickListener(this::onCloseClicked);

binding.textSix.setOnClickListener(this::onSaveClicked);

binding.textThree.setOnClickListener(this::onSwipeRightClicked);

binding.textSeven.setOnClickListener(this::onSwipeLeftClicked);

binding.textNine.setOnClickListener(this::onOptionFClicked);

binding.textFour.setOnClickListener(this::onOptionAClicked);

binding.textTwo.setOnClickListener(this::onOptionYClicked);

binding.textFive.setOnClickListener(this::onOptionBClicked);
}

private void applyCheckedState(int option)
{
                // Fills one radio icon for the given code and clears the rest: 0 fills textFive, 1
                // textNine, 2 textFour, 3 textTwo. The option click handlers store the same codes.
                // An unknown code leaves the icons as they are.
                switch (option)
{
                                        case 0:
                                                {
                                        binding.textNine.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

                        binding.textFour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

                        binding.textTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

                        binding.textFive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_select, 0, 0, 0);
                                                }
                        break;

                                        case 1:
                                                {
                                        binding.textNine.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_select, 0, 0, 0);

                        binding.textFour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

                        binding.textTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

                        binding.textFive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);
                                                }
                        break;

                                        case 2:
                                                {
                                        binding.textNine.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

                        binding.textFour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_select, 0, 0, 0);

                        binding.textTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

                        binding.textFive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);
                                                }
                        break;

                                        case 3:
                                                {
                        binding.textNine.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

                        binding.textFour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

                        binding.textTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_select, 0, 0, 0);

                        binding.textFive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);
                                                }
                        break;

                }
}

private void disableOptionY()
{
// The posted runnable can run after the fragment is detached; in that case it touches nothing.
if(isAdded())
{
binding.textTwo.setClickable(false);
binding.textTwo.setAlpha(0.5f);
}
}

private void disableOptionF()
{
if(isAdded())
{
binding.textNine.setClickable(false);
binding.textNine.setAlpha(0.5f);
}
}

private void disableOptionA()
{
if(isAdded())
{
binding.textFour.setClickable(false);
binding.textFour.setAlpha(0.5f);
}
}

private void onSaveClicked(View view)
{
// Only the pair for the side being edited is written to its two preference keys.
if(isRightSide)
{
PreferenceStore.getInstance(requireContext()).putInt(AppConstants.keyRightFirst, rightFirstOption);
PreferenceStore.getInstance(requireContext()).putInt(AppConstants.keyRightSecond, rightSecondOption);
}
else
{
PreferenceStore.getInstance(requireContext()).putInt(AppConstants.keyLeftFirst, leftFirstOption);
PreferenceStore.getInstance(requireContext()).putInt(AppConstants.keyLeftSecond, leftSecondOption);
}

// The event carries only code 12; the new choices are in the preferences written just above.
EventBus.getDefault().post(new MessageState(12));

dismiss();
}

private void onSwipeRightClicked(View view)
{
isFirst = true;
binding.textThree.setBackgroundResource(R.drawable.custom_background_use_swipe);
binding.textSeven.setBackgroundResource(0);

// The current slot's code drives the radio icons, and the other slot's code picks the greyed
// option. Example: right side with codes 1 and 3 fills textNine and greys textTwo, so option 3
// cannot be taken by this slot too.
if(isRightSide)
{
applyCheckedState(rightFirstOption);
applyEnabledState(rightSecondOption);
}
else
{
applyCheckedState(leftFirstOption);
applyEnabledState(leftSecondOption);
}
}

private void onSwipeLeftClicked(View view)
{
isFirst = false;

binding.textSeven.setBackgroundResource(R.drawable.custom_background_use_swipe);
binding.textThree.setBackgroundResource(0);

// Same as the first-slot tab, with the roles of the two codes swapped.
if(isRightSide)
{
applyCheckedState(rightSecondOption);
applyEnabledState(rightFirstOption);
}
else
{
applyCheckedState(leftSecondOption);
applyEnabledState(leftFirstOption);
}
}

private void onOptionFClicked(View view)
{
binding.textNine.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_select, 0, 0, 0);

binding.textFour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

binding.textTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

binding.textFive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

// Each option handler redraws the icons and stores its code: textNine 1, textFour 2, textTwo 3,
// textFive 0. The greyed option is not recomputed here; that happens only when a tab is chosen or
// the view is built.
saveSelection(1);
}

private void onOptionAClicked(View view)
{
binding.textNine.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

binding.textFour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_select, 0, 0, 0);

binding.textTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

binding.textFive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

saveSelection(2);
}

private void onOptionYClicked(View view)
{
binding.textNine.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

binding.textFour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

binding.textTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_select, 0, 0, 0);

binding.textFive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

saveSelection(3);
}

private void onOptionBClicked(View view)
{
binding.textNine.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

binding.textFour.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

binding.textTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_none_select, 0, 0, 0);

binding.textFive.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_select, 0, 0, 0);

saveSelection(0);
}

private void saveSelection(int optionId)
{
// Writes the code into one of the four fields, chosen first by isRightSide and then by isFirst.
// The value stays in memory until save writes it out.
if(isRightSide)
{
if(isFirst)
{
rightFirstOption = optionId;
}
else
{
rightSecondOption = optionId;
}
}
else
{
if(isFirst)
{
leftFirstOption = optionId;
}
else
{
leftSecondOption = optionId;
}
}
}

@Override
protected void initViews(View view, Bundle state)
{
// Restored state comes before preferences, so choices not yet saved survive recreation. A missing
// key reads back as false or 0.
if(state != null)
{
isFirst = state.getBoolean("KEY_IS_FIRST");
isRightSide = state.getBoolean("KEY_IS_RIGHT");

rightFirstOption = state.getInt("RIGHT_FIRST");
rightSecondOption = state.getInt("RIGHT_SECOND");
leftFirstOption = state.getInt("LEFT_FIRST");
leftSecondOption = state.getInt("LEFT_SECOND");
}
else
{
// Preference defaults are right 1 and 3, left 0 and 2, so the two slots of a side start on
// different options.
rightFirstOption = PreferenceStore.getInstance(requireContext()).getInt(AppConstants.keyRightFirst, 1);
rightSecondOption = PreferenceStore.getInstance(requireContext()).getInt(AppConstants.keyRightSecond, 3);
leftFirstOption = PreferenceStore.getInstance(requireContext()).getInt(AppConstants.keyLeftFirst, 0);
leftSecondOption = PreferenceStore.getInstance(requireContext()).getInt(AppConstants.keyLeftSecond, 2);
}

// Sets the heading for the side, then draws the same tab, radio and greyed state that the tab
// handlers produce.
if(isRightSide)
{
binding.textCancel.setText(getString(R.string.use_swipe_right_for));

if(isFirst)
{
binding.textThree.setBackgroundResource(R.drawable.custom_background_use_swipe);
binding.textSeven.setBackgroundResource(0);

applyCheckedState(rightFirstOption);
applyEnabledState(rightSecondOption);
}
else
{
binding.textSeven.setBackgroundResource(R.drawable.custom_background_use_swipe);
binding.textThree.setBackgroundResource(0);

applyCheckedState(rightSecondOption);
applyEnabledState(rightFirstOption);
}
}
else
{
binding.textCancel.setText(getString(R.string.use_swipe_left_for));

if(isFirst)
{
binding.textThree.setBackgroundResource(R.drawable.custom_background_use_swipe);
binding.textSeven.setBackgroundResource(0);

applyCheckedState(leftFirstOption);
applyEnabledState(leftSecondOption);
}
else
{

binding.textSeven.setBackgroundResource(R.drawable.custom_background_use_swipe);
binding.textThree.setBackgroundResource(0);

applyCheckedState(leftSecondOption);
applyEnabledState(leftFirstOption);
}
}

bindOptionClicks();
}

@Override
public void onDismiss(DialogInterface dialog)
{
super.onDismiss(dialog);
// Resets only the tab, so a later showing starts on the first slot. The side and the four codes
// are kept.
isFirst = true;
}

@Override
public void onSaveInstanceState(Bundle outState)
{
super.onSaveInstanceState(outState);
// These key names must match the ones initViews reads back.
outState.putInt("RIGHT_FIRST", rightFirstOption);
outState.putInt("RIGHT_SECOND", rightSecondOption);

outState.putInt("LEFT_FIRST", leftFirstOption);
outState.putInt("LEFT_SECOND", leftSecondOption);

outState.putBoolean("KEY_IS_RIGHT", isRightSide);
outState.putBoolean("KEY_IS_FIRST", isFirst);
}

private void onCloseClicked(View view)
{
// Closes without writing preferences or posting an event.
dismiss();
}

@Override
public int getLayoutId()
{
return R.layout.dialog_use_swipe;
}

/**
 * @param isRightSide {@code true} to edit the right swipe actions, {@code false} for the left ones
 */
public void setRightSide(boolean isRightSide)
{
this.isRightSide = isRightSide;
}

@Override
protected void onViewReady(View view, Bundle state)
{
}
}
