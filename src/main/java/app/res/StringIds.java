/*
 * Two int constants with consecutive values for the default_big_button_ text entries.
 */
package app.res;

public final class StringIds {
	public static final int default_big_button_sub_text = 2130903050;
	public static final int default_big_button_text = 2130903051;
}
