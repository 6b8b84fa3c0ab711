package app.util;

public class InstanceHolder {

    // No instance is ever provided.
    public static InstanceHolder getInstance() {
        // Callers always get null and must check for it before use.
        return null;
    }

}
