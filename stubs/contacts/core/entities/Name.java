// Stand-in for contacts-android (contacts.core.entities.Name): the structured name row of a raw contact.
package contacts.core.entities;

/**
 * This Name lacks the library's middle name, prefix and suffix.
 */
public class Name {
    private final String displayName;
    private final String givenName;
    private final String familyName;

    public Name(String displayName, String givenName, String familyName) {
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }
}
