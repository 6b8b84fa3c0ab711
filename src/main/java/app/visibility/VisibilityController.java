package app.visibility;

/**
 * Something that can be shown or hidden.
 */
public interface VisibilityController {

    /**
     * Whether this can be shown.
     */
    boolean canShow();

    /**
     * Show this.
     */
    void show();

    /**
     * Hide this.
     */
    void hide();

    /**
     * Whether this is visible.
     */
    boolean isVisible();

}
