package app.animation;

import java.util.ArrayList;
import java.util.List;

import app.swipe.SwipeViewHolder;

/**
 * Keeps the rows an adapter has created, so their running animations can be paused and resumed
 * together.
 */
public class AnimationHelper {

    private final List<SwipeViewHolder> holders = new ArrayList<>();

    public void add(SwipeViewHolder holder) {
        holders.add(holder);
    }

    public void pause() {
        for (SwipeViewHolder holder : holders) {
            holder.pauseAnimation();
        }
    }

    public void start() {
        for (SwipeViewHolder holder : holders) {
            holder.resumeAnimation();
        }
    }
}
