/*
 * Forwards a click to the wrapped listener but passes the stored TextView as the view; with a null
 * listener the click does nothing.
 */
package com.alvalia.dooiooonline.view;

import android.view.View;
import android.widget.TextView;

final class ForwardClickListener
  implements View.OnClickListener
{
  private final View.OnClickListener listener;
  private final TextView textView;

  ForwardClickListener(View.OnClickListener listener, TextView textView)
  {
    this.listener = listener;
    this.textView = textView;
  }

  public final void onClick(View v) {
    if (this.listener != null)
      this.listener.onClick(this.textView);
  }
}
