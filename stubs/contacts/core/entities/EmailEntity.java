// Stand-in for contacts-android (contacts.core.entities.EmailEntity): the kinds of email addresses with their ContactsContract type values.
package contacts.core.entities;

public interface EmailEntity {
    enum Type {
        CUSTOM(0), HOME(1), WORK(2), OTHER(3), MOBILE(4);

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
