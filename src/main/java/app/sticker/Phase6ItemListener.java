/*
 * Callbacks for items identified by itemId: clicks with their group index and view, long presses,
 * selection, page changes, text changes, and binding an item's image.
 */
package app.sticker;

import android.view.View;
import android.widget.ImageView;

import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;

public interface Phase6ItemListener {
    void onItemClick(int itemId, Phase6ItemMessage itemMessage, int groupIndex, View view);

    void onTextChanged2(String text);

    void onPageSelected(int itemId);

    void bindItemImage(int itemId, ImageView imageView, Phase6ItemMessage itemMessage);

    void onItemSelected(int itemId, Phase6ItemMessage itemMessage);

    void onItemLongPress(int itemId, Phase6ItemMessage itemMessage);

}
