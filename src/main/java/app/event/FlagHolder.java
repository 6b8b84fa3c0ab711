/*
 * Holds one boolean flag, set only by the constructor.
 */
package app.event;

public class FlagHolder {
    private boolean flag;

    public FlagHolder(boolean flag){
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
