package app.contacts3;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Text for times: message dates and times, and play positions.
 */
public class AddressFormatter {

    /** A position in milliseconds as minutes and seconds, e.g. "01:05". */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A position in milliseconds as ffmpeg's HH:MM:SS.mmm. */
    public static String formatFfmpegTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", seconds / 3600, (seconds / 60) % 60, seconds % 60, millis % 1000);
    }

    /** The time of day in the user's 12 or 24 hour form. */
    public static String formatTime(long date) {
        return java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(new Date(date));
    }

    /**
     * A message date as a list shows it: the time for today, "Yesterday" for yesterday, the day
     * name within the last week, else the short date.
     */
    public static String formatDate(Context context, long date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(date);
        if (isSameDay(now, then)) {
            return DateFormat.getTimeFormat(context).format(new Date(date));
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(yesterday, then)) {
            return android.text.format.DateUtils.getRelativeTimeSpanString(date, now.getTimeInMillis(),
                    android.text.format.DateUtils.DAY_IN_MILLIS).toString();
        }
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_YEAR, -6);
        if (then.after(weekAgo)) {
            return android.text.format.DateUtils.formatDateTime(context, date, android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY);
        }
        return DateFormat.getDateFormat(context).format(new Date(date));
    }

    /** True when both dates fall on the same day. */
    public static boolean isSameGroup(long date, long otherDate) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(date);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(otherDate);
        return isSameDay(first, second);
    }

    private static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
