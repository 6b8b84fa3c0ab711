/*
 * Enum of NUMBER and TEXT, each holding a private int code, 0 and 1.
 */
package app.res;

public enum ValueType {
    NUMBER(0),
    TEXT(1);

    private int value;

    ValueType(int value) {
        this.value = value;
    }
}
