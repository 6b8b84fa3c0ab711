package app.contacts3;

import android.content.Context;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Lists for the day, month and year pickers of a contact's date, with month names of the default
 * locale.
 */
public class DateUtils {

    private static final int FIRST_YEAR = 1900;

    private static String[] monthNames() {
        return Arrays.copyOf(new DateFormatSymbols(Locale.getDefault()).getMonths(), 12);
    }

    /** The twelve month names, January first. */
    public static ArrayList<String> getMonths(Context context) {
        return new ArrayList<>(Arrays.asList(monthNames()));
    }

    /** 1 for the first month name, 12 for the last, 0 for an unknown name. */
    public static int getMonthNumber(Context context, String month) {
        return Arrays.asList(monthNames()).indexOf(month) + 1;
    }

    /**
     * "1" up to the number of days of the month in that year. An unknown month has 31 days and a
     * year that is not a number counts as a leap year.
     */
    public static ArrayList<String> getDays(String month, String year) {
        int monthIndex = Arrays.asList(monthNames()).indexOf(month);
        int days = 31;
        if (monthIndex >= 0) {
            int yearNumber;
            try {
                yearNumber = Integer.parseInt(year);
            } catch (NumberFormatException e) {
                yearNumber = 2000;
            }
            days = new GregorianCalendar(yearNumber, monthIndex, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /** The years from this one back to 1900. */
    public static ArrayList<String> getYears() {
        ArrayList<String> list = new ArrayList<>();
        for (int y = Calendar.getInstance().get(Calendar.YEAR); y >= FIRST_YEAR; y--) {
            list.add(String.valueOf(y));
        }
        return list;
    }

    /** True when the text is a real date written day/month/year. */
    public static boolean isValidDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("d/M/yyyy", Locale.US);
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
