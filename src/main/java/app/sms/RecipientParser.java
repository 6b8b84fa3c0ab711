package app.sms;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the recipient_ids of a conversation ("3 7") into addresses, using the provider's
 * canonical-addresses table read by prepare.
 */
public class RecipientParser {
    private static final Map<String, String> addresses = new HashMap<>();

    public static class RecipientInfo {
        public final String id;
        public final String address;

        public RecipientInfo(String id, String address) {
            this.id = id;
            this.address = address;
        }
    }

    /**
     * Reloads the id-to-address table. An unreadable table leaves it empty.
     */
    public static synchronized void prepare(Context context) {
        addresses.clear();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://mms-sms/canonical-addresses"),
                    new String[]{"_id", "address"}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    addresses.put(cursor.getString(0), cursor.getString(1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * One entry per id found in the table, in the order of the ids.
     */
    public static synchronized List<RecipientInfo> parse(String recipientIds) {
        List<RecipientInfo> recipients = new ArrayList<>();
        if (recipientIds == null) return recipients;
        for (String id : recipientIds.trim().split(" +")) {
            String address = addresses.get(id);
            if (address != null) {
                recipients.add(new RecipientInfo(id, address));
            }
        }
        return recipients;
    }
}
