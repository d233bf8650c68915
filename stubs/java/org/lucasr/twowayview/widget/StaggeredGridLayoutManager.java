/*
 * Stand-in for the TwoWayView library's StaggeredGridLayoutManager (no registry here serves it),
 * written from this app's callers: items sit in lanes (columns, or rows when horizontal); an
 * item takes LayoutParams.span lanes side by side and goes where those lanes end soonest, so
 * items of different lengths stagger. Margins are honoured. Every item is laid out; the list
 * scrolls along its orientation.
 */
package org.lucasr.twowayview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike TwoWayView's layout manager, it overrides neither scrollToPosition nor
 * smoothScrollToPosition, and it saves no scroll state. RecyclerView's default scrollToPosition
 * does nothing, and the default smoothScrollToPosition only logs an error.
 */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    private final int orientation;
    private final int lanes;
    private int offset = 0;
    private int contentLength = 0;

    public StaggeredGridLayoutManager(int orientation, int lanes) {
        this.orientation = orientation;
        this.lanes = Math.max(1, lanes);
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        /**
         * How many lanes the item takes.
         */
        public int span = 1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) source;
                setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            }
            if (source instanceof LayoutParams) {
                span = ((LayoutParams) source).span;
            }
        }
    }

    private boolean vertical() {
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return vertical() ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int across = vertical() ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int laneSize = across / lanes;
        int[] laneEnds = new int[lanes];
        for (int position = 0; position < state.getItemCount(); position++) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int span = Math.min(Math.max(lp.span, 1), lanes);
            // the run of span lanes whose furthest end is nearest
            int lane = 0;
            int start = Integer.MAX_VALUE;
            for (int l = 0; l + span <= lanes; l++) {
                int end = 0;
                for (int k = l; k < l + span; k++) {
                    end = Math.max(end, laneEnds[k]);
                }
                if (end < start) {
                    start = end;
                    lane = l;
                }
            }
            int size = span * laneSize;
            int width;
            int height;
            if (vertical()) {
                width = size - lp.leftMargin - lp.rightMargin;
                child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY), childSpec(lp.height));
                height = child.getMeasuredHeight();
                int left = getPaddingLeft() + lane * laneSize + lp.leftMargin;
                int top = getPaddingTop() + start + lp.topMargin - offset;
                layoutDecorated(child, left, top, left + width, top + height);
                start += lp.topMargin + height + lp.bottomMargin;
            } else {
                height = size - lp.topMargin - lp.bottomMargin;
                child.measure(childSpec(lp.width), View.MeasureSpec.makeMeasureSpec(Math.max(height, 0), View.MeasureSpec.EXACTLY));
                width = child.getMeasuredWidth();
                int left = getPaddingLeft() + start + lp.leftMargin - offset;
                int top = getPaddingTop() + lane * laneSize + lp.topMargin;
                layoutDecorated(child, left, top, left + width, top + height);
                start += lp.leftMargin + width + lp.rightMargin;
            }
            for (int k = lane; k < lane + span; k++) {
                laneEnds[k] = start;
            }
        }
        contentLength = 0;
        for (int end : laneEnds) {
            contentLength = Math.max(contentLength, end);
        }
    }

    private static int childSpec(int size) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    public boolean canScrollVertically() {
        return vertical();
    }

    @Override
    public boolean canScrollHorizontally() {
        return !vertical();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrolling only shifts the attached children: no views are recycled or newly bound.
        // TwoWayView, by contrast, fills and recycles views as it scrolls.
        int moved = scrollBy(dy, getHeight() - getPaddingTop() - getPaddingBottom());
        offsetChildrenVertical(-moved);
        return moved;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int moved = scrollBy(dx, getWidth() - getPaddingLeft() - getPaddingRight());
        offsetChildrenHorizontal(-moved);
        return moved;
    }

    private int scrollBy(int delta, int visible) {
        int target = Math.max(0, Math.min(offset + delta, contentLength - visible));
        int moved = target - offset;
        offset = target;
        return moved;
    }
}
