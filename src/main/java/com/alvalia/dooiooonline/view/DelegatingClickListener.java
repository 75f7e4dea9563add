/*
 * Passes each click, with the same view, straight to the wrapped listener, which must be non-null.
 */
package com.alvalia.dooiooonline.view;

import android.view.View;

final class DelegatingClickListener
  implements View.OnClickListener
{
  private final View.OnClickListener listener;

  DelegatingClickListener(View.OnClickListener listener)
  {
    this.listener = listener;
  }

  public final void onClick(View view)
  {
    this.listener.onClick(view);
  }
}
