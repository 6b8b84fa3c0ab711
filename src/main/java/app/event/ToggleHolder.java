/*
 * Holds one boolean enabled state, set only by the constructor.
 */
package app.event;

public class ToggleHolder {
    private boolean enabled;

    public ToggleHolder(boolean enabled){
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
