/*
 * Hosts the font picker screen: a three-tab pager inside a bottom sheet, above a live preview of
 * the chosen font, size and color. Starting values come from PreferenceStore. After that, the
 * activity presenter's toastEvent and errorCodeEvent and AppController.fontColor feed a new font
 * name, size and color into the pending fields and the preview. Font names go to FontPresenter,
 * which downloads the typeface and calls setTypeface back on this fragment. Saving passes the
 * pending fields to FontPresenter's apply dialog, and back presses collapse an expanded sheet
 * before leaving the screen.
 */
package app.font;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapter.DiscardDialog;


import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import app.base.BaseFragment;

import app.contacts3.ViewAnimator;
import app.contacts3.ScreenUtils;
import app.contacts3.ViewUtils;

import app.sms.ThemeManager;

import app.binding.MainScreenBinding;

import app.event.MessageState;

import prefs.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

public class FontFragment extends BaseFragment<MainScreenBinding> implements FontView, View.OnClickListener {

    /**
     * mStr is the pending font name that the save action hands to FontPresenter. It starts from
     * the stored setting and changes whenever a font name is emitted.
     */
    private String mStr;
    /**
     * fontSize is both the pending size and the size last applied to the preview, which lets
     * applyFontSize skip values it already shows.
     */
    private int mTextColor, fontSize = 0;
    private FontPresenter fontPresenter;
    /**
     * Created in setupBottomSheet and null before initViews runs, which is why the back callback
     * and hideSheet check it.
     */
    private BottomSheetBehavior bottomSheet;
    private boolean isBottomsheet = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_font;
    }


    public FontFragment() {

    }

    public static FontFragment newInstance() {
        FontFragment fragment = new FontFragment();
        return fragment;
    }


    /**
     * The observers are bound to the view lifecycle, so they stop with the view and register again
     * when it is recreated. Each value is read through toString(): toastEvent values are treated
     * as font names, while errorCodeEvent and fontColor values must parse as integers.
     */
    @Override
    public void initData() {
        ((MainActivity) requireActivity()).getPresenter().toastEvent.observe(getViewLifecycleOwner(), o -> onFontChanged1(o));

        ((MainActivity) requireActivity()).getPresenter().errorCodeEvent.observe(getViewLifecycleOwner(), o -> onFontSizeChanged(o));

        AppController.fontColor.observe(getViewLifecycleOwner(), o -> onFontColorChanged(o));
    }

    @Override
    public void bindListeners() {
        binding.textTwo.setOnClickListener(this);
        binding.linearContainer.setOnClickListener(this);
        binding.imageTwo.setOnClickListener(view -> {
            hideSheet(view);

        });
        // Registered against the view lifecycle, so the callback is removed with the view. An
        // expanded sheet is collapsed first; in any other state the screen is popped.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (bottomSheet != null && bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }else {
                    ((MainActivity) requireActivity()).popFragmentBackStack();
                }
            }
        });


    }

    @Override
    public void applyTheme() {
        // Posts a MessageState with code 127 and white while this screen is shown; onDestroyView
        // posts the same code with the theme's average color.
        EventBus.getDefault().post(new MessageState(127, Color.WHITE));
        binding.imageOne.setColorFilter(ThemeManager.getInstance().getIconColor());
        ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getIconColor(), binding.textOne, binding.textTwo);
    }

    @Override
    public void initViews() {
        // Loads the stored settings, using size 3 and black when nothing has been saved.
        fontSize = PreferenceStore.getInstance(requireActivity()).getInt("FONT_SIZE", 3);
        mStr = PreferenceStore.getInstance(getContext()).getString("FONT_STYLE", "");
        mTextColor = PreferenceStore.getInstance(getContext()).getInt("COLOR_TITLE_SMS", Color.BLACK);

        setupPager();
        setupTabs();

        binding.relativeContainer.setPadding(0, ScreenUtils.getStatusBarHeight(requireActivity()), 0, 0);
        // Posted so that size and colors are applied on a later main-thread pass, after the
        // preview view is attached.
        binding.customPreviewFont.post(this::previewFontSize);


        // Runs last, after the pager has its adapter, because setupSheetHeight replaces the
        // pager's layout params.
        setupBottomSheet();
    }


    @Override
    public void initPresenter() {
        // The presenter outlives view recreation, since only attachView is repeated each time;
        // release detaches it.
        if (fontPresenter == null) {
            fontPresenter = new FontPresenter(AppController.getInstance().getSmsThreadManager());
        }
        fontPresenter.attachView(this);
    }

    @Override
    public void release() {
        if (fontPresenter != null) {
            fontPresenter.detachView();
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        ((MainActivity) requireActivity()).pauseTouchEvents(600);
        // Clicks on views with any other id still trigger the touch pause above but do nothing
        // else.
        int i = v.getId();
        if (i == R.id.llTabContentBack) {
            ((MainActivity) requireActivity()).popFragmentBackStack();
        } else if (i == R.id.tv_save) {
            // Hands the pending font name, color and size to the dialog. Nothing is saved unless
            // the user confirms.
            fontPresenter.showApplyDialog(mStr, mTextColor, fontSize, requireActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().post(new MessageState(127, ThemeManager.getInstance().getAverageColor()));
    }

    @Override
    public void onStop() {
        super.onStop();
        // With the app-lock preference on, a visible apply dialog is dismissed when the screen
        // stops.
        if (PreferenceStore.getInstance(requireActivity()).getBoolean("key_lock_app", false))
            fontPresenter.dismissDialog();

    }

    @Override
    public void setTypeface(Typeface typeface) {
        binding.customPreviewFont.setTextTypeface(typeface);
    }


    private void hideSheet(View view) {
        if (bottomSheet != null) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }


    private void onFontSizeChanged(Object obj) {
        // Throws NumberFormatException if the emitted value's text is not an integer;
        // onFontColorChanged parses the same way.
        applyFontSize(Integer.parseInt(obj.toString()));
    }

    private void onFontChanged1(Object obj) {
        // The name is stored before the download starts, so a save made before the download
        // finishes still uses the new name.
        mStr = obj.toString();
        fontPresenter.loadFont(obj.toString(), requireActivity(), binding.progressBar);
    }

    private void onFontColorChanged(Object obj) {
        applyTextColor(Integer.parseInt(obj.toString()));
    }

    private void applyFontSize(int size) {
        // An equal size is ignored, so the preview is not resized when the stored size is emitted
        // again.
        if (fontSize != size) {
            fontSize = size;
            binding.customPreviewFont.setSizeText(fontSize);
        }
    }

    private void applyTextColor(int color) {
        mTextColor = color;
        binding.customPreviewFont.setTextColor(color);
    }

    private void previewFontSize() {
        // The preview's colors come from the theme's SMS content color, not from mTextColor.
        binding.customPreviewFont.setSizeText(fontSize);
        binding.customPreviewFont.setColors(ThemeManager.getInstance().getSmsContentColor(),
                ThemeManager.getInstance().getSmsContentColor());
    }


    private void setupPager() {
        DiscardDialog viewPagerAdapter = new DiscardDialog(getChildFragmentManager(), getLifecycle());
        // Swiping is disabled, so the tabs are the only way to change pages. The offscreen limit
        // keeps pages within three of the current one alive.
        binding.pager.setUserInputEnabled(false);
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.setAdapter(viewPagerAdapter);
    }

    private void setupTabs() {
        // selectTab maps a tab position directly to a pager page, so the order of these tabs must
        // match the adapter's page order.
        binding.tabLayout.addTab(binding.tabLayout.newTab()
                .setIcon(R.drawable.ic_tab_font_default));
        binding.tabLayout.addTab(binding.tabLayout.newTab()
                .setIcon(R.drawable.ic_tab_size_font));
        binding.tabLayout.addTab(binding.tabLayout.newTab()
                .setIcon(R.drawable.ic_tab_color_font));
        setupTabIcons();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Hiding the imTab indicator on the tab being left, and showing it on the new one,
                // keeps a single indicator visible.
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.imTab).setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                selectTab(tab);
            }
        });
        // Posted so the current page's indicator is shown once the tabs and adapter are in place;
        // until then no tab is highlighted.
        binding.pager.post(this::highlightCurrentTab);
    }

    private void setupTabIcons() {
        // Each tab gets the custom_icon_tab view with its imTab indicator hidden, and selection
        // shows the indicator later.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.custom_icon_tab);
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.imTab).setVisibility(View.GONE);
                }
            }
        }
    }

    private void highlightCurrentTab() {
        int currentItem = binding.pager.getCurrentItem();
        TabLayout.Tab tab = binding.tabLayout.getTabAt(currentItem);
        if (tab != null && tab.getCustomView() != null) {
            tab.getCustomView().findViewById(R.id.imTab).setVisibility(View.VISIBLE);
        }
    }

    private void selectTab(TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            tab.getCustomView().findViewById(R.id.imTab).setVisibility(View.VISIBLE);
            // The page switch happens only when the tab has a custom view, which setupTabIcons
            // gives to each tab it finds.
            binding.pager.setCurrentItem(tab.getPosition());
        }
    }

    private void setupBottomSheet() {
        bottomSheet = BottomSheetBehavior.from(binding.rootLayout);
        // The collapse is posted and guarded by isAdded, because the fragment may be detached
        // before the runnable runs.
        binding.rootLayout.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int newState) {
                // Reads the behavior's current state rather than newState. Dragging and settling
                // change nothing, so the layout updates only when the sheet is fully expanded or
                // fully collapsed.
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    ViewAnimator.show(requireContext(), binding.imageTwo);
                    setupSheetHeight(true);
                } else if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    ViewAnimator.hide(requireContext(), binding.imageTwo);
                    setupSheetHeight(false);
                }
            }

            @Override
            public void onSlide(View view, float slideOffset) {
            }
        });
        // The initial sizing uses the collapsed layout, matching the posted collapse above.
        setupSheetHeight(false);
        resetSheetLayout();
    }

    // Sizes the pager to fill the sheet when expanded, or the peek area when collapsed
    private void setupSheetHeight(boolean isExpanded) {
        // New params are built on each call, so constraints set by the other branch, such as
        // topMargin or topToBottom, are not carried over.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
        );
        if (isExpanded) {
            // Example: an 1800 px coordinator where dpToPx(40) is 120 gives a 1680 px pager. Only
            // the state callback reaches this branch.
            layoutParams.height = binding.coordinatorLayout.getHeight() - ViewUtils.dpToPx(40);
            layoutParams.topMargin = ViewUtils.dpToPx(10);
            layoutParams.topToBottom = R.id.imExit;
        } else {
            // Example: a 600 px peek height where dpToPx(20) is 60 gives a 540 px pager below
            // viewTouch.
            layoutParams.height = bottomSheet.getPeekHeight() - ViewUtils.dpToPx(20);
            layoutParams.topToBottom = R.id.viewTouch;
        }
        binding.pager.setLayoutParams(layoutParams);
    }

    private void resetSheetLayout() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.divider.getLayoutParams();
        // 0 is ConstraintLayout's parent id, so the divider's bottom is pinned to the parent's
        // bottom. The params are changed in place, which is why requestLayout follows.
        layoutParams.bottomToBottom = 0;
        layoutParams.height = bottomSheet.getPeekHeight();
        binding.divider.requestLayout();
    }
}
