// Stand-in for contacts-android (contacts.core.Where): a condition of a query, as a provider selection.
package contacts.core;

public final class Where {
    final String selection;
    final String[] selectionArgs;

    Where(String selection, String[] selectionArgs) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }
}
