// Stand-in for contacts-android (contacts.core.entities.Email): one email row of a raw contact.
package contacts.core.entities;

/**
 * Unlike the library's Email, this stub carries no row or contact ids.
 */
public class Email implements EmailEntity {
    private final String address;
    private final EmailEntity.Type type;
    private final String label;

    public Email(String address, EmailEntity.Type type, String label) {
        this.address = address;
        this.type = type;
        this.label = label;
    }

    public String getAddress() {
        return address;
    }

    public EmailEntity.Type getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }
}
