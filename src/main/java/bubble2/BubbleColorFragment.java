/*
 * Lets the user pick bubble and text colors for the left and right message bubbles, and shows the
 * current choice in a preview. Two tab rows choose which side (leftSide) and which kind of color
 * (bubbleMode) is being edited. Together the two flags select one of four stored colors, which
 * applyPreviewColor draws. Each color that arrives on AppController.colorEvent overwrites the
 * selected slot and is forwarded to the activity presenter's themeEvent as a BubbleDefault.
 */
package bubble2;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import app.base.BaseFragment;
import bubble.BubbleDefault;
import app.binding.ColorTabsBinding;
import logging.AppLogger;
import app.sms.ThemeManager;

public class BubbleColorFragment extends BaseFragment<ColorTabsBinding> {

    /**
     * The saved pair holds the inbox and sent text colors and is used when bubbleMode is false;
     * the default pair holds the bubble colors and is used when bubbleMode is true.
     */
    private int savedLeftColor;
    private int savedRightColor;
    private int defaultLeftColor;
    private int defaultRightColor;
    /**
     * Both flags start true, matching the first tab of each row, so the first preview shows the
     * left bubble color.
     */
    private boolean leftSide = true;
    private boolean bubbleMode = true;

    /**
     * Null values are ignored, and the value must be an Integer for the casts. The flags pick the
     * slot: for example, the right tab plus the text tab (leftSide false, bubbleMode false) writes
     * savedRightColor. The presenter receives the same number, parsed back from its string form,
     * together with both flags. The hosting activity must be a MainActivity for the cast to
     * succeed.
     */
    private void onColorChanged(Object value) {
        if (value != null) {
            if (leftSide) {
                if (bubbleMode) defaultLeftColor = (int) value;
                else savedLeftColor = (int) value;
            } else {
                if (bubbleMode) defaultRightColor = (int) value;
                else savedRightColor = (int) value;
            }

            ((MainActivity) requireActivity()).getPresenter().themeEvent.postValue(new BubbleDefault(leftSide, bubbleMode, Integer.parseInt(value.toString())));
        }
    }

    private void setupPositionTabs() {
        binding.tabPosition.addTab(binding.tabPosition.newTab().setText(getString(R.string.left)));
        binding.tabPosition.addTab(binding.tabPosition.newTab().setText(getString(R.string.right)));
        // Tab 0 means left and any other tab means right; reselecting does nothing because the
        // state is already set.
        binding.tabPosition.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                leftSide = tab.getPosition() == 0;
                applyPreviewColor();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setupColorTabs() {
        // The ":" is stripped from both labels, and both tabs share one custom layout whose imTab
        // image marks the active tab.
        binding.tabColorType.addTab(binding.tabColorType.newTab().setText(getString(R.string.bubble_colors).replace(":", ""))
                .setIcon(R.drawable.custom_bg_bubble).setCustomView(R.layout.custom_tab_bubble_text));
        binding.tabColorType.addTab(binding.tabColorType.newTab().setText(getString(R.string.text_color).replace(":", ""))
                .setIcon(R.drawable.custom_bg_bubble_text).setCustomView(R.layout.custom_tab_bubble_text));

        // Only the first tab shows its imTab at start, matching it as the initial choice;
        // afterwards the listener toggles imTab on select and unselect.
        for (int i = 0; i < binding.tabColorType.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabColorType.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                if (i == 0) {
                    tab.getCustomView().findViewById(R.id.imTab).setVisibility(View.VISIBLE);
                } else {
                    tab.getCustomView().findViewById(R.id.imTab).setVisibility(View.GONE);
                }
            }
        }

        binding.tabColorType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any exception here is logged and swallowed, so a failed view lookup leaves
                // bubbleMode and the preview unchanged for this selection.
                try {
                    if (tab.getCustomView() != null) {
                        tab.getCustomView().findViewById(R.id.imTab).setVisibility(View.VISIBLE);
                    }
                    bubbleMode = tab.getPosition() == 0;
                    applyPreviewColor();
                } catch (Exception e) {
                    AppLogger.log("jsmith Exception:" + e);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.imTab).setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Picks one of the four colors from the two flags; it only pushes that color to the preview
     * and changes no state.
     */
    private void applyPreviewColor() {
        if (leftSide) {
            binding.bubblePreview.setPositionColor(bubbleMode ? defaultLeftColor : savedLeftColor);
        } else {
            binding.bubblePreview.setPositionColor(bubbleMode ? defaultRightColor : savedRightColor);
        }
    }

    @Override
    public void applyTheme() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bubble_default;
    }

    @Override
    public void initPresenter() {
        AppController.colorEvent.observe(getViewLifecycleOwner(), this::onColorChanged);
        // The static colorListener is replaced with one that reposts each color to colorEvent, so
        // any caller feeds this fragment's observer; a later assignment elsewhere replaces it.
        AppController.colorListener = color -> AppController.colorEvent.postValue(color);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void release() {

    }

    @Override
    public void initViews() {
        // All four colors must be loaded before the tabs and the first preview read them; the
        // bubble colors need a Context.
        savedLeftColor = ThemeManager.getInstance().getInboxTextColor();
        savedRightColor = ThemeManager.getInstance().getSentTextColor();
        defaultLeftColor = ThemeManager.getInstance().getReceiveBubbleColor(requireContext());
        defaultRightColor = ThemeManager.getInstance().getSentBubbleColor(requireContext());

        setupPositionTabs();
        setupColorTabs();

        // The tab listeners are attached only after the tabs are added, so no selection made while
        // adding reaches them; the first preview is drawn here explicitly.
        applyPreviewColor();
    }
}
