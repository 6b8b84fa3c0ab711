// Stand-in for contacts-android (contacts.core.entities.Phone): one phone number row of a raw contact.
package contacts.core.entities;

public class Phone implements PhoneEntity {
    private final String number;
    private final PhoneEntity.Type type;
    private final String label;

    public Phone(String number, PhoneEntity.Type type, String label) {
        this.number = number;
        this.type = type;
        this.label = label;
    }

    public String getNumber() {
        return number;
    }

    public PhoneEntity.Type getType() {
        return type;
    }

    /** The user's own label when the type is CUSTOM. */
    public String getLabel() {
        return label;
    }
}
