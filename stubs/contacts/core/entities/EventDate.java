// Stand-in for contacts-android (contacts.core.entities.EventDate): an event's date; the year may be absent.
package contacts.core.entities;

public class EventDate {
    private final Integer year;
    private final int month;
    private final int dayOfMonth;

    /** month is 0-based (0 = January), as in Calendar. */
    public EventDate(Integer year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    /** ContactsContract's forms: "yyyy-MM-dd" and, without a year, "--MM-dd"; null for anything else. */
    public static EventDate parse(String value) {
        if (value == null) return null;
        try {
            if (value.startsWith("--") && value.length() >= 7) {
                return new EventDate(null, Integer.parseInt(value.substring(2, 4)) - 1, Integer.parseInt(value.substring(5, 7)));
            }
            if (value.length() >= 10 && value.charAt(4) == '-' && value.charAt(7) == '-') {
                return new EventDate(Integer.parseInt(value.substring(0, 4)),
                        Integer.parseInt(value.substring(5, 7)) - 1, Integer.parseInt(value.substring(8, 10)));
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    public Integer getYear() {
        return year;
    }

    public boolean isYearSet() {
        return year != null;
    }

    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }
}
