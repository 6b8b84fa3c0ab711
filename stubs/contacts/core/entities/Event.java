// Stand-in for contacts-android (contacts.core.entities.Event): one event row (birthday, anniversary ...) of a raw contact.
package contacts.core.entities;

public class Event implements EventEntity {
    private final EventDate date;
    private final EventEntity.Type type;
    private final String label;

    public Event(EventDate date, EventEntity.Type type, String label) {
        this.date = date;
        this.type = type;
        this.label = label;
    }

    public EventDate getDate() {
        return date;
    }

    public EventEntity.Type getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }
}
