/*
 * Wraps the caller's adapter in an inner one with two extra pages and translates every position
 * through toReal, which subtracts one and wraps modulo the real count. An internal listener, added
 * once in init, forwards scroll events to the single listener and calls jump when scrolling stops
 * on either edge copy. The jumping flag keeps that silent move from being reported as a new
 * selection.
 */
package com.utilitties.loopviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that wraps at both ends: the adapter's pages sit between a copy of the last page
 * (before the first) and a copy of the first page (after the last). When a scroll comes to rest on
 * a copy, the pager jumps without animation to the page it copies. Positions seen by callers
 * (getCurrentItem, setCurrentItem, the page change listener) are the adapter's own.
 */
public class LoopViewPager extends ViewPager {
    /**
     * The caller's adapter; the pager itself holds the inner wrapper.
     */
    private PagerAdapter adapter;
    private OnPageChangeListener listener;
    /**
     * True only while jump runs.
     */
    private boolean jumping;

    public LoopViewPager(Context context) {
        super(context);
        init();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) {
                    listener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (listener != null && !jumping) {
                    listener.onPageSelected(toReal(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int position = LoopViewPager.super.getCurrentItem();
                // With 3 pages the inner positions are 0 to 4: resting on 0 maps to real 2 and
                // jumps to inner 3, and resting on 4 maps to real 0 and jumps to inner 1.
                if (state == SCROLL_STATE_IDLE && (position == 0 || position == adapter.getCount() + 1)) {
                    jump(toReal(position) + 1);
                }
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int toReal(int position) {
        int count = adapter == null ? 0 : adapter.getCount();
        // Adding count before the modulo keeps inner 0 from going negative; an empty or missing
        // adapter maps every position to 0.
        return count == 0 ? 0 : (position - 1 + count) % count;
    }

    private void jump(int position) {
        jumping = true;
        // super.setCurrentItem can call onPageSelected before it returns, and the flag hides that
        // call from the listener.
        super.setCurrentItem(position, false);
        jumping = false;
    }

    @Override
    public void setAdapter(PagerAdapter pagerAdapter) {
        adapter = pagerAdapter;
        super.setAdapter(new PagerAdapter() {
            {
                // Changes reported by the caller's adapter are passed on so that the pager
                // refreshes its pages.
                adapter.registerDataSetObserver(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getCount() {
                return adapter.getCount() == 0 ? 0 : adapter.getCount() + 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return adapter.isViewFromObject(view, object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Two inner positions can map to one real page, for example inner 1 and 4 both
                // give real 0 with 3 pages, so the caller's adapter may be asked for the same page
                // more than once.
                return adapter.instantiateItem(container, toReal(position));
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                adapter.destroyItem(container, toReal(position), object);
            }

            @Override
            public int getItemPosition(Object object) {
                return adapter.getItemPosition(object);
            }
        });
        // Starts on the first real page rather than on the leading copy.
        jump(1);
    }

    @Override
    public PagerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getCurrentItem() {
        return toReal(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item + 1);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item + 1, smoothScroll);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Keeps one listener and replaces any earlier one; listeners added with
        // addOnPageChangeListener receive the inner positions.
        this.listener = listener;
    }
}
