/*
 * Shows one sticker pack in a fragment: its thumbnail, title and description, then either a grid
 * of its stickers or a download button. initData picks the pack, from the list given to
 * newInstance at index position or, without a list, from the files in the sticker_db folder, and
 * calls loadStickerFile, which hands an existing local file to StickerPresenter or shows the
 * download button. showStickers, the StickerView callback, turns thumbnail URLs into a four-column
 * StickerAdapter grid. setListener must be called before showStickers so the adapter gets the
 * listener, and the download click relies on activity, which initData sets.
 */
package com.zalrarex.text.ios.ui.sticker_os13;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrarex.text.ios.AppConstants;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.manager.ThemeManager;
import com.zalrarex.text.ios.data_os13.dynamodb.StickerOnline;
import com.zalrarex.text.ios.utils.BubbleDrawableFactory;
import com.zalrarex.text.ios.ui.BaseFragment;
import com.zalrarex.text.ios.ui.sticker_os13.adapter.StickerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FragmentStickerOS13 extends BaseFragment implements View.OnClickListener, StickerView {

    TextView txtName;

    TextView txtNameDes;

    RecyclerView recyclerView;

    ImageView imgThumbSticker;

    LinearLayout linearDownload;

    LinearLayout linearShowDownload;

    ImageView imgDownload;

    ProgressBar imgProgress;

    TextView txtDownload;


    private int position;

    private StickerOnline selectedSticker;

    private StickerSelectionListener listener;

    private StickerPresenter presenter;

    private FragmentActivity activity;
    private List<StickerOnline> stickers;

    /**
     * Stores position and stickers before any view exists; both are read only in initData, where a
     * null list switches to the folder listing.
     */
    public static FragmentStickerOS13 newInstance(int position, List<StickerOnline> stickers) {
        FragmentStickerOS13 fragment = new FragmentStickerOS13();
        fragment.setPosition(position);
        fragment.setStickers(stickers);
        return fragment;
    }

    @Override
    public Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public void initPresenter() {
        // Keeps an existing presenter across repeated calls and reattaches this view to it;
        // detachPresenter undoes the attach.
        if (presenter == null) {
            presenter = new StickerPresenter(AppController.getInstance().getDataManager());
        }
        presenter.attachView(this);
    }

    public void setListener(StickerSelectionListener listener) {
        this.listener = listener;
    }

    public void setStickers(List<StickerOnline> stickers) {
        this.stickers = stickers;
    }

    @Override
    public void detachPresenter() {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showStickers(ArrayList<String> thumbUrls) {
        // A null or empty list returns early, leaving the download panel and the grid as they
        // were.
        if (thumbUrls == null || thumbUrls.size() == 0) {
            return;
        }
        linearShowDownload.setVisibility(View.GONE);
        StickerAdapter adapter;
        // The adapter receives the pack's key, or null after the folder branch of initData, where
        // the field selectedSticker is never set.
        if (selectedSticker == null) {
            adapter = new StickerAdapter(thumbUrls, null);
        } else {
            adapter = new StickerAdapter(thumbUrls, selectedSticker.getKeySticker());
        }
        recyclerView.setAdapter(adapter);
        // The listener is handed over only here, so a listener set later does not reach an adapter
        // already built.
        adapter.setListener(listener);
    }

    public void loadStickerFile(String name) {
        // The path is APP_FOLDER plus "sticker_db/" plus the name; for example, key "cats" gives
        // APP_FOLDER + "sticker_db/cats".
        File file = new File(AppConstants.APP_FOLDER + "sticker_db/" + name);
        if (file.exists()) {
            presenter.loadSticker(file.getAbsolutePath());
        } else {
            linearDownload.setVisibility(View.VISIBLE);
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_icon;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setListeners() {
        linearDownload.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.linear_download) {
            // Nothing changes when the presenter refuses; otherwise the icon gives way to a
            // progress bar and the please-wait text before the download of selectedSticker starts.
            if (presenter.canDownload(activity)) {
                imgDownload.setVisibility(View.GONE);
                imgProgress.setVisibility(View.VISIBLE);
                txtDownload.setText(getResources().getString(R.string.please_wait));
                presenter.startDownload(selectedSticker);
            }
        }
    }

    @Override
    public void applyTheme() {
        ThemeManager.getInstance().setTextColor(ThemeManager.getInstance().getTextColor(), new TextView[]{txtName, txtDownload, txtNameDes});
        // The solid theme paints the panel and grid with the theme background and rounds the
        // download button with radius 16; every other theme gives the button a transparent
        // drawable.
        if (ThemeManager.getInstance().getCurrentTheme().equals(AppConstants.THEME_SOLID)) {
            linearShowDownload.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor());
            recyclerView.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor());
            ThemeManager.getInstance().setRoundedBackground(linearDownload, ThemeManager.getInstance().getButtonColor(), 16);
        } else {
            ThemeManager.getInstance().setBackgroundDrawable(R.drawable.custom_background_tranparent_os13, new View[]{linearDownload});
        }

    }

    @Override
    public void initData() {
        activity = getActivity();
        txtNameDes.setSelected(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        if (stickers != null) {
            // The pack key also serves as the local file name passed to loadStickerFile.
            selectedSticker = stickers.get(position);
            BubbleDrawableFactory.loadThumbnail(selectedSticker, imgThumbSticker);
            txtName.setText(selectedSticker.getTitle());
            txtNameDes.setText(selectedSticker.getDescription());
            loadStickerFile(selectedSticker.getKeySticker());
        } else {
            try {
                File dbDir = new File(AppConstants.APP_FOLDER + "sticker_db/");
                if (dbDir.exists()) {
                    // position indexes the directory listing, so position 2 takes the third entry;
                    // File.listFiles promises no order, and a null listing or an out-of-range
                    // index ends in the catch below.
                    File[] list = dbDir.listFiles();
                    // This local variable shadows the field of the same name, so the field stays
                    // null on this branch.
                    File selectedSticker = list[position];
                    if (selectedSticker.exists()) {
                        loadStickerFile(selectedSticker.getName());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface StickerSelectionListener {
        /**
         * Handed to StickerAdapter in showStickers; the adapter decides when onStickerChosen runs.
         */
        void onStickerChosen(String path, String name);
    }
}
