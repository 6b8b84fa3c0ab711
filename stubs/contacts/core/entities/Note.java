// Stand-in for contacts-android (contacts.core.entities.Note): the note row of a raw contact.
package contacts.core.entities;

public class Note {
    private final String note;

    public Note(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }
}
