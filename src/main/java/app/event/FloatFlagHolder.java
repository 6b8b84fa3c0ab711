/*
 * Carries a float value together with an on/off flag, both set at construction and read back
 * unchanged.
 */
package app.event;

public class FloatFlagHolder {
    private float value;
    private boolean enabled;

    public FloatFlagHolder(float value, boolean enabled){
        this.value = value;
        this.enabled = enabled;
    }

    public float getValue() {
        return value;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
