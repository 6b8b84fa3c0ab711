// Stand-in for contacts-android (contacts.core.entities.PhoneEntity): the kinds of phone numbers with their ContactsContract type values.
package contacts.core.entities;

public interface PhoneEntity {
    enum Type {
        CUSTOM(0), HOME(1), MOBILE(2), WORK(3), FAX_WORK(4), FAX_HOME(5), PAGER(6), OTHER(7), CALLBACK(8), CAR(9),
        COMPANY_MAIN(10), ISDN(11), MAIN(12), OTHER_FAX(13), RADIO(14), TELEX(15), TTY_TDD(16), WORK_MOBILE(17),
        WORK_PAGER(18), ASSISTANT(19), MMS(20);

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
