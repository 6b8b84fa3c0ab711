/*
 * View contract that receives sticker lists, selection and removal by id, the loading state,
 * download results with cache flag and source files, and a picked image Uri.
 */
package app.sticker;

import android.net.Uri;

import com.zalrarex.text.ios.data_os13.dynamodb.StickerOnline;

import java.io.File;
import java.util.List;

import app.base.BaseView;

public interface StickerListener extends BaseView {
    void showStickers(List<StickerOnline> stickers, int itemId);

    void onStickerSelected(int id);

    void setStickerLoading(boolean isLoad);

    void onStickerRemoved(int id);

    void onStickersDownloaded(
            List<StickerOnline> stickers, int itemId, boolean useCache, File[] sourceFiles);

    void onImagePicked(Uri imageUri, boolean fromCamera);
}
