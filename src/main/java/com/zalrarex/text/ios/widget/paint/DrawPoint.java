/*
 * One recorded touch sample: its position and color, plus the two flags MyPaint reads when it
 * replays or rebuilds strokes.
 */
package com.zalrarex.text.ios.widget.paint;

public class DrawPoint {
    DrawPoint(float x, float y, int color, boolean moveToAction,
            boolean startsNewStroke) {
        this.x = x;
        this.y = y;
        this.color = color;
        // The fourth constructor argument sets startsStroke and the fifth sets movesTo.
        this.startsStroke = moveToAction;
        this.movesTo = startsNewStroke;
    }

    float x, y;
    public int color;
    boolean startsStroke;
    boolean movesTo;
}
