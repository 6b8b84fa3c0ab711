/*
 * Carries a list of DrawPoint items with a count and a boolean flag; which fields hold data
 * depends on the constructor used.
 */
package app.event;

import com.zalrarex.text.ios.widget.paint.DrawPoint;

import java.util.ArrayList;

public class ItemList {
    private ArrayList<DrawPoint> items;
    private int count;
    private boolean flag;
    private boolean enabled;

    /**
     * With this form, items stays null and count stays 0, so callers of getItems must allow for
     * null.
     */
    public ItemList(boolean flag, boolean enabled){
        this.flag = flag;
        this.enabled = enabled;
    }

    /**
     * With this form, enabled keeps its default of false.
     */
    public ItemList(boolean flag, ArrayList<DrawPoint> items, int count){
        this.flag = flag;
        this.items = items;
        this.count = count;
    }

    public ArrayList<DrawPoint> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public boolean getFlag() {
        return flag;
    }
}
