/*
 * Holds the ViewPager2 styleable attribute array and its orientation index.
 */
package app.styles;

public final class ViewPager2Attrs {

  public static final int[] ViewPager2 = { 0x010100c4 };
  /**
   * @attr name android:orientation
   */
  public static final int ViewPager2_android_orientation = 0;
}
