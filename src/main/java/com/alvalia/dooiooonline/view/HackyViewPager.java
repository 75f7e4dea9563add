/*
 * ViewPager that survives an IllegalArgumentException thrown while it decides whether to intercept
 * a touch.
 */
package com.alvalia.dooiooonline.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {
	private boolean suppressed = false;
	public HackyViewPager(Context context) {
		super(context);
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean onInterceptTouchEvent;
		try {
			onInterceptTouchEvent = super.onInterceptTouchEvent(event);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			onInterceptTouchEvent = false;
		}
		return onInterceptTouchEvent;
    }

	@Override
    public boolean onTouchEvent(MotionEvent event)
	{
		return super.onTouchEvent(event);
	}
	
}
