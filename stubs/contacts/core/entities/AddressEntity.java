// Stand-in for contacts-android (contacts.core.entities.AddressEntity): the kinds of postal addresses with their ContactsContract type values.
package contacts.core.entities;

public interface AddressEntity {
    enum Type {
        CUSTOM(0), HOME(1), WORK(2), OTHER(3);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** null for a value ContactsContract does not define. */
        public static Type fromValue(int value) {
            for (Type type : values()) {
                if (type.value == value) return type;
            }
            return null;
        }
    }
}
