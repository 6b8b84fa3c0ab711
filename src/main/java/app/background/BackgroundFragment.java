/*
 * Screen for choosing a chat background: a grid of gradient swatches plus a gallery tile fills a
 * locked bottom sheet, while a preview image shows the choice with optional blur and darkening.
 * backgroundSource holds the current choice, and every path branches on it. A picked image URI
 * goes through loadImage into backgroundBitmap, and applyBackground then renders it; a swatch
 * stores its two colors in gradientColors and paints a gradient directly. The seek bars record
 * blurLevel and brightnessLevel as they move and re-render when released. Saving hands all state
 * to BackgroundPresenter, whose confirm dialog persists it and restarts the activity.
 */
package app.background;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ConversationLayoutBinding;
import app.event.MessageState;
import app.settings.AppConstants;
import app.sms.ThemeManager;
import app.ui.ChoiceAdapter;

import app.base.BaseFragment;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import java.util.ArrayList;

import jp.wasabeef.blurry.Blurry;

import logging.AppLogger;

import prefs.PreferenceStore;

import app.contacts3.BitmapCache;
import app.contacts3.ImageUtils;
import app.contacts3.ScreenUtils;
import app.contacts3.ViewAnimator;
import app.contacts3.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class BackgroundFragment extends BaseFragment<ConversationLayoutBinding> implements
        View.OnClickListener,
        ChoiceAdapter.OnItemClickListener {

    /**
     * Swatch grid adapter; it is created in initViews, so initData and bindListeners rely on
     * initViews having run first.
     */
    private ChoiceAdapter colorAdapter;

    /**
     * Blur seek bar progress; applyBackground passes max(blurLevel, 1) as the blur radius, so 0
     * still yields radius 1 when only brightness is set.
     */
    private int blurLevel;

    /**
     * Brightness seek bar progress, used as the alpha digits of a black overlay; 0 together with
     * zero blur shows the raw bitmap.
     */
    private int brightnessLevel;

    /**
     * Current choice: null or empty means none, the literal "true" means a gradient, and anything
     * else is an image URI or path handed to Glide.
     */
    private String backgroundSource;

    /**
     * The two gradient colors as signed ARGB ints joined by "/", e.g. white and black give
     * "-1/-16777216"; applyTheme splits it back and initData matches it against the swatches.
     */
    private String gradientColors;

    /**
     * Screen-scaled image for the preview, filled from the cache or by loadImage, and passed to
     * the presenter on save so it can be cached.
     */
    private Bitmap backgroundBitmap;

    private BottomSheetBehavior sheetBehavior;

    /**
     * Tracks the last handled sheet state, so the callback runs the expand or collapse layout once
     * per transition rather than on every state event.
     */
    private boolean sheetExpanded = false;

    private BackgroundPresenter presenter;

    /**
     * Pending Glide request, kept so that a new load or onDestroyView can cancel it.
     */
    private FutureTarget<Bitmap> imageTarget;

    /**
     * Shows the spinner, cancels any earlier request and starts an async bitmap load of
     * backgroundSource; the listener hides the spinner on either outcome and, on success, scales
     * the bitmap and renders it on the UI thread.
     */
    private void loadImage() {
        binding.loadingView.setVisibility(View.VISIBLE);

        // Clearing the old target stops a slower earlier load from overwriting a newer pick.
        if (imageTarget != null) {
            Glide.with(requireContext()).clear(imageTarget);
        }

        imageTarget = Glide.with(requireContext())
                .asBitmap()
                .load(backgroundSource)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Bitmap> target, boolean isFirstResource) {
                        AppLogger.logError(e);
                        // Callbacks arrive on a worker thread
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> binding.loadingView.setVisibility(View.GONE));
                        }
                        // Returning false leaves the failure to Glide's normal handling, so the
                        // future target reports it.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model,
                                                   Target<Bitmap> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {

                        // Assigned on the loader thread before the UI-thread hop, so
                        // applyBackground sees the scaled bitmap.
                        backgroundBitmap = ImageUtils.scaleToScreen(resource);

                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                applyBackground();
                                binding.loadingView.setVisibility(View.GONE);
                            });
                        }

                        return false;
                    }
                })
                .submit();
    }

    /**
     * Maps the saved message theme key to an accent hex color for the accent and save labels; the
     * default key is used when none is stored, and an unknown key throws IllegalStateException,
     * which propagates out of applyBackground.
     */
    private String themeAccentColor() {

        return switch (PreferenceStore.getInstance(requireActivity()).getString("KEY_THEME_MESSAGE_OS_12", "001$default_theme")) {
            case "001$default_theme" -> "#1181FF";
            case "002$dark" -> "#FF9500";
            case "003$iOS 12_dark" -> "#00ffcb";
            case "004$iOS 12_dark_blue" -> "#FF9500";
            case "005$iOS 12_dark_bubble" -> "#00ffcb";
            case "006$tok_tok" -> "#25F4EE";
            case "007$cacao_talk" -> "#37201E";
            case "008$led" -> "#00F0FF";
            case "009$messenger" -> "#000000";
            case "010$whatsapp" -> "#1181FF";
            case "011$starlight" -> "#00DBCE";
            case "012$midnight" -> "#BD00FF";
            case "013$blue" -> "#00CBD8";
            case "014$pink" -> "#FF008A";
            case "015$graphite" -> "#FA00FF";
            case "016$gold" -> "#FF7A00";
            case "017$sierrablue" -> "#00C7FF";
            case "018$ios 15" -> "#FFA800";
            default -> throw new IllegalStateException("Unexpected value: " + PreferenceStore.getInstance(requireActivity()).getString("KEY_THEME_MESSAGE_OS_12", "001$default_theme"));
        };
    }


    /**
     * Same lookup as themeAccentColor but for the title color: three themes get dark text, the
     * dark-style group gets white, and three keep their own tint; unknown keys throw the same way.
     */
    private String themeTextColor() {

        return switch (PreferenceStore.getInstance(requireActivity()).getString("KEY_THEME_MESSAGE_OS_12", "001$default_theme")) {
            case "001$default_theme", "010$whatsapp", "009$messenger" -> "#313131";

            case "002$dark",
                    "003$iOS 12_dark",
                    "004$iOS 12_dark_blue",
                    "005$iOS 12_dark_bubble",
                    "011$starlight",
                    "012$midnight",
                    "013$blue",
                    "014$pink",
                    "015$graphite",
                    "016$gold",
                    "017$sierrablue",
                    "018$ios 15" -> "#ffffff";

            case "006$tok_tok" -> "#25F4EE";
            case "007$cacao_talk" -> "#37201E";
            case "008$led" -> "#00F0FF";
            default -> throw new IllegalStateException("Unexpected value: " + PreferenceStore.getInstance(requireActivity()).getString("KEY_THEME_MESSAGE_OS_12", "001$default_theme"));
        };
    }

    /**
     * Click handler for the exit button; the view argument is unused, and the state change
     * triggers the sheet callback, which hides the button and redoes the layout.
     */
    private void collapseSheet(View view) {
        if (sheetBehavior != null) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Click handler for the blur reset; setProgress(0) also fires the seek bar listener when
     * progress changes, which reveals the save label, and the redraw then applies only brightness.
     */
    private void resetBlur(View view) {
        blurLevel = 0;
        binding.blurSeekBar.setProgress(0);

        if (backgroundSource != null) {
            applyBackground();
        }
    }

    /**
     * Posted from initViews so it runs after the sheet is laid out; isAdded skips it if the
     * fragment was detached by then. Dragging is disabled, so only the handle tap in
     * setupBottomSheet changes the state.
     */
    private void collapseSheetAndLock() {
        if (isAdded()) {
            sheetBehavior.setDraggable(false);
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Sizes the swatch grid below the brightness panel to fill the sheet minus both panels and a
     * 40 dp margin; e.g. a content height of 1600 px, a 100 px margin and two 150 px panels give
     * 1200 px.
     */
    private void layoutPreviewExpanded(ConstraintLayout.LayoutParams params) {
        params.topToBottom = R.id.tb_brightness;
        params.height = binding.contentLayout.getHeight()
                - ViewUtils.dpToPx(40)
                - binding.brightnessPanel.getHeight()
                - binding.blurPanel.getHeight();
        binding.colorList.setLayoutParams(params);
    }

    /**
     * Collapsed counterpart: the grid gets the peek height minus both panels and a 20 dp margin,
     * so it stays within the visible part of the sheet.
     */
    private void layoutPreviewCollapsed(ConstraintLayout.LayoutParams params) {
        params.topToBottom = R.id.tb_brightness;
        params.height = sheetBehavior.getPeekHeight()
                - binding.brightnessPanel.getHeight()
                - binding.blurPanel.getHeight()
                - ViewUtils.dpToPx(20);
        binding.colorList.setLayoutParams(params);
    }

    /**
     * Restores the saved background on entry. With no image, the root turns white and the spinner
     * is hidden. Otherwise the bitmap cached under "BITMAP_BACKGROUND" (stored by the presenter on
     * confirm) is shown at once, and the source is reloaded only on a cache miss.
     */
    private void applyStoredBackground() {
        if (backgroundSource == null
                || backgroundSource.isEmpty()
                || backgroundSource.equals("true")) {

            binding.rootLayout.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.colorWhite)
            );

            binding.loadingView.setVisibility(View.GONE);
            return;
        }

        Bitmap cached = BitmapCache.getInstance().getBitmap("BITMAP_BACKGROUND");

        if (cached != null) {
            binding.loadingView.setVisibility(View.VISIBLE);
            backgroundBitmap = cached;
            applyBackground();
            binding.loadingView.setVisibility(View.GONE);
        } else {
            loadImage();
        }
    }

    /**
     * Rebuilds the grid's layout params for the expanded or collapsed sheet; the anchor and height
     * depend on whether the image-only panels are showing.
     */
    private void updateLayout(boolean expanded) {

        ConstraintLayout.LayoutParams params =
                new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT);

        if (expanded) {

            // Panel heights are read here, so the measurement is posted to run after the panels
            // are laid out; reading them right after they become visible could give zero.
            if (binding.brightnessPanel.getVisibility() == View.VISIBLE
                    && binding.blurPanel.getVisibility() == View.VISIBLE) {

                binding.brightnessPanel.post(() -> layoutPreviewExpanded(params));

            } else {

                // Without panels, the grid sits under the exit button and takes the content height
                // less 40 dp.
                params.height =
                        binding.contentLayout.getHeight() - ViewUtils.dpToPx(40);

                params.topMargin = ViewUtils.dpToPx(10);
                params.topToBottom = R.id.imExit;

                binding.colorList.setLayoutParams(params);
            }

        } else {

            if (binding.brightnessPanel.getVisibility() == View.VISIBLE
                    && binding.blurPanel.getVisibility() == View.VISIBLE) {

                binding.brightnessPanel.post(() -> layoutPreviewCollapsed(params));

            } else {

                // Collapsed without panels, the grid is anchored under the touch handle and sized
                // to the peek height less 20 dp.
                params.height =
                        sheetBehavior.getPeekHeight()
                                - ViewUtils.dpToPx(20);

                params.topToBottom = R.id.viewTouch;
                binding.colorList.setLayoutParams(params);
            }
        }
    }

    /**
     * Position 0 is the gallery tile; any other position is a gradient swatch whose two colors
     * arrive in colors.
     */
    @Override
    public void onItemClick(int[] colors, int position) {

        if (position == 0) {

            // The base class check returns true when it has started a permission request, so the
            // gallery opens only when it returns false.
            if (requestStoragePermissionCheck()) return;

            openGallery();

        } else {

            ((MainActivity) requireActivity()).pauseTouchEvents(600);

            binding.saveText.setVisibility(View.VISIBLE);
            binding.savePlaceholder.setVisibility(View.GONE);

            // "true" marks a gradient background
            backgroundSource = "true";
            // e.g. colors {-1, -16777216} are stored as "-1/-16777216", the same format initData
            // compares against.
            gradientColors = colors[0] + "/" + colors[1];

            // The image is cleared so that no earlier bitmap covers the gradient set as
            // background.
            binding.previewImage.setImageDrawable(null);
            binding.previewImage.setBackground(
                    ImageUtils.createGradientDrawable(colors, binding.previewImage)
            );

            // Blur and brightness apply only to images, so their panels are hidden and the grid is
            // laid out again to take the space.
            binding.brightnessPanel.setVisibility(View.GONE);
            binding.blurPanel.setVisibility(View.GONE);

            updateLayout(sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Renders the current state: a white root for no image or a gradient; otherwise it shows the
     * image panels and draws backgroundBitmap either plain or through Blurry. It then recolors the
     * title, accent and save labels from the theme key.
     */
    public void applyBackground() {

        // ===============================
        // 1️⃣ Image or Color Background
        // ===============================

        if (backgroundSource == null
                || backgroundSource.isEmpty()
                || backgroundSource.equals("true")) {

            binding.rootLayout.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.colorWhite)
            );

        } else {

            // Showing the panels again changes the grid's available height, so the layout is
            // redone for the sheet's current state.
            binding.brightnessPanel.setVisibility(View.VISIBLE);
            binding.blurPanel.setVisibility(View.VISIBLE);
            updateLayout(sheetExpanded);

            // Drops any gradient background left from a swatch so only the bitmap shows.
            binding.previewImage.setBackground(null);

            if (backgroundBitmap != null) {

                if (brightnessLevel == 0 && blurLevel == 0) {

                    binding.previewImage.setImageBitmap(backgroundBitmap);

                } else {

                    // The brightness level becomes the alpha digits of a black overlay
                    int shadowColor = brightnessLevel >= 10
                            ? Color.parseColor("#" + brightnessLevel + "000000")
                            : AppConstants.colorShadowLight;

                    // For example, brightness 40 builds "#40000000", a black overlay with alpha
                    // 0x40, while values below 10 fall back to AppConstants.colorShadowLight. The
                    // radius is clamped to at least 1, so brightness-only changes still pass
                    // through Blurry.
                    int radius = Math.max(blurLevel, 1);

                    // Blurs a fresh screen-scaled copy, tinted with shadowColor, straight into the
                    // preview view.
                    Blurry.with(requireContext())
                            .radius(radius)
                            .color(shadowColor)
                            .from(ImageUtils.scaleToScreen(backgroundBitmap))
                            .into(binding.previewImage);
                }
            }
        }

        // ===============================
        // 2️⃣ Title Color
        // ===============================

        ThemeManager
                .getInstance()
                .setTextColors(
                        Color.parseColor(themeTextColor()),
                        binding.titleText
                );

        // ===============================
        // 3️⃣ Accent Color
        // ===============================

        ThemeManager
                .getInstance()
                .setTextColors(
                        Color.parseColor(themeAccentColor()),
                        binding.accentText,
                        binding.saveText
                );
    }

    @Override
    public void release() {
        // Detaches the view from the presenter; the presenter field is kept, so initPresenter
        // reuses it on reattach.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Opens the system content picker for images once storage permission is held; the result
     * returns to onActivityResult under the same request code 567. MainActivity.skipNextStart is
     * set before the picker is launched.
     */
    void openGallery() {

        try {
            if (presenter.checkStoragePermission(requireActivity())) {
                MainActivity.skipNextStart = true;
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 567);
            }
        } catch (Exception e) {
            // Any failure is printed and ignored, leaving the screen unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Fills the grid and highlights the saved choice: for a gradient, the first index whose
     * "c0/c1" string equals gradientColors; for an image, position 0; nothing when no background
     * is set. backgroundSource must be non-null here.
     */
    @Override
    public void initData() {

        ArrayList<Integer[]> list = presenter.buildGradientList(requireActivity());

        colorAdapter.setItems(list);

        if (backgroundSource.equals("true")) {

            for (int i = 0; i < list.size(); i++) {

                String stored = list.get(i)[0] + "/" + list.get(i)[1];

                if (gradientColors.equals(stored)) {
                    colorAdapter.setSelectedPosition(i);
                    break;
                }
            }

        } else if (!backgroundSource.isEmpty()) {

            colorAdapter.setSelectedPosition(0);
        }
    }

    /**
     * Routes header, back and save clicks to onClick and swatch clicks to onItemClick, then wires
     * the seek bars, the reset and exit buttons, and the sheet handle.
     */
    @Override
    public void bindListeners() {
        binding.headerLayout.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.saveText.setOnClickListener(this);
        colorAdapter.setOnItemClickListener(this);

        // Moving a bar only records the level and reveals the save label; the costly blur redraw
        // runs once, when the touch ends.
        binding.blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                blurLevel = progress;
                binding.saveText.setVisibility(View.VISIBLE);
                binding.savePlaceholder.setVisibility(View.GONE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (backgroundSource != null) {
                    applyBackground();
                }
            }
        });

        binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                brightnessLevel = progress;
                binding.saveText.setVisibility(View.VISIBLE);
                binding.savePlaceholder.setVisibility(View.GONE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (backgroundSource != null) {
                    applyBackground();
                }
            }
        });

        binding.exitButton.setOnClickListener(this::collapseSheet);

        // Same as resetBlur but for brightness; if blur is also 0, the redraw then shows the raw
        // bitmap.
        binding.resetBrightnessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brightnessLevel = 0;
                binding.brightnessSeekBar.setProgress(brightnessLevel);
                if (backgroundSource != null) {
                    applyBackground();
                }
            }
        });

        binding.resetBlurButton.setOnClickListener(this::resetBlur);

        setupBottomSheet(binding.touchView, sheetBehavior);
    }

    /**
     * The sheet can't be dragged; a tap on its handle expands it, and a tap on the expanded sheet's
     * handle collapses it.
     */
    private void setupBottomSheet(View touchView, BottomSheetBehavior behavior) {
        touchView.setOnClickListener(v -> behavior.setState(
                behavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                        ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED));
    }

    /**
     * Sets up the preview for the kind of source, restores the saved background, then forces a
     * white root and the theme's title and icon colors; it returns early when there is no source
     * at all.
     */
    @Override
    public void applyTheme() {

        if (backgroundSource == null) return;

        if (backgroundSource.isEmpty()) {

            binding.brightnessPanel.setVisibility(View.GONE);
            binding.blurPanel.setVisibility(View.GONE);

            binding.previewImage.setBackgroundColor(Color.WHITE);

        } else if (!backgroundSource.equals("true")) {

            // An image source keeps both adjustment panels; the bitmap itself is drawn later by
            // applyStoredBackground.
            binding.blurPanel.setVisibility(View.VISIBLE);
            binding.brightnessPanel.setVisibility(View.VISIBLE);

        } else {

            binding.brightnessPanel.setVisibility(View.GONE);
            binding.blurPanel.setVisibility(View.GONE);

            if (gradientColors != null && !gradientColors.isEmpty()) {

                // Rebuilds the two ARGB ints from the "c0/c1" string, e.g. "-1/-16777216" gives
                // white and black.
                String[] parts = gradientColors.split("/");

                binding.previewImage.setImageDrawable(null);

                binding.previewImage.setBackground(
                        ImageUtils.createGradientDrawable(
                                new int[]{
                                        Integer.parseInt(parts[0]),
                                        Integer.parseInt(parts[1])
                                },
                                binding.previewImage
                        )
                );
            }
        }

        applyStoredBackground();


        // Posts a MessageState with event code 127 and white; onDestroyView posts the same code
        // with the theme's average color.
        EventBus.getDefault().post(
                new MessageState(
                        127,
                        Color.WHITE
                )
        );

        binding.rootLayout.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.colorWhite)
        );

        // Title
        ThemeManager.getInstance().setTextColors(
                ThemeManager.getInstance().getTitleColor(),
                binding.titleText
        );

        // Accent
        ThemeManager.getInstance().setTextColors(
                ThemeManager.getInstance().getIconColor(),
                binding.accentText,
                binding.saveText
        );

        binding.headerIcon.setColorFilter(
                ThemeManager.getInstance().getIconColor()
        );

        // Ensure proper collapsed layout
        updateLayout(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_background;
    }

    /**
     * Loads the saved source, gradient and levels from ThemeManager, then sets up the locked sheet
     * and its state callback, the three-column grid, status-bar padding and back handling.
     */
    @Override
    public void initViews() {
        binding.saveText.setVisibility(View.INVISIBLE);
        binding.savePlaceholder.setVisibility(View.VISIBLE);

        backgroundSource = ThemeManager.getInstance().getBackgroundUrl();
        gradientColors = ThemeManager.getInstance().getBackgroundSize();

        blurLevel = ThemeManager.getInstance().getBlurRadius();
        brightnessLevel = ThemeManager.getInstance().getBlurAlpha();

        binding.brightnessSeekBar.setProgress(brightnessLevel);
        binding.blurSeekBar.setProgress(blurLevel);

        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);

        binding.bottomSheet.post(this::collapseSheetAndLock);

        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {

                // Reads the behavior's state rather than newState; the sheetExpanded check makes
                // each branch run once per transition.
                if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                        && !sheetExpanded) {

                    ViewAnimator.show(requireContext(), binding.exitButton);
                    updateLayout(true);
                    sheetExpanded = true;

                } else if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED
                        && sheetExpanded) {

                    ViewAnimator.hide(requireContext(), binding.exitButton);
                    updateLayout(false);
                    sheetExpanded = false;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        binding.colorList.setLayoutManager(new GridLayoutManager(requireContext(), 3));

        colorAdapter = new ChoiceAdapter();

        binding.colorList.setAdapter(colorAdapter);

        binding.blurSeekBar.setProgress(blurLevel);

        binding.headerLayout.setPadding(
                0,
                ScreenUtils.getStatusBarHeight(requireActivity()),
                0,
                0
        );

        // Registered with the view lifecycle, so the callback is removed along with the view; back
        // first collapses an expanded sheet and otherwise pops the fragment.
        requireActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {

                    @Override
                    public void handleOnBackPressed() {

                        if (sheetBehavior != null
                                && sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {

                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                        } else {

                            ((MainActivity) requireActivity()).popFragmentBackStack();
                        }
                    }
                }
        );
    }

    /**
     * Creates the presenter once and reuses it; attachView runs on every call, so a released
     * presenter gets the view back.
     */
    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new BackgroundPresenter(AppController.getInstance().getSmsThreadManager());
        }
        presenter.attachView(this);
    }

    /**
     * Handles the picker result for request code 567: it stores the image URI, resets both levels,
     * selects position 0 and loads the image, which applyBackground then renders.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode != 567 || data == null) return;

        Uri backgroundUri = data.getData();
        if (backgroundUri == null) return;

        binding.saveText.setVisibility(View.VISIBLE);
        binding.savePlaceholder.setVisibility(View.GONE);

        // Through the seek bar listeners, blurLevel and brightnessLevel also become 0, so the new
        // image starts unadjusted.
        binding.brightnessSeekBar.setProgress(0);
        binding.blurSeekBar.setProgress(0);

        backgroundSource = backgroundUri.toString();

        if (colorAdapter != null) {
            colorAdapter.setSelectedPosition(0);
        }

        loadImage();
    }

    /**
     * Back and save act only while the sheet is collapsed, so a tap while it is expanded does
     * nothing; each first calls pauseTouchEvents(600).
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.ln_back) {

            if (sheetBehavior != null
                    && sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {

                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                ((MainActivity) requireActivity()).popFragmentBackStack();
            }

        } else if (id == R.id.tv_save) {

            if (sheetBehavior != null
                    && sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {

                ((MainActivity) requireActivity()).pauseTouchEvents(600);

                // Hands the full editing state to the presenter, which persists it only if the
                // user confirms.
                presenter.showApplyDialog(
                        backgroundSource,
                        blurLevel,
                        brightnessLevel,
                        gradientColors,
                        requireActivity(),
                        backgroundBitmap
                );
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels an unfinished load, using the application context because the view is gone.
        if (imageTarget != null) {
            Glide.with(requireContext().getApplicationContext()).clear(imageTarget);
            imageTarget = null;
        }

        // Posts the event code again with the theme's average color, replacing the white posted in
        // applyTheme.
        EventBus.getDefault().post(
                new MessageState(
                        127,
                        ThemeManager.getInstance().getAverageColor()
                )
        );
    }

    @Override
    public void onStop() {
        super.onStop();
        // With the "key_lock_app" preference on, stopping the screen dismisses any open confirm
        // dialog.
        if (PreferenceStore.getInstance(requireActivity()).getBoolean("key_lock_app", false)) {
            presenter.dismissDialog();
        }
    }

    public static BackgroundFragment newInstance() {
        return new BackgroundFragment();
    }
}
