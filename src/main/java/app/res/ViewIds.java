/*
 * Holds int constants in one final class, each a fixed value that code can use to look up a view
 * or pass as an id. Every member is a public static final int with a literal value and no
 * behavior, so the class is a lookup table read by name. Values rise in the same order as the
 * names sorted character by character, with gaps between some runs.
 */
package app.res;

public final class ViewIds {
	/**
	 * These compile-time constants are copied into each class that reads them, so a changed value
	 * only takes effect in callers after they are recompiled.
	 */
	public static final int action_bar = 2131361843;

	public static final int action_bar_activity_content = 2131361844;

	public static final int action_bar_container = 2131361845;

	public static final int action_bar_root = 2131361846;

	public static final int action_bar_spinner = 2131361847;

	public static final int action_bar_subtitle = 2131361848;

	public static final int action_bar_title = 2131361849;

	public static final int action_container = 2131361850;

	public static final int action_context_bar = 2131361851;

	public static final int action_divider = 2131361852;

	public static final int action_image = 2131361853;

	public static final int action_menu_divider = 2131361854;

	public static final int action_menu_presenter = 2131361855;

	public static final int action_mode_bar = 2131361856;

	public static final int action_mode_bar_stub = 2131361857;

	public static final int action_mode_close_button = 2131361858;

	public static final int action_text = 2131361859;

	public static final int actions = 2131361860;

	public static final int activity_chooser_view_content = 2131361861;

	/**
	 * Values jump from 2131361861 to 2131361871 before add, so neighboring entries do not always
	 * differ by one.
	 */
	public static final int add = 2131361871;

	public static final int alertTitle = 2131361875;

	public static final int async = 2131361888;

	public static final int blocking = 2131361901;

	public static final int blurview = 2131361903;

	public static final int bottom = 2131361904;

	/**
	 * Ordering is by character code, so buttonPanel sorts before button_0 because uppercase P
	 * comes before the underscore; that puts buttonPanel at 2131361919 and button_0 at 2131361920.
	 */
	public static final int buttonPanel = 2131361919;

	/**
	 * button_0 to button_9 run without gaps, so in this table button_k equals button_0 plus k, for
	 * example button_7 is 2131361920 + 7 = 2131361927; this follows from the listed values and is
	 * not enforced by the code.
	 */
	public static final int button_0 = 2131361920;

	public static final int button_1 = 2131361921;

	public static final int button_2 = 2131361922;

	public static final int button_3 = 2131361923;

	public static final int button_4 = 2131361924;

	public static final int button_5 = 2131361925;

	public static final int button_6 = 2131361926;

	public static final int button_7 = 2131361927;

	public static final int button_8 = 2131361928;

	public static final int button_9 = 2131361929;

	public static final int checkbox = 2131361945;

	public static final int chronometer = 2131361947;

	public static final int click_effect = 2131361959;

	/**
	 * A name that is a prefix of another sorts first, so content at 2131361970 precedes
	 * contentPanel at 2131361971.
	 */
	public static final int content = 2131361970;

	public static final int contentPanel = 2131361971;

	public static final int custom = 2131361979;

	public static final int customPanel = 2131361980;

	public static final int decor_content_parent = 2131361999;

	public static final int default_activity_button = 2131362000;

	public static final int edit_query = 2131362031;

	public static final int end = 2131362049;

	public static final int expand_activities_button = 2131362054;

	public static final int expanded_menu = 2131362055;

	public static final int forever = 2131362072;

	public static final int frame_layout = 2131362078;

	public static final int group_divider = 2131362094;

	public static final int home = 2131362101;

	public static final int icon = 2131362105;

	public static final int icon_group = 2131362107;

	public static final int image = 2131362194;

	public static final int indicator = 2131362246;

	public static final int info = 2131362247;

	public static final int italic = 2131362251;

	/**
	 * layout_123, layout_456 and layout_789 take three consecutive values, 2131362267 to
	 * 2131362269.
	 */
	public static final int layout_123 = 2131362267;

	public static final int layout_456 = 2131362268;

	public static final int layout_789 = 2131362269;

	public static final int left = 2131362289;

	public static final int left_button = 2131362291;

	/**
	 * line1 and line3 are adjacent values, 2131362296 and 2131362297, with no line2 between them,
	 * so the digit in a name does not give an offset.
	 */
	public static final int line1 = 2131362296;

	public static final int line3 = 2131362297;

	/**
	 * line_1 to line_4 are consecutive from 2131362298, so line_4 is 2131362298 + 3 = 2131362301.
	 */
	public static final int line_1 = 2131362298;

	public static final int line_2 = 2131362299;

	public static final int line_3 = 2131362300;

	public static final int line_4 = 2131362301;

	/**
	 * listMode sorts before list_item because M comes before the underscore in character order.
	 */
	public static final int listMode = 2131362310;

	public static final int list_item = 2131362312;

	public static final int message = 2131362360;

	public static final int multiply = 2131362397;

	public static final int none = 2131362415;

	public static final int normal = 2131362416;

	public static final int notification_background = 2131362418;

	public static final int notification_main_column = 2131362419;

	public static final int notification_main_column_container = 2131362420;

	public static final int parentPanel = 2131362432;

	public static final int progress_circular = 2131362446;

	public static final int progress_horizontal = 2131362447;

	public static final int radio = 2131362449;

	public static final int right = 2131362507;

	public static final int right_button = 2131362509;

	public static final int right_icon = 2131362510;

	public static final int right_side = 2131362511;

	public static final int screen = 2131362573;

	public static final int scrollIndicatorDown = 2131362575;

	public static final int scrollIndicatorUp = 2131362576;

	public static final int scrollView = 2131362577;

	public static final int search_badge = 2131362580;

	public static final int search_bar = 2131362581;

	public static final int search_button = 2131362583;

	public static final int search_close_btn = 2131362584;

	public static final int search_edit_frame = 2131362585;

	public static final int search_go_btn = 2131362586;

	public static final int search_mag_icon = 2131362587;

	public static final int search_plate = 2131362588;

	public static final int search_src_text = 2131362589;

	/**
	 * search_voice_btn jumps to 2131362603 after search_src_text at 2131362589, one of several
	 * gaps in the table.
	 */
	public static final int search_voice_btn = 2131362603;

	public static final int select_dialog_listview = 2131362607;

	public static final int selected = 2131362608;

	public static final int shortcut = 2131362616;

	public static final int spacer = 2131362635;

	public static final int split_action_bar = 2131362638;

	public static final int src_atop = 2131362643;

	public static final int src_in = 2131362644;

	public static final int src_over = 2131362645;

	public static final int start = 2131362647;

	public static final int sub_text = 2131362657;

	public static final int submenuarrow = 2131362658;

	public static final int submit_area = 2131362659;

	public static final int tabMode = 2131362668;

	public static final int tag_transition_group = 2131362680;

	public static final int tag_unhandled_key_event_manager = 2131362681;

	public static final int tag_unhandled_key_listeners = 2131362682;

	/**
	 * text, text2 and textSpacerNoButtons follow prefix-first and digit-before-letter order, at
	 * 2131362685, 2131362686 and 2131362688.
	 */
	public static final int text = 2131362685;

	public static final int text2 = 2131362686;

	public static final int textSpacerNoButtons = 2131362688;

	public static final int textSpacerNoTitle = 2131362689;

	public static final int time = 2131362704;

	/**
	 * title, titleDividerNoCustom and title_template are consecutive, the uppercase D again
	 * sorting before the underscore.
	 */
	public static final int title = 2131362705;

	public static final int titleDividerNoCustom = 2131362706;

	public static final int title_template = 2131362707;

	public static final int top = 2131362710;

	public static final int topPanel = 2131362711;

	/**
	 * Values jump from 2131362711 for topPanel to 2131362883 for uniform, the largest gap in this
	 * table.
	 */
	public static final int uniform = 2131362883;

	public static final int unselected = 2131362885;

	public static final int up = 2131362886;

	/**
	 * wrap_content holds the highest value, 2131362947.
	 */
	public static final int wrap_content = 2131362947;
}
