package com.alvalia.dooiooonline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * Vertical LinearLayout that inflates every adapter row at once, for use inside scroll views where
 * a ListView would not measure properly.
 */
public class LinearLayoutForListView extends LinearLayout
{
  private BaseAdapter adapter;

  public LinearLayoutForListView(Context context)
  {
    super(context);
  }

  public LinearLayoutForListView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /**
   * Views are created with no convertView or parent and are never recycled, so this suits only
   * short lists. The rows shown before are removed first.
   */
  private void populateViews()
  {
    removeAllViews();
    if (this.adapter != null)
    {
      int count = this.adapter.getCount();
      for (int i = 0; i < count; i++)
      {
        View view = this.adapter.getView(i, null, null);
        Object itemObject = this.adapter.getItem(i);
        view.setOnClickListener(new ItemClickListener(this, itemObject, i));
        addView(view);
      }
    }
  }

  /**
   * Shows the adapter's current rows in place of the old ones.
   */
  public final void refresh()
  {
    populateViews();
  }

  public final void setAdapter(BaseAdapter adapter)
  {
    this.adapter = adapter;
    setOrientation(VERTICAL);
    populateViews();
  }
  
}
