/*
 * Holds one boolean active state, set only by the constructor.
 */
package app.event;

public class ActiveHolder {
    private boolean active;

    public ActiveHolder(boolean active){
        this.active = active;
    }

    public boolean getActive() {
        return active;
    }
}
