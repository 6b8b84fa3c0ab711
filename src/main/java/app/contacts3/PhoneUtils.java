package app.contacts3;

import android.content.Context;
import android.database.Cursor;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;

import contacts.core.entities.Phone;

/**
 * Phone number checks and comparisons.
 */
public class PhoneUtils {

    /** True when both are the same number, whatever the formatting. */
    public static boolean isSameNumber(String number, String otherNumber) {
        if (number == null || otherNumber == null) return false;
        return PhoneNumberUtils.compare(number, otherNumber);
    }

    /** True when the text has the form of a phone number. */
    public static boolean isPhoneNumber(String text) {
        return text != null && Patterns.PHONE.matcher(text).matches();
    }

    /** True when the text has a letter, as a sender name like "BANK" has. */
    public static boolean containsLetters(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); i++) {
            if (Character.isLetter(text.charAt(i))) return true;
        }
        return false;
    }

    /** The number in E.164 form for the ISO country; null when it cannot be formatted. */
    public static String formatNumberToE164(String number, String countryIso) {
        return PhoneNumberUtils.formatNumberToE164(number, countryIso);
    }

    /**
     * Sorts the phones in place, the number of the latest SMS first; numbers without messages keep
     * their order after those.
     */
    public static void sortByRecency(Context context, List<Phone> phones) {
        if (phones.size() < 2) return;
        List<String> recent = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(Telephony.Sms.CONTENT_URI,
                new String[]{Telephony.Sms.ADDRESS}, null, null, Telephony.Sms.DATE + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    recent.add(cursor.getString(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        List<Phone> sorted = new ArrayList<>(phones);
        sorted.sort((a, b) -> Integer.compare(rank(recent, a.getNumber()), rank(recent, b.getNumber())));
        phones.clear();
        phones.addAll(sorted);
    }

    private static int rank(List<String> recent, String number) {
        for (int i = 0; i < recent.size(); i++) {
            if (isSameNumber(recent.get(i), number)) return i;
        }
        return Integer.MAX_VALUE;
    }
}
