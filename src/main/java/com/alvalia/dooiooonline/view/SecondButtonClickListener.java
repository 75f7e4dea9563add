package com.alvalia.dooiooonline.view;

import android.view.View;

/**
 * Closes the confirm dialog, then runs the second button's listener when one was given.
 */
final class SecondButtonClickListener
  implements View.OnClickListener
{
  private final ConfirmDialog dialog;

  SecondButtonClickListener(ConfirmDialog dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(View v) {
    // The dialog closes before the listener runs, and it closes even when no listener was set.
    this.dialog.dismiss();
    if (this.dialog.secondClickListener != null)
      this.dialog.secondClickListener.onClick(v);
  }
}
