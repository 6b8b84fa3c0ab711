package app.picker2;

import androidx.recyclerview.widget.GridLayoutManager;

// The header at position 0 takes four spans, every other item takes one.
public class HeaderSpanLookup
        extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        // Returning 4 fills a whole row only while the grid's span count is 4.
        if (position == 0) {
            return 4;
        }
        return 1;
    }
}
