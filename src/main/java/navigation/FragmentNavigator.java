package navigation;

import androidx.fragment.app.FragmentManager;

/**
 * Keeps the fragment manager of the current host activity, which sets it on creation.
 */
public class FragmentNavigator {
    private static final FragmentNavigator INSTANCE = new FragmentNavigator();
    private FragmentManager fragmentManager;

    public static FragmentNavigator getInstance() {
        return INSTANCE;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
