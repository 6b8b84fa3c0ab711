package chat;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalrarex.text.ios.data_os13.dynamodb.StickerOnline;

import java.util.List;

import app.quickreply.QuickResponseSheet;
import catalog.DecorationFragment;
import catalog.EmojiGenreFragment;
import com.zalrarex.text.ios.ui.paint_os13.FragmentPaint;
import gallery.GalleryFragment;
import sticker.download.StickerDetailFragment;

/**
 * Pages of the thread screen's bottom panel, one for each tab at the tab's own position. Page 0 is
 * the gallery; pages 1 to startIndex - 1 are the sticker packs, whose icons stand on those tabs;
 * every other page is the one of its tab: 1 paint, 2 contact, 3 memoji, 4 symbols and 5 quick
 * text. Contact has no page of its own (it opens the picker), so it shows an empty page. The paint
 * page takes the request code.
 */
public class StickerPagerAdapter extends FragmentStatePagerAdapter {
    private static final int TAB_COUNT = 6;
    private static final int TAB_PAINT = 1;
    private static final int TAB_MEMOJI = 3;
    private static final int TAB_SYMBOLS = 4;
    private static final int TAB_QUICK_TEXT = 5;

    private final List<StickerOnline> stickers;
    private final int startIndex;
    private final int requestCode;
    private StickerDetailFragment.OnImageSelectedListener listener;

    public StickerPagerAdapter(FragmentManager manager, List<StickerOnline> stickers, int startIndex, int requestCode) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.stickers = stickers;
        this.startIndex = Math.max(startIndex, 1);
        this.requestCode = requestCode;
    }

    public void setListener(StickerDetailFragment.OnImageSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new GalleryFragment();
        }
        if (position < startIndex) {
            StickerDetailFragment page = StickerDetailFragment.newInstance(position - 1, stickers);
            page.setListener(listener);
            return page;
        }
        if (position == TAB_PAINT) {
            FragmentPaint page = new FragmentPaint();
            page.setRequestCode(requestCode);
            return page;
        }
        if (position == TAB_MEMOJI) {
            return new EmojiGenreFragment();
        }
        if (position == TAB_SYMBOLS) {
            return new DecorationFragment();
        }
        if (position == TAB_QUICK_TEXT) {
            return new QuickResponseSheet();
        }
        return new Fragment();
    }

    @Override
    public int getCount() {
        return TAB_COUNT;
    }
}
