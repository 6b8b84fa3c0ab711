/*
 * Holds named int constants in one final class, each a fixed value that other code can pass
 * wherever a color identifier is expected. There are no methods and no state: every member is a
 * public static final int with a literal value, so the class is a plain lookup table read by name.
 * Values rise in the same order as the field names sorted character by character, and names ending
 * in _dark and _light come in adjacent pairs.
 */
package app.res;

/**
 * Every field is a constant literal, so Java copies each value into the code that reads it at
 * compile time; after a value changes here, each class that uses it must be recompiled or it keeps
 * the old number.
 */
public final class ColorIds {
	/**
	 * Entries are listed in ascending value order, which matches sorting the names as text;
	 * keeping a new entry in that position makes a repeated value easy to spot.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 2131099650;
	public static final int abc_background_cache_hint_selector_material_light = 2131099651;
	public static final int abc_btn_colored_borderless_text_material = 2131099652;
	public static final int abc_btn_colored_text_material = 2131099653;
	public static final int abc_color_highlight_material = 2131099654;
	/**
	 * Values skip here, from 2131099654 to 2131099657, so ids are not contiguous and one cannot be
	 * reached from its neighbor by adding one across the whole table.
	 */
	public static final int abc_hint_foreground_material_dark = 2131099657;
	public static final int abc_hint_foreground_material_light = 2131099658;
	public static final int abc_primary_text_disable_only_material_dark = 2131099659;
	public static final int abc_primary_text_disable_only_material_light = 2131099660;
	public static final int abc_primary_text_material_dark = 2131099661;
	public static final int abc_primary_text_material_light = 2131099662;
	public static final int abc_search_url_text = 2131099663;
	public static final int abc_search_url_text_normal = 2131099664;
	public static final int abc_search_url_text_pressed = 2131099665;
	public static final int abc_search_url_text_selected = 2131099666;
	public static final int abc_secondary_text_material_dark = 2131099667;
	public static final int abc_secondary_text_material_light = 2131099668;
	public static final int abc_tint_btn_checkable = 2131099669;
	public static final int abc_tint_default = 2131099670;
	public static final int abc_tint_edittext = 2131099671;
	public static final int abc_tint_seek_thumb = 2131099672;
	public static final int abc_tint_spinner = 2131099673;
	public static final int abc_tint_switch_track = 2131099674;
	/**
	 * In each _dark/_light pair the light value is the dark value plus one, for example 2131099675
	 * and 2131099676 here; this holds for the listed values only, and nothing in the code enforces
	 * it.
	 */
	public static final int accent_material_dark = 2131099675;
	public static final int accent_material_light = 2131099676;
	public static final int background_floating_material_dark = 2131099679;
	public static final int background_floating_material_light = 2131099680;
	public static final int background_material_dark = 2131099681;
	public static final int background_material_light = 2131099682;
	public static final int bright_foreground_disabled_material_dark = 2131099685;
	public static final int bright_foreground_disabled_material_light = 2131099686;
	public static final int bright_foreground_inverse_material_dark = 2131099687;
	public static final int bright_foreground_inverse_material_light = 2131099688;
	public static final int bright_foreground_material_dark = 2131099689;
	public static final int bright_foreground_material_light = 2131099690;
	public static final int button_material_dark = 2131099695;
	public static final int button_material_light = 2131099696;
	/**
	 * The default_ group runs from 2131099774 to 2131099782 with no gaps, one value per name.
	 */
	public static final int default_big_button_sub_text_color = 2131099774;
	public static final int default_big_button_text_color = 2131099775;
	public static final int default_button_press = 2131099776;
	public static final int default_indicator = 2131099777;
	public static final int default_left_button_text_color = 2131099778;
	public static final int default_overlay_color = 2131099779;
	public static final int default_right_button_text_color = 2131099780;
	public static final int default_small_button_text_color = 2131099781;
	public static final int default_title_text_color = 2131099782;
	public static final int dim_foreground_disabled_material_dark = 2131099821;
	public static final int dim_foreground_disabled_material_light = 2131099822;
	public static final int dim_foreground_material_dark = 2131099823;
	public static final int dim_foreground_material_light = 2131099824;
	public static final int error_color_material_dark = 2131099825;
	public static final int error_color_material_light = 2131099826;
	public static final int foreground_material_dark = 2131099827;
	public static final int foreground_material_light = 2131099828;
	public static final int highlighted_text_material_dark = 2131099841;
	public static final int highlighted_text_material_light = 2131099842;
	/**
	 * The largest jump in the table comes just before this entry, from 2131099842 to 2131100258.
	 */
	public static final int material_blue_grey_800 = 2131100258;
	public static final int material_blue_grey_900 = 2131100259;
	public static final int material_blue_grey_950 = 2131100260;
	public static final int material_deep_teal_200 = 2131100262;
	public static final int material_deep_teal_500 = 2131100263;
	/**
	 * Names sort as text, not as numbers, so material_grey_50 gets 2131100332, after
	 * material_grey_300 at 2131100331 and before material_grey_600 at 2131100333.
	 */
	public static final int material_grey_100 = 2131100330;
	public static final int material_grey_300 = 2131100331;
	public static final int material_grey_50 = 2131100332;
	public static final int material_grey_600 = 2131100333;
	public static final int material_grey_800 = 2131100334;
	public static final int material_grey_850 = 2131100335;
	public static final int material_grey_900 = 2131100336;
	/**
	 * Another gap follows the material_ block, from 2131100336 to 2131100469.
	 */
	public static final int notification_action_color_filter = 2131100469;
	public static final int notification_icon_bg_color = 2131100470;
	public static final int primary_dark_material_dark = 2131100471;
	public static final int primary_dark_material_light = 2131100472;
	public static final int primary_material_dark = 2131100473;
	public static final int primary_material_light = 2131100474;
	public static final int primary_text_default_material_dark = 2131100475;
	public static final int primary_text_default_material_light = 2131100476;
	public static final int primary_text_disabled_material_dark = 2131100477;
	public static final int primary_text_disabled_material_light = 2131100478;
	public static final int ripple_material_dark = 2131100483;
	public static final int ripple_material_light = 2131100484;
	public static final int secondary_text_default_material_dark = 2131100485;
	public static final int secondary_text_default_material_light = 2131100486;
	public static final int secondary_text_disabled_material_dark = 2131100487;
	public static final int secondary_text_disabled_material_light = 2131100488;
	public static final int switch_thumb_disabled_material_dark = 2131100489;
	public static final int switch_thumb_disabled_material_light = 2131100490;
	public static final int switch_thumb_material_dark = 2131100491;
	public static final int switch_thumb_material_light = 2131100492;
	public static final int switch_thumb_normal_material_dark = 2131100493;
	public static final int switch_thumb_normal_material_light = 2131100494;
	/**
	 * The table ends here at 2131100498, the highest value listed.
	 */
	public static final int tooltip_background_dark = 2131100497;
	public static final int tooltip_background_light = 2131100498;
}
