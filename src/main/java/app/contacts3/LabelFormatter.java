package app.contacts3;

import android.content.Context;
import android.provider.ContactsContract;

/**
 * Text for the label of a contact's phone, email, address or date, from its type number. A label
 * that is not a number is the user's own and is returned as it is.
 */
public class LabelFormatter {

    public static String formatPhoneLabel(Context context, String type) {
        try {
            return ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(), Integer.parseInt(type), type).toString();
        } catch (NumberFormatException e) {
            return type;
        }
    }

    /** For emails and addresses. */
    public static String formatLabel(Context context, String type) {
        try {
            return ContactsContract.CommonDataKinds.Email.getTypeLabel(context.getResources(), Integer.parseInt(type), type).toString();
        } catch (NumberFormatException e) {
            return type;
        }
    }

    public static String formatDateLabel(Context context, String type) {
        try {
            return context.getString(ContactsContract.CommonDataKinds.Event.getTypeResource(Integer.parseInt(type)));
        } catch (NumberFormatException e) {
            return type;
        }
    }
}
