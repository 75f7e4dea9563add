/*
 * Text field that shows a clear icon at its right edge while it holds text and empties itself when
 * that icon is tapped. A CleableTextWatcher re-checks the icon after every edit. onTouchEvent
 * hit-tests the icon area when the touch is released.
 */
package com.alvalia.dooiooonline.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alvalia.dooiooonline.R;

public class CleableEditText extends EditText implements View.OnFocusChangeListener {
    private Drawable clearDrawable;
    private Context context;
    public CleableEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CleableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CleableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init()
    {
    	// Loaded once; its bounds are set to its intrinsic size each time it is attached as the
    	// right compound drawable.
    	clearDrawable = context.getResources().getDrawable(R.drawable.icon_cancel_bg);
        addTextChangedListener(new CleableTextWatcher(this));
        updateClearIcon();
    }
    
    final void updateClearIcon()
    {
    	if (length()==0)
    	setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      else
    	  setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
    }

    

    public void onFocusChange(View v, boolean hasFocus)
    {
      if (hasFocus)
    	  updateClearIcon();
      else
    	  setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    public boolean onTouchEvent(MotionEvent event)
    {
      boolean touchable = false;
      // The field is cleared on release rather than on press.
      if ((this.clearDrawable != null) && (event.getAction() == MotionEvent.ACTION_UP))
      {
        int x = (int)event.getX();
        // Hit-tests the icon's columns: with width 300, padding 10 and totalPaddingRight 50, x
        // must lie strictly between 250 and 290; when no icon is shown both limits are equal and
        // nothing matches.
        if ((x > getWidth() - getTotalPaddingRight()) && (x < getWidth() - getPaddingRight()))
          touchable = true;
        int y = (int)event.getY();
        Rect bounds = this.clearDrawable.getBounds();
        int height = bounds.height();

        // Assumes the icon is centered vertically: a 40-pixel icon in a 100-pixel view gives
        // distance 30, so y must lie between 30 and 70.
        int distance = (getHeight() - height) / 2;
        boolean isInnerHeight = (y > distance) && (y < distance + height);

        if ((touchable) && (isInnerHeight))
        	setText("");
      }
      // The event still reaches EditText after a clear, so normal focus and cursor handling
      // continue.
      return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
    	
    	super.finalize();
    }
    
}
