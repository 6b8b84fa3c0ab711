/*
 * Lists thirteen int constants, each a literal, in rising order that follows the names sorted as
 * text, from 2131427328 for abc_config_activityDefaultDur upward.
 */
package app.res;

public final class DimenIds {
	public static final int abc_config_activityDefaultDur = 2131427328;
	public static final int abc_config_activityShortDur = 2131427329;
	public static final int cancel_button_image_alpha = 2131427332;
	public static final int config_tooltipAnimTime = 2131427333;
	public static final int default_big_button_sub_text_size = 2131427334;
	public static final int default_big_button_text_size = 2131427335;
	public static final int default_blur_radius = 2131427336;
	public static final int default_downsample_factor = 2131427337;
	public static final int default_left_button_text_size = 2131427338;
	public static final int default_right_button_text_size = 2131427339;
	public static final int default_small_button_text_size = 2131427340;
	public static final int default_title_text_size = 2131427341;
	/**
	 * The last entry jumps from 2131427341 to 2131427403, so values are not contiguous.
	 */
	public static final int status_bar_notification_info_maxnum = 2131427403;
}
