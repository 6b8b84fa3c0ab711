/*
 * Pairs a text with an on/off flag, both set at construction and read back unchanged.
 */
package app.event;

public class TextFlag {
    private String text;
    private boolean enabled;

    public TextFlag(String text, boolean enabled){
        this.text = text;
        this.enabled = enabled;
    }
    public String getText() {
        return text;
    }

    public boolean getEnabled(){
        return enabled;
    }
}
