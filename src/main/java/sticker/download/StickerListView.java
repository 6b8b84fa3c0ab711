package sticker.download;

import java.util.ArrayList;

import app.base.BaseView;

/**
 * Receives the file paths of one pack's images once they are listed, or hears that the download failed.
 */
public interface StickerListView extends BaseView {
    void showStickers(ArrayList<String> downloadFiles);

    void showDownloadFailed();

}
