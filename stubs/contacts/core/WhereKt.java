// Stand-in for contacts-android (contacts.core.WhereKt): builds query conditions.
package contacts.core;

public final class WhereKt {
    private WhereKt() {
    }

    public static Where equalTo(ContactsField field, Object value) {
        return new Where(field.columnName + " = ?", new String[]{String.valueOf(value)});
    }
}
