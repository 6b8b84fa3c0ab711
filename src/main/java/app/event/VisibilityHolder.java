/*
 * Holds one boolean; the field is public, so it can also be read or changed directly.
 */
package app.event;

public class VisibilityHolder {
    public boolean enabled;

    public VisibilityHolder(boolean enabled){
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
