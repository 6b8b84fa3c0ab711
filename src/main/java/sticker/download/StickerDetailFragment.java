/*
 * Shows one sticker pack: its thumbnail, title, description and a four-column grid of its images,
 * or a download button when the pack is not on disk. With an online list the pack at position is
 * used; without one, position indexes the folders already under sticker_db/. Loading and
 * downloading go through StickerDownloadPresenter, which calls back showStickers with image paths
 * or showDownloadFailed. The host's OnImageSelectedListener is handed to the grid adapter.
 */
package sticker.download;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.data_os13.dynamodb.StickerOnline;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.binding.ListLayoutBinding;
import app.contacts3.ImageUtils;
import app.image.ImageAdapter;
import app.settings.AppConstants;
import app.sms.ThemeManager;
import app.base.BaseFragment;

public class StickerDetailFragment extends BaseFragment<ListLayoutBinding> implements View.OnClickListener, StickerListView {
    /**
     * Null means the offline path in initViews is taken and selectedSticker stays null.
     */
    private List<StickerOnline> stickers;
    /**
     * Index into stickers, or into the sticker_db/ listing when stickers is null.
     */
    private int position;
    private FragmentActivity activity;
    private OnImageSelectedListener listener;
    private StickerDownloadPresenter presenter;
    private StickerOnline selectedSticker;

    public static StickerDetailFragment newInstance(int position, List<StickerOnline> stickers) {
        StickerDetailFragment pagerFragment = new StickerDetailFragment();
        pagerFragment.setPosition(position);
        pagerFragment.setStickers(stickers);
        return pagerFragment;
    }

    @Override
    public void applyTheme() {
        ThemeManager themeManager = ThemeManager.getInstance();
        int textColor = ThemeManager.getInstance().getTitleColor();
        themeManager.setTextColors(textColor, binding.textThird, binding.textFirst, binding.textSecond);

        // In the optionOne category both panels take the header colour and linearFirst gets a
        // rounded stroke background of radius 16 in the background colour; any other category gets
        // a drawable background instead.
        if (ThemeManager.getInstance().getCategory().equals(AppConstants.optionOne)) {
            binding.linearSecond.setBackgroundColor(ThemeManager.getInstance().getHeaderColor());
            binding.recyclerView.setBackgroundColor(ThemeManager.getInstance().getHeaderColor());
            ThemeManager.getInstance().setRoundedStrokeBackground(binding.linearFirst, ThemeManager.getInstance().getBackgroundColor(), 16);
        } else {
            ThemeManager.getInstance().setBackgroundResources(R.drawable.custom_background_tranparent_os13, binding.linearFirst);
        }
    }

    @Override
    public void initViews() {
        activity = getActivity();
        binding.textSecond.setSelected(true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        if (this.stickers != null) {
            // position must be a valid index of stickers. The pack's keySticker also names its
            // folder under sticker_db/, the same folder downloadSticker creates.
            selectedSticker = stickers.get(position);
            ImageUtils.loadStickerThumbnail(requireContext(), selectedSticker, binding.imageView2);
            binding.textThird.setText(selectedSticker.getTitle());
            binding.textSecond.setText(selectedSticker.getDescription());
            this.loadStickerFile(selectedSticker.getKeySticker());
        } else {
            // No online list: fall back to the already downloaded sticker folders
            try {
                // Offline, position picks the entry at that index of the directory listing, so 2
                // picks the third file; any exception here is printed and the grid stays empty.
                File stickerDirectory = new File(AppConstants.appDataPrefix + "sticker_db/");
                if (stickerDirectory.exists()) {
                    File[] files = stickerDirectory.listFiles();
                    if (files != null) {
                        File file = files[position];
                        if (file.exists()) {
                            loadStickerFile(file.getName());
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void release() {
        if (presenter != null) {
            presenter.detachView();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_icon;
    }


    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new StickerDownloadPresenter(AppController.getInstance().getSmsThreadManager());
        }
        presenter.attachView(this);
    }


    /**
     * An existing folder is listed asynchronously and reaches showStickers; a missing one only
     * reveals linearFirst so the user can download it. Requires presenter to have been created by
     * initPresenter first.
     */
    public void loadStickerFile(String name) {
        File stickerFile = new File(AppConstants.appDataPrefix + "sticker_db/" + name);
        if (stickerFile.exists()) {
            presenter.loadStickers(stickerFile.getAbsolutePath());
        } else {
            binding.linearFirst.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindListeners() {
        binding.linearFirst.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_download) {
            // Without storage permission the presenter only requests it and returns false, so
            // nothing starts and the user has to tap again after granting.
            if (presenter.checkPermissions(activity)) {
                // Swaps the icon for a progress bar until showStickers or showDownloadFailed.
                binding.imageView.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.textFirst.setText(getResources().getString(R.string.please_wait));
                presenter.downloadSticker(requireContext(), selectedSticker);
            }
        }
    }

    @Override
    public void showStickers(ArrayList<String> stickers) {
        // A null or empty list changes nothing, so linearSecond stays visible.
        if (stickers != null && stickers.size() != 0) {
            binding.linearSecond.setVisibility(View.GONE);
            ImageAdapter imageAdapter;
            // selectedSticker is null on the offline path, so the adapter then gets no key.
            if (selectedSticker == null) {
                imageAdapter = new ImageAdapter(stickers, null);
            } else {
                imageAdapter = new ImageAdapter(stickers, selectedSticker.getKeySticker());
            }
            binding.recyclerView.setAdapter(imageAdapter);
            // listener may be null if setListener was never called before the images arrive.
            imageAdapter.setListener(listener);
        }
    }

    @Override
    public void showDownloadFailed() {
        // Back to the download button, so the user can tap again.
        binding.progressBar.setVisibility(View.GONE);
        binding.imageView.setVisibility(View.VISIBLE);
        binding.textFirst.setText(R.string.download_sticker);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setListener(OnImageSelectedListener listener) {
        this.listener = listener;
    }

    public void setStickers(List<StickerOnline> stickers) {
        this.stickers = stickers;
    }


    public interface OnImageSelectedListener {
        void onStickerChosen(String id, String category);
    }
}
