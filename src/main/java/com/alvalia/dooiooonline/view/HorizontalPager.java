/*
 * Page state lives in the scroll position: page i sits at x = i * width, and setCurrentScreen,
 * layout and touch handling all move scrollX toward currentScreen * width. onInterceptTouchEvent
 * takes a gesture away from the children once it moves past the touch slop; onTouchEvent then
 * follows the finger and picks a page on release. Animated moves run through the Scroller, which
 * computeScroll steps forward on each frame.
 */
package com.alvalia.dooiooonline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Lays its children side by side, one screen wide each, and pages between them by swipe or by
 * call. Every snap reports the page it settles on, a snap back to the same page included.
 */
public class HorizontalPager extends ViewGroup
{
  private final Scroller scroller;
  private final int touchSlop;
  private OnIndexSelectedListener listener;
  private int currentScreen;
  private float downX;
  private float lastX;
  private boolean dragging;

  public HorizontalPager(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.scroller = new Scroller(context);
    this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public final void setOnIndexSelectedListener(OnIndexSelectedListener listener) {
    this.listener = listener;
  }

  /**
   * Moves to the page, scrolling there when animate is set, and reports it.
   */
  public final void setCurrentScreen(int page, boolean animate) {
    // Clamps to the pages that exist: with 3 children a request for 3 becomes 2 and -1 becomes 0.
    // With no children, min gives -1 and max lifts it to 0.
    this.currentScreen = Math.max(0, Math.min(page, getChildCount() - 1));
    int dx = this.currentScreen * getWidth() - getScrollX();
    if (animate) {
      // The duration grows with distance: one page of 1080 px takes 1080 / 2 + 100 = 640 ms.
      this.scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx) / 2 + 100);
      invalidate();
    } else {
      scrollTo(this.currentScreen * getWidth(), 0);
    }
    if (this.listener != null)
      this.listener.onIndexSelected(this.currentScreen);
  }

  public final void scrollToPage(int page, boolean animate) {
    setCurrentScreen(page, animate);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b)
  {
    int width = r - l;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      child.layout(i * width, 0, (i + 1) * width, b - t);
    }
    // During a running animation, a new layout must not jump to the end position, so the snap
    // happens only once the scroller is idle.
    if (this.scroller.isFinished())
      scrollTo(this.currentScreen * width, 0);
  }

  @Override
  public void computeScroll()
  {
    // Called while drawing; as long as the scroller still moves, the position is applied and
    // another frame is requested.
    if (this.scroller.computeScrollOffset()) {
      scrollTo(this.scroller.getCurrX(), 0);
      postInvalidate();
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev)
  {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      // Both positions are set here as well, because a gesture taken over midway never delivers
      // its ACTION_DOWN to onTouchEvent.
      this.downX = this.lastX = ev.getX();
      this.dragging = false;
    } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - this.downX) > this.touchSlop) {
      this.dragging = true;
    }
    return this.dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev)
  {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        this.scroller.abortAnimation();
        this.downX = this.lastX = ev.getX();
        break;
      case MotionEvent.ACTION_MOVE:
        // With 3 pages of 1080 px the drag range is 0 to 2160, so the finger cannot scroll past
        // the first or the last page.
        int max = (getChildCount() - 1) * getWidth();
        int x = getScrollX() + (int) (this.lastX - ev.getX());
        scrollTo(Math.max(0, Math.min(x, max)), 0);
        this.lastX = ev.getX();
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // A swipe of a third of the width turns the page; a shorter one snaps back.
        int page = this.currentScreen;
        float moved = this.downX - ev.getX();
        // Integer third: at a width of 1080, a 400 px move to the left (moved = 400 > 360) goes to
        // the next page, while 300 px snaps back. The page may leave the valid range here;
        // setCurrentScreen clamps it.
        if (moved > getWidth() / 3)
          page++;
        else if (moved < -getWidth() / 3)
          page--;
        setCurrentScreen(page, true);
        break;
    }
    // Consuming every event keeps the rest of the gesture, its moves and its up, coming to this
    // view.
    return true;
  }
}
