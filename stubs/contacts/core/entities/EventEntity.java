// Stand-in for contacts-android (contacts.core.entities.EventEntity): the kinds of events with their ContactsContract type values.
package contacts.core.entities;

public interface EventEntity {
    enum Type {
        CUSTOM(0), ANNIVERSARY(1), OTHER(2), BIRTHDAY(3);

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
