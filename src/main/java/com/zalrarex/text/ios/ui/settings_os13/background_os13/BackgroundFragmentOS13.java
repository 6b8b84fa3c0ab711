/*
 * Lets the user choose a chat background, either a picked and cropped photo or a two-color
 * gradient, preview it with blur and brightness, and save it. initViews loads the current choice
 * from ThemeManager into imagePath, sizeRatio, blurRadius and brightness. The gradient list, the
 * seek bars and the activity results then change those fields, and loadBackground redraws the
 * preview in imageShadow. Save hands all four fields to BackgroundPresenter. imagePath also acts
 * as a mode flag: empty means no custom background, "true" means a gradient, and anything else is
 * an image URI string.
 */
package com.zalrarex.text.ios.ui.settings_os13.background_os13;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.StringSignature;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrarex.text.ios.AppConstants;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.manager.ThemeManager;
import com.zalrarex.text.ios.prefs.PrefsManager;
import com.zalrarex.text.ios.utils.BubbleDrawableFactory;
import com.zalrarex.text.ios.ui.BaseFragment;
import com.zalrarex.text.ios.ui.settings_os13.background_os13.adapter.GradientColorAdapter;
import com.zalrarex.text.ios.ui.settings_os13.theme_os13.ThemeFragmentOS13;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.blurry.Blurry;

public class BackgroundFragmentOS13 extends BaseFragment implements View.OnClickListener, BackgroundView, GradientColorAdapter.OnColorClickListener {

    RelativeLayout layoutBack;

    ImageView imgBack;

    TextView txtBack;

    ImageView imageBg;

    TextView txtSave;

    SeekBar seekBlur;

    SeekBar seekBarBrightness;

    TableRow tbBrightness;

    TableRow trBlur;

    TextView txtDefault;

    RecyclerView recyclerViewGallery;

    ImageView imageShadow;

    ImageView imgMessage;

    CardView cardView;

    TextView txtTitle;

    RelativeLayout layouMain;

    private BackgroundPresenter presenter;
    private GradientColorAdapter gradientAdapter;
    private FragmentActivity activity;
    // Cropped image URI, or "true" when a gradient is selected instead of an image
    private String imagePath;
    /**
     * Current blur radius and brightness, kept in step with the seek bars by their change
     * listeners.
     */
    private int blurRadius;
    private int brightness;
    /**
     * Holds the gradient string built in onColorClick, or the one ThemeManager returns at start.
     */
    private String sizeRatio;

    public static BackgroundFragmentOS13 newInstance() {
        BackgroundFragmentOS13 fragment = new BackgroundFragmentOS13();
        return fragment;
    }

    @Override
    public Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    /**
     * The presenter is created only once, so a reattach after detachPresenter reuses the same
     * instance.
     */
    @Override
    public void attachPresenter() {
        if (presenter == null) {
            presenter = new BackgroundPresenter(AppController.getInstance().getDataManager());
        }
        presenter.attachView(this);

    }

    @Override
    public void onColorClick(int[] colors, int position) {
        if (position == 0) {
            openImagePicker();
        } else {
            txtSave.setVisibility(View.VISIBLE);
            // Marks gradient mode; for the ints 0xFF0000FF and 0xFFFF0000, the saved string
            // becomes "-16776961/-65536".
            imagePath = "true";
            sizeRatio = colors[0] + "/" + colors[1];

            // The image is cleared first because an ImageView draws its image over its background,
            // so an earlier photo would hide the gradient.
            imageShadow.setImageDrawable(null);
            imageShadow.setBackground(BubbleDrawableFactory.createGradientDrawable(colors, imageShadow));
        }
    }

    @Override
    public void detachPresenter() {
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_background;
    }

    @Override
    public void setupContent() {
        // Needs initViews to have created gradientAdapter, and attachPresenter to have created
        // presenter, before this runs.
        ArrayList items = presenter.getGradientColors((Context) activity);
        gradientAdapter.setColors(items);

        // The interstitial is shown unless the remove-ads flag is stored as true; a new
        // ThemeFragmentOS13 is created just to call its showInterstitialAd.
        if (!PrefsManager.getInstance(getContext()).getBoolean("key_remove_ads_app", false)) {
            ThemeFragmentOS13.newInstance().showInterstitialAd(getActivity(), getContext(), layouMain, getString(R.string.unit_id_full));
        }
    }

    @Override
    public void setupListeners() {
        layoutBack.setOnClickListener(this);
        txtSave.setOnClickListener(this);
        gradientAdapter.setListener(this);

        seekBlur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Only records the value; the preview is rebuilt once, when the finger lifts.
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                blurRadius = i;
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // loadBackground dereferences imagePath, so this check keeps it from running while
                // imagePath is null.
                if (imagePath != null) {
                    loadBackground();
                }
            }
        });

        seekBarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                brightness = i;
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                if (imagePath != null) {
                    loadBackground();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == -1) {
            if (i == 567) {
                if (intent != null) {
                    Uri pictureUri = intent.getData();
                    // Crop output goes to the cache image directory under a name taken from the
                    // current time in milliseconds, so each crop gets a new file.
                    File file = new File(AppConstants.CACHE_IMAGE_PATH);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Cropping is locked to a 2:3 aspect with at most 500 by 750 pixels, which
                    // matches the 1.5 height-to-width preview card set in initViews.
                    UCrop.of(pictureUri, Uri.fromFile(new File(file, String.valueOf(System.currentTimeMillis()))))
                            .withAspectRatio(2, 3)
                            .withMaxResultSize(500, 750)
                            .start(activity, this);
                }
            } else if (i == UCrop.REQUEST_CROP) {
                // A finished crop switches to image mode, shows Save and redraws the preview with
                // the current blur and brightness.
                final Uri resultUri = UCrop.getOutput(intent);
                if (resultUri != null) {
                    txtSave.setVisibility(View.VISIBLE);
                    imagePath = resultUri.toString();
                    loadBackground();
                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llTabContentBack:
                activity.onBackPressed();
                return;
            case R.id.tv_save:
                // Saves whatever the fields hold now; for a gradient, imagePath is "true" and
                // sizeRatio carries the colors.
                presenter.saveBackground(imagePath, blurRadius, brightness, sizeRatio, activity);
                return;
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void applyTheme() {
        // Shows the blur and brightness rows only for an image; with no custom background, the
        // default message-bubble drawable fills the preview.
        if (imagePath.isEmpty()) {
            tbBrightness.setVisibility(View.GONE);
            trBlur.setVisibility(View.GONE);
            imageShadow.setBackgroundResource(R.drawable.bg_message_os13);
        } else if (!imagePath.equals("true")) {
            trBlur.setVisibility(View.VISIBLE);
            tbBrightness.setVisibility(View.VISIBLE);
        } else {
            tbBrightness.setVisibility(View.GONE);
            trBlur.setVisibility(View.GONE);
        }
        // When the stored type equals AppConstants.IMAGE_DIR, only a flat color goes on imageBg;
        // otherwise ThemeManager draws the stored background into both the main image and the
        // preview.
        if (ThemeManager.getInstance().getBackgroundType().equals(AppConstants.IMAGE_DIR)) {
            imageBg.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor());
        } else {
            ThemeManager.getInstance().loadBackground(imageBg, activity);
            ThemeManager.getInstance().loadBackground(imageShadow, activity);
        }
        ThemeManager.getInstance().setTextColor(ThemeManager.getInstance().getTextColor(), new TextView[]{txtTitle});
        ThemeManager.getInstance().setTextColor(ThemeManager.getInstance().getAccentColor(), new TextView[]{txtBack, txtSave});
        imgBack.setColorFilter(ThemeManager.getInstance().getAccentColor());

    }

    @Override
    public void initViews() {
        activity = getActivity();
        // Save stays invisible until a new photo or gradient is chosen.
        txtSave.setVisibility(View.INVISIBLE);
        Glide.with(activity)
                .load(Integer.valueOf(R.drawable.background_message))
                .into(imgMessage);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
        // Card height is 1.5 times the screen width minus the _64sdp margin; for a 1080 px screen
        // and a 168 px margin, (1080 - 168) * 1.5 = 1368 px.
        params.height = (int) ((double) (displaymetrics.widthPixels - (int) getResources().getDimension(R.dimen._64sdp)) * 1.5);

        // The four fields start from the saved theme, and the seek bars are set to match them.
        imagePath = ThemeManager.getInstance().getBackgroundImage();
        sizeRatio = ThemeManager.getInstance().getGradient();
        blurRadius = ThemeManager.getInstance().getBlurRadius();
        brightness = ThemeManager.getInstance().getBrightness();

        seekBarBrightness.setProgress(brightness);
        seekBlur.setProgress(blurRadius);

        recyclerViewGallery.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        gradientAdapter = new GradientColorAdapter();
        recyclerViewGallery.setAdapter(gradientAdapter);

        seekBlur.setProgress(blurRadius);
    }

    public void loadBackground() {
        // Only an image URI loads a bitmap; for an empty string or "true", the blur and brightness
        // rows are hidden and the preview is left as it is.
        if (!imagePath.isEmpty() && !imagePath.equals("true")) {
            tbBrightness.setVisibility(View.VISIBLE);
            trBlur.setVisibility(View.VISIBLE);
            imageShadow.setBackground(null);

            final BitmapTypeRequest<Uri> builder = Glide.with(activity)
                    .load(Uri.parse(imagePath))
                    .asBitmap();
            // Both Glide caches are skipped, so each call reads the file again instead of reusing
            // a cached bitmap.
            builder.diskCacheStrategy(DiskCacheStrategy.NONE);
            builder.skipMemoryCache(true);
            builder.signature(new StringSignature(String.valueOf(new File(imagePath).lastModified())));
            builder.into(new SimpleTarget<Bitmap>() {
                // Glide calls this on the main thread once the bitmap is ready, so blurRadius and
                // brightness are read at that moment, not when the load began.
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    // A zero radius shows the bitmap untouched, and brightness then has no effect.
                    // Otherwise, brightness 45 gives the overlay "#45000000", which is an alpha of
                    // 0x45 = 69 over black.
                    if (blurRadius == 0) {
                        imageShadow.setImageBitmap(bitmap);
                    } else if (brightness >= 10) {
                        // Brightness digits become the alpha of a black overlay
                        Blurry.with(activity)
                                .radius(blurRadius)
                                .color(Color.parseColor("#" + brightness + "000000"))
                                .from(bitmap)
                                .into(imageShadow);
                    } else {
                        // Below 10, the brightness would give a seven-digit string, which
                        // Color.parseColor rejects, so a fixed "#10000000" overlay is used
                        // instead.
                        Blurry.with(activity)
                                .radius(blurRadius)
                                .color(Color.parseColor("#10000000"))
                                .from(bitmap)
                                .into(imageShadow);
                    }
                }
            });
        } else {
            tbBrightness.setVisibility(View.GONE);
            trBlur.setVisibility(View.GONE);
        }
    }

    void openImagePicker() {
        try {
            // The picker opens only when the presenter's permission check passes; otherwise
            // nothing happens here.
            if (presenter.checkPermission(activity)) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setAction("android.intent.action.OPEN_DOCUMENT");

                // 567 is the request code that onActivityResult matches in order to start
                // cropping.
                startActivityForResult(Intent.createChooser(intent, "Select image"), 567);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
