/*
 * Lets the user pick a message bubble style between a default tab and a gradient tab, with a live
 * preview in messageView. initViews reads the saved "ID_BUBBLE" mode (-1 default, 0 gradient),
 * builds the pager and tabs so they open on the matching page, and sets up a bottom sheet whose
 * expanded or collapsed state resizes the pager. The presenter's colorEvent and themeEvent feed
 * the preview, and a gradient event also records a "first/second" string. Saving writes text and
 * background colors to PreferenceStore and ThemeManager according to bubbleMode, then posts a
 * MessageState event. A back press collapses an expanded sheet first and otherwise pops the
 * fragment.
 */
package ui.bubble.settings;

import android.graphics.Color;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import app.base.BaseFragment;

import app.contacts3.ScreenUtils;
import app.contacts3.ViewAnimator;
import app.contacts3.ViewUtils;

import app.sms.ThemeManager;

import bubble.BubbleDefault;

import app.binding.MainTabBinding;

import app.colorpicker.TabPagerAdapter;

import prefs.PreferenceStore;

import app.settings.AppConstants;

import app.event.MessageState;

import org.greenrobot.eventbus.EventBus;

public class BubbleSettingsFragment extends BaseFragment<MainTabBinding> {
    /**
     * Assigned in setupBottomSheet; it is null before that, which is why the back callback checks
     * it.
     */
    private BottomSheetBehavior sheetBehavior;
    /**
     * Stays null until a gradient event arrives, in which case saving in gradient mode stores no
     * gradient string.
     */
    private String selectedGradient;
    // -1: default bubble tab, 0: gradient bubble tab
    private int bubbleMode;
    /**
     * Lets the collapse branch in the sheet callback run once per expand-then-collapse, and not
     * for the initial collapse, since it starts true.
     */
    private boolean sheetCollapsed = true;

    public static BubbleSettingsFragment newInstance() {
        return new BubbleSettingsFragment();
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_bubble;
    }

    /**
     * Observers are bound to the view lifecycle so they stop with the view; the host activity must
     * be a MainActivity or the cast throws.
     */
    @Override
    public void initData() {
        ((MainActivity) requireActivity()).getPresenter().colorEvent.observe(getViewLifecycleOwner(), this::onGradientChanged);
        ((MainActivity) requireActivity()).getPresenter().themeEvent.observe(getViewLifecycleOwner(), this::onThemeChanged);

    }

    @Override
    public void bindListeners() {
        binding.saveText.setOnClickListener(this::onSaveClicked);
        binding.backLayout.setOnClickListener(this::onBackClicked);
        binding.imageSecond.setOnClickListener(this::onCollapseClicked);
    }

    @Override
    public void applyTheme() {
        // Posts MessageState code 127 with white; onDestroyView posts the same code with the
        // theme's average color when the view goes away.
        EventBus.getDefault().post(new MessageState(127, Color.WHITE));
        binding.imageFirst.setColorFilter(ThemeManager.getInstance().getIconColor());
        ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getIconColor(), binding.titleText, binding.saveText);
    }

    @Override
    public void initViews() {
        // With nothing saved the default is -1, so a first visit opens the default tab.
        bubbleMode = PreferenceStore.getInstance(requireContext()).getInt("ID_BUBBLE", -1);
        // Top padding equal to the status bar height keeps the preview below the status bar.
        binding.previewLayout.setPadding(0, ScreenUtils.getStatusBarHeight(requireActivity()), 0, 0);
        // The pager must be set up after bubbleMode is read, and before setupTabs, whose posted
        // highlightCurrentTab reads the pager's current page.
        setupViewPager();
        setupTabs();
        setupBottomSheet();
        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                if (sheetBehavior != null && sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    ((MainActivity)requireActivity()).popFragmentBackStack();
                }
            }
        });
    }


    /**
     * Tab position 0 maps to bubbleMode -1 and any other position to 0; selecting tab 1 sets mode
     * 0 and switches the preview to the gradient bubble. The page change skips animation.
     */
    private void updateTab(TabLayout.Tab tab) {
        if (this.getContext() != null) {
            if (tab.getCustomView() != null) {
                View tabSelect = tab.getCustomView().findViewById(R.id.imTab);
                tabSelect.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.ic_tick_bubble));
                binding.pager.setCurrentItem(tab.getPosition(), false);
            }
            if (tab.getPosition() == 0) bubbleMode = -1;
            else bubbleMode = 0;

            binding.messageView.applyBubbleId(this.getContext(), bubbleMode);
        }
    }



    private void setupBottomSheet() {
        sheetBehavior = BottomSheetBehavior.from(binding.contentLayout);
        // Posted so it runs after layout; the sheet then sits at its peek height.
        binding.contentLayout.post(this::expandSheet);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Reads sheetBehavior's state rather than newState; dragging and settling states
                // match neither branch and change nothing.
                if (BubbleSettingsFragment.this.getContext() != null) {
                    if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        ViewAnimator.show(BubbleSettingsFragment.this.getContext(), binding.imageSecond);
                        sheetCollapsed = false;
                        layoutSheet(true);
                    } else if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED && !sheetCollapsed) {
                        ViewAnimator.hide(BubbleSettingsFragment.this.getContext(), binding.imageSecond);
                        sheetCollapsed = true;
                        layoutSheet(false);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        layoutSheet(false);
        adjustPeekHeight();
    }

    /**
     * Builds fresh params on every call, replacing any constraints the pager had. Expanded: height
     * is the coordinator height minus 40dp, 10dp below imExit; with a 2000px coordinator at
     * density 3 that is 2000-120=1880px. Collapsed: peek height minus 20dp, below viewTouch.
     */
    private void layoutSheet(boolean expanded) {
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        if (expanded) {
            // The coordinator height is only known after layout, which the state callback runs
            // after.
            layoutParams.height = binding.coordinatorLayout.getHeight() - ViewUtils.dpToPx(40);
            layoutParams.topMargin = ViewUtils.dpToPx(10);
            layoutParams.topToBottom = R.id.imExit;

        } else {
            layoutParams.height = sheetBehavior.getPeekHeight() - ViewUtils.dpToPx(20);
            layoutParams.topToBottom = R.id.viewTouch;

        }
        binding.pager.setLayoutParams(layoutParams);
    }

    /**
     * Anchors the divider's bottom to the parent (ConstraintLayout's PARENT_ID is 0) and makes it
     * as tall as the peek height, so it covers the collapsed sheet area.
     */
    private void adjustPeekHeight() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.divider.getLayoutParams();
        layoutParams.bottomToBottom = 0;
        layoutParams.height = sheetBehavior.getPeekHeight();
        binding.divider.requestLayout();
    }

    private void setupViewPager() {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), getLifecycle());
        // A limit of 2 keeps both pages alive, and with swiping disabled only tab selection
        // changes the page.
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.setUserInputEnabled(false);
        binding.pager.setAdapter(adapter);
        // Page 0 is the default style for mode -1; any other saved value opens page 1.
        if (bubbleMode == -1) {
            binding.pager.setCurrentItem(0, false);
        } else {
            binding.pager.setCurrentItem(1, false);
        }
    }


    /**
     * Each tab gets a custom view whose imTab background toggles between tick and no-tick
     * drawables on select and unselect.
     */
    private void setupTabs() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setIcon(R.drawable.ic_tab_bubble_defualt));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setIcon(R.drawable.ic_tab_gadient));
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) tab.setCustomView(R.layout.custom_icon_tab_bubble);
        }

        // The listener is added after both tabs, so the automatic selection of the first added tab
        // fires no callback.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.imTab)
                            .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_tick_bubble));
                }
            }

            // If the posted highlight selects a tab that is already selected, this path runs, so
            // bubbleMode and the preview are set either way.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                updateTab(tab);
            }
        });
        // Posted so the pager's restored page is known when the matching tab is selected.
        binding.pager.post(this::highlightCurrentTab);
    }


    /**
     * Expects an int[] with at least two entries; {-1, -16777216} becomes the string
     * "-1/-16777216".
     */
    private void onGradientChanged(Object o) {
        if (o != null) {
            int[] colors = (int[]) o;
            selectedGradient = colors[0] + "/" + colors[1];
            binding.messageView.setBubbleThemeGradient(requireContext(), colors);
        }
    }

    private void onThemeChanged(Object o) {
        // The instanceof check alone already rejects null.
        if (o != null && o instanceof BubbleDefault) {
            binding.messageView.setBubbleThemeDefault(requireActivity(), ((BubbleDefault) o).isLeft(), ((BubbleDefault) o).isBubbleColor(), ((BubbleDefault) o).getColor());
        }
    }


    /**
     * Gradient mode stores fixed black inbox text, white sent text and the gray inbox background,
     * plus the gradient string when one was chosen; default mode copies the preview's four colors
     * instead. Both paths then post MessageState code 126 and show a confirmation.
     */
    private void onSaveClicked(View view) {
        // Blocks a second tap on the view for 500ms so the save runs once per tap.
        ViewUtils.preventDoubleClick(view, 500);
        if (bubbleMode == 0) {
            PreferenceStore.getInstance(requireContext()).putInt(AppConstants.textColorInbox, Color.BLACK);
            PreferenceStore.getInstance(requireContext()).putInt(AppConstants.textColorSent, Color.WHITE);
            PreferenceStore.getInstance(requireContext()).putInt("COLOR_BACKGROUND_INBOX",ContextCompat.getColor(requireContext(), R.color.colorGrayMessage));
            ThemeManager.getInstance().setPrimaryCustomValue(Color.BLACK);
            ThemeManager.getInstance().setSecondaryCustomValue(Color.WHITE);
            ThemeManager.getInstance().setReceiveColorOverride(ContextCompat.getColor(requireContext(), R.color.colorGrayMessage));
            PreferenceStore.getInstance(requireContext()).putInt("ID_BUBBLE", 0);
            if (selectedGradient != null) {
                ThemeManager.getInstance().setStringExtra(selectedGradient);

                PreferenceStore.getInstance(requireActivity()).putString("KEY_LIST_COLOR_GRADIENT_BUBBLE", selectedGradient);
            }
        } else {
            PreferenceStore.getInstance(getContext()).putInt("ID_BUBBLE", -1);
            PreferenceStore.getInstance(getContext()).putInt(AppConstants.textColorSent, binding.messageView.getColorSent());
            ThemeManager.getInstance().setSecondaryCustomValue(binding.messageView.getColorSent());
            PreferenceStore.getInstance(getContext()).putInt(AppConstants.textColorInbox, binding.messageView.getColorInbox());
            ThemeManager.getInstance().setPrimaryCustomValue(binding.messageView.getColorInbox());
            PreferenceStore.getInstance(getContext()).putInt("COLOR_BACKGROUND_INBOX", binding.messageView.getColorBgInbox());
            ThemeManager.getInstance().setReceiveColorOverride(binding.messageView.getColorBgInbox());
            PreferenceStore.getInstance(getContext()).putInt("COLOR_BACKGROUND_SENT", binding.messageView.getColorBgSent());
            ThemeManager.getInstance().setSentColorOverride(binding.messageView.getColorBgSent());
        }

        EventBus.getDefault().post(new MessageState(126));
        showSnackbarResource(R.string.save_successfully);
    }

    private void onBackClicked(View view) {
        ViewUtils.preventDoubleClick(view, 200);
        ((MainActivity) requireActivity()).popFragmentBackStack();
    }

    /**
     * The resulting state change hides this button through the sheet callback.
     */
    private void onCollapseClicked(View view) {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }


    /**
     * Runs from a post, so the isAdded check skips it if the fragment was removed meanwhile; it
     * sets the collapsed state.
     */
    private void expandSheet() {
        if (this.isAdded()) sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Selects the tab matching the pager's current page and sets its tick background directly,
     * since selecting an already selected tab fires no onTabSelected.
     */
    private void highlightCurrentTab() {
        if (this.isAdded()) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(binding.pager.getCurrentItem());
            if (tab != null) tab.select();
            if (tab != null && tab.getCustomView() != null) {
                View tabSelect = tab.getCustomView().findViewById(R.id.imTab);
                tabSelect.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick_bubble));
            }
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void release() {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posts code 127 with the theme's average color, pairing with the white posted in
        // applyTheme.
        EventBus.getDefault().post(new MessageState(127, ThemeManager.getInstance().getAverageColor()));
    }
}
