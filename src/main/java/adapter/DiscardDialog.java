package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fontsettings.FontColorFragment;
import app.fontsettings.FontSizeFragment;

/**
 * The three pages of the font screen: position 0 the font families, 1 the font sizes, 2 the text
 * colors.
 */
public class DiscardDialog extends FragmentStateAdapter {
  private FontSizeFragment familyFragment;
  private FontSizeFragment sizeFragment;
  private FontColorFragment colorFragment;

  public DiscardDialog(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
    super(fragmentManager, lifecycle);
  }

  /**
   * Each call makes a new fragment, as the pager asks again for a page whose fragment it dropped.
   */
  @NonNull @Override public Fragment createFragment(int position) {
    if (position == 0) {
      familyFragment = new FontSizeFragment().createWithType(1);
      return familyFragment;
    } else if (position == 1) {
      sizeFragment = new FontSizeFragment().createWithType(2);
      return sizeFragment;
    } else {
      colorFragment = new FontColorFragment();
      return colorFragment;
    }
  }

  @Override public int getItemCount() {
    return 3;
  }
}
