/*
 * Holds a bubble's side, a bubble-colour flag and a colour int. All three are fixed at
 * construction, exposed through getters and printed by toString.
 */
package bubble;

public class BubbleDefault {
    private boolean isLeft;
    private boolean bubbleColor;
    private int color;

    public BubbleDefault(boolean isLeft, boolean bubbleColor, int color) {
        this.isLeft = isLeft;
        this.bubbleColor = bubbleColor;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public boolean isBubbleColor() {
        return bubbleColor;
    }

    public boolean isLeft() {
        return isLeft;
    }

    @Override
    public String toString() {
        return "BubbleDefault{" +
                "isLeft=" + isLeft +
                ", bubbleColor=" + bubbleColor +
                ", color=" + color +
                '}';
    }
}
