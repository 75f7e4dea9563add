package com.alvalia.dooiooonline.view;

import android.view.View;

/**
 * Closes the confirm dialog, then runs the first button's listener when one was given.
 */
final class FirstButtonClickListener
  implements View.OnClickListener
{
  private final ConfirmDialog dialog;

  FirstButtonClickListener(ConfirmDialog dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(View v) {
    // The dialog is closed before the listener runs, so the listener may open another dialog.
    this.dialog.dismiss();
    if (this.dialog.firstClickListener != null)
      this.dialog.firstClickListener.onClick(v);
  }
}
