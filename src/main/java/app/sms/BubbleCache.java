/*
 * Keeps one shared, lazily created list of ItemBubbleOS13 bubbles, which callers read and change
 * in place through getBubbles.
 */
package app.sms;

import com.zalrarex.text.ios.model_os13.ItemBubbleOS13;

import java.util.ArrayList;

public class BubbleCache {

    private static BubbleCache instance;
    private ArrayList<ItemBubbleOS13> bubbles = new ArrayList<>();

    public static BubbleCache getInstance() {
        if (instance == null) {
            instance = new BubbleCache();

        }
        return instance;
    }
    /**
     * Returns the live list rather than a copy, so changes any caller makes are seen by all
     * others.
     */
    public ArrayList<ItemBubbleOS13> getBubbles() {
        return bubbles;
    }

}
