package app.base;

/**
 * What every screen offers its presenter: short messages to the user.
 */
public interface BaseView {
    void showToast(String message);

    void showToastResource(int message);

    void showSnackbar(String message);
}
