/*
 * Per-row click handler created by LinearLayoutForListView, holding the row's owner, item and
 * position.
 */
package com.alvalia.dooiooonline.view;

import android.view.View;

final class ItemClickListener
  implements View.OnClickListener
{
private final Object item;
private final int position;
private LinearLayoutForListView owner;

ItemClickListener(LinearLayoutForListView owner, Object item, int position)
{
  this.owner = owner;
  this.item = item;
  this.position = position;
}

public final void onClick(View v) {
  // Item clicks are not handled.
}
}
