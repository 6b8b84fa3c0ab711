// Stand-in for contacts-android (contacts.core.ContactsFactory): makes a Contacts over the Contacts provider of a context.
package contacts.core;

import android.content.Context;

public final class ContactsFactory {
    private ContactsFactory() {
    }

    public static Contacts create(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return () -> new Query(app.getContentResolver());
    }
}
