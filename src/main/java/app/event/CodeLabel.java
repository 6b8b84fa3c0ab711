/*
 * Pairs an integer code with a text label, both set at construction and read back unchanged.
 */
package app.event;

public class CodeLabel {
    private int code;
    private String label;

    public CodeLabel(int code, String label){
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel(){
        return label;
    }
}
