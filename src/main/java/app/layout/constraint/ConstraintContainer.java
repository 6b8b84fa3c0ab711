/*
 * Groups child widgets and measures them through a Measurer taken from the parent, which is cast
 * to ConstraintLayoutHost. measureWidget fills the shared measureResult with behaviours and
 * dimensions, runs the measurer and copies the measured size and baseline back onto one widget.
 * measureChildren does the same for every eligible child in one pass. Several setters write more
 * than one size field, so the final start and end sizes depend on the order in which those setters
 * and swapSizes run. updateConstraints only flags children for re-measuring.
 */
package app.layout.constraint;

import java.util.HashSet;

import measure.MeasureSupport.Measure;
import measure.MeasureSupport.Measurer;

public class ConstraintContainer extends WidgetGroup {
    private int baseWidth = 0;
    private int baseHeight = 0;
    private int sharedSize = 0;
    private int leftSize = 0;
    private int rightSize = 0;
    private int topSize = 0;
    private int startSize = 0;
    private int endSize = 0;

    private boolean wrapped = false;

    private int width = 0;
    private int height = 0;

    /**
     * Reused by every measure call. Its fields hold the most recent widget's results until the
     * next call overwrites them.
     */
    protected Measure measureResult = new Measure();
    /**
     * Cached on first use by measureWidget. While it stays null, measureWidget returns without
     * measuring.
     */
    Measurer measurer = null;

    protected void measureWidget(Widget widget, Widget.DimensionBehavior boundsWidth, int parentWidth,
                               Widget.DimensionBehavior boundsHeight, int parentHeight) {
        // The cast throws ClassCastException if the parent is not a ConstraintLayoutHost.
        if (measurer == null && getParent() != null) {
            measurer = ((ConstraintLayoutHost) getParent()).getMeasurer();
        }
        if (measurer == null) {
            return;
        }
        measureResult.horizontalBehavior = boundsWidth;
        measureResult.verticalBehavior = boundsHeight;
        measureResult.horizontalDimension = parentWidth;
        measureResult.verticalDimension = parentHeight;
        measurer.measure(widget, measureResult);
        widget.setLayoutWidth(measureResult.measuredWidth);
        widget.setLayoutHeight(measureResult.measuredHeight);
        widget.setHasBaseline(measureResult.measuredHasBaseline);
        widget.setBaselineDistance(measureResult.measuredBaseline);
    }

    /**
     * Unlike measureWidget, this looks the measurer up from parent on every call and never caches
     * it. It returns false, touching no child, when there is no parent or measurer. Otherwise it
     * returns true, even if every child was skipped.
     */
    protected boolean measureChildren() {
        Measurer layoutMeasurer = parent != null ? ((ConstraintLayoutHost) parent)
                .getMeasurer() : null;
        if (layoutMeasurer == null) {
            return false;
        }
        for (int i = 0; i < widgetsCount; i++) {
            Widget widget = widgets[i];
            if (widget == null) {
                continue;
            }
            // Guidelines are never measured.
            if (widget instanceof Guideline) {
                continue;
            }

            Widget.DimensionBehavior horizontal = widget.getDimensionBehavior(0);
            Widget.DimensionBehavior vertical = widget.getDimensionBehavior(1);

            // Children matching constraints on both axes are not measured here.
            boolean skip = horizontal == Widget.DimensionBehavior.MATCH_CONSTRAINT
                    && widget.matchConstraintDefaultWidth != 1
                    && vertical == Widget.DimensionBehavior.MATCH_CONSTRAINT
                    && widget.matchConstraintDefaultHeight != 1;
            // A widget matching constraints on only one axis is still measured, with that axis
            // turned into WRAP_CONTENT. For example, horizontal MATCH_CONSTRAINT with vertical
            // WRAP_CONTENT is measured as WRAP_CONTENT on both axes. A default of 1 on either axis
            // also prevents the skip.
            if (!skip) {
                if (horizontal == Widget.DimensionBehavior.MATCH_CONSTRAINT) {
                    horizontal = Widget.DimensionBehavior.WRAP_CONTENT;
                }
                if (vertical == Widget.DimensionBehavior.MATCH_CONSTRAINT) {
                    vertical = Widget.DimensionBehavior.WRAP_CONTENT;
                }
                measureResult.horizontalBehavior = horizontal;
                measureResult.verticalBehavior = vertical;
                measureResult.horizontalDimension = widget.getLayoutWidth();
                measureResult.verticalDimension = widget.getLayoutHeight();
                layoutMeasurer.measure(widget, measureResult);
                widget.setLayoutWidth(measureResult.measuredWidth);
                widget.setLayoutHeight(measureResult.measuredHeight);
                // This pass copies only the baseline distance; setHasBaseline is not called here.
                widget.setBaselineDistance(measureResult.measuredBaseline);
            }
        }
        return true;
    }

    @Override
    public void updateConstraints(ConstraintLayoutHost root) {
        resetChildren();
    }

    public void setDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Sets the base, left, right, top and shared sizes to one value, but leaves startSize and
     * endSize as they were.
     */
    public void setAllSizes(int size) {
        baseWidth = size;
        leftSize = size;
        baseHeight = size;
        rightSize = size;
        topSize = size;
        sharedSize = size;
    }

    public void setSharedSize(int size) {
        sharedSize = size;
        startSize = size;
    }
    /**
     * Also overwrites endSize, so calling it after swapSizes replaces the resolved end.
     */
    public void setLeftSize(int size) {
        leftSize = size;
        endSize = size;
    }

    /**
     * Writes both startSize and endSize, overriding whatever setSharedSize or setLeftSize put
     * there before.
     */
    public void setRightSize(int size) {
        rightSize = size;
        startSize = size;
        endSize = size;
    }

    // Resolves the start and end sizes for the given direction.
    public void swapSizes(boolean swap) {
        // Acts only when rightSize or topSize is positive. For example, with right 4 and top 8,
        // swap true gives start 8 and end 4, while false gives start 4 and end 8. When both are
        // zero or below, start and end keep whatever the setters last wrote.
        if (rightSize > 0 || topSize > 0) {
            if (swap) {
                startSize = topSize;
                endSize = rightSize;
            } else {
                startSize = rightSize;
                endSize = topSize;
            }
        }
    }

    /**
     * Called from updateConstraints. Marks each non-null child within widgetsCount so it is
     * measured again.
     */
    public void resetChildren() {
        for (int i = 0; i < widgetsCount; i++) {
            Widget widget = widgets[i];
            if (widget == null) {
                continue;
            }
            widget.setNeedsMeasure(true);
        }
    }

    public void setBounds(int x, int y, int width, int height) {
        // nothing
    }

    /**
     * Returns true at the first child slot found in the set. Null slots are checked as well, so a
     * set containing null matches an empty slot.
     */
    public boolean containsChild(HashSet<Widget> hashSet) {
        for (int i = 0; i < widgetsCount; i++) {
            Widget widget = widgets[i];
            if (hashSet.contains(widget)) {
                return true;
            }

        }
        return false;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getBaseHeight() {
        return baseHeight;
    }

    public int getStartSize() {
        return startSize;
    }

    public int getEndSize() {
        return endSize;
    }

    public int getBaseWidth() {
        return baseWidth;
    }

    public boolean isWrapped() {
        return wrapped;
    }

    protected void setWrapped(boolean w) {
        wrapped = w;
    }

    public void setBaseHeight(int baseTop) {
        baseHeight = baseTop;
    }

    public void setTopSize(int topSize) {
        this.topSize = topSize;
    }

    public void setBaseWidth(int baseWidth) {
        this.baseWidth = baseWidth;
    }
}
