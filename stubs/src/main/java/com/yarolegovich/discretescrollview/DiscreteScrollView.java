// Replacement for DiscreteScrollView (small working version): a RecyclerView that lays its items out in one
// scrolling row, snaps one item to the centre and lets a ScaleTransformer scale the items as they scroll.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

public class DiscreteScrollView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private ScaleTransformer transformer;
    private int position;
    private int transitionTime = UNDEFINED_DURATION;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // Items show in the padding, which lets the first and the last item reach the centre.
        setClipToPadding(false);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.recyclerOrientation);
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        this.transformer = transformer;
        transformItems();
    }

    /** The time a released item takes to settle in the centre. */
    public void setItemTransitionTimeMillis(int millis) {
        transitionTime = millis;
    }

    @Override
    public void smoothScrollBy(int dx, int dy) {
        super.smoothScrollBy(dx, dy, null, transitionTime);
    }

    /** With the padding in place, the item at the start of the padded area is the centred one. */
    @Override
    public void scrollToPosition(int position) {
        this.position = position;
        stopScroll();
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformItems();
    }

    /**
     * Pads both ends by half of what an item leaves free, then lays out again (a layout request made
     * during layout is dropped) with the item last scrolled to in the centre.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View child = getChildAt(0);
        if (child != null) {
            OrientationHelper helper = helper();
            int padding = (helper.getEnd() - helper.getDecoratedMeasurement(child)) / 2;
            if (padding != helper.getStartAfterPadding()) {
                boolean horizontal = layoutManager.getOrientation() == HORIZONTAL;
                setPadding(horizontal ? padding : 0, horizontal ? 0 : padding, horizontal ? padding : 0, horizontal ? 0 : padding);
                layoutManager.scrollToPositionWithOffset(position, 0);
                super.onLayout(changed, l, t, r, b);
            }
        }
        transformItems();
    }

    private OrientationHelper helper() {
        return OrientationHelper.createOrientationHelper(layoutManager, layoutManager.getOrientation());
    }

    /** Gives each item its distance from the centre in item sizes, clamped to -1..1. */
    private void transformItems() {
        if (transformer == null) {
            return;
        }
        OrientationHelper helper = helper();
        float centre = helper.getEnd() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (helper.getDecoratedStart(child) + helper.getDecoratedEnd(child)) / 2f;
            float distance = (childCentre - centre) / helper.getDecoratedMeasurement(child);
            transformer.transformItem(child, Math.max(-1f, Math.min(1f, distance)));
        }
    }
}
