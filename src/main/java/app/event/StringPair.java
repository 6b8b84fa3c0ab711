/*
 * Holds two strings, set at construction and read back through getFirst and getSecond.
 */
package app.event;

public class StringPair {
    private String first;
    private String second;

    public StringPair(String first, String second){
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
