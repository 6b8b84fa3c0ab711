/*
 * Holds fixed integer resource ids for compat notification text appearances and widget styles as
 * public constants.
 */
package compat;

public final class CompatResourceIds {
    public static final int TextAppearance_Compat_Notification = 2131952075;
    public static final int TextAppearance_Compat_Notification_Info = 2131952076;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131952077;
    public static final int TextAppearance_Compat_Notification_Time = 2131952078;
    public static final int TextAppearance_Compat_Notification_Title = 2131952079;
    public static final int Widget_Compat_NotificationActionContainer = 2131952451;
    public static final int Widget_Compat_NotificationActionText = 2131952452;
    /**
     * This constant gets its value in the static block, not at its declaration. So it is not a
     * compile-time constant, and classes that use it read it at run time instead of copying the
     * number.
     */
    public static final int Widget_Support_CoordinatorLayout;

    static {
        Widget_Support_CoordinatorLayout = 2131952751;
    }
}
