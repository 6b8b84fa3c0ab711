// Stand-in for contacts-android (contacts.core.entities.Contact): a contact of the Contacts provider with its raw contacts.
package contacts.core.entities;

import android.net.Uri;

import java.util.List;

/**
 * This Contact carries four values, while the library's Contact exposes many more properties.
 */
public class Contact {
    private final long id;
    private final String displayNamePrimary;
    private final Uri photoUri;
    private final List<RawContact> rawContacts;

    public Contact(long id, String displayNamePrimary, Uri photoUri, List<RawContact> rawContacts) {
        this.id = id;
        this.displayNamePrimary = displayNamePrimary;
        this.photoUri = photoUri;
        this.rawContacts = rawContacts;
    }

    public long getId() {
        return id;
    }

    public String getDisplayNamePrimary() {
        return displayNamePrimary;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public List<RawContact> getRawContacts() {
        return rawContacts;
    }

}
