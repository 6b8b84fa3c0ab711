/*
 * Supplies the pages of a ViewPager2. Position 0 gets a BubbleColorFragment and every other
 * position gets an OtherPickerFragment. Each fragment is created on first request and kept in a
 * field, so later calls for the same position return the same instance.
 */
package app.colorpicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.bubble.OtherPickerFragment;
import bubble2.BubbleColorFragment;

public class TabPagerAdapter extends FragmentStateAdapter {
  private BubbleColorFragment colorFragment;
  private OtherPickerFragment otherFragment;

  public TabPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
    super(fragmentManager, lifecycle);
  }

  @NonNull @Override public Fragment createFragment(int position) {
    if (position == 0) {
      if (colorFragment == null) {
        colorFragment = new BubbleColorFragment();
      }
      return colorFragment;
    } else {
      if (otherFragment == null) {
        otherFragment = new OtherPickerFragment();
      }
      return otherFragment;
    }
  }

  @Override public int getItemCount() {
    // The count is fixed, so only positions 0 and 1 are ever requested.
    return 2;
  }
}
