/*
 * Base for dialogs in the Dialog style whose content is built by the subclass's initViews, which
 * runs inside the constructor.
 */
package com.alvalia.dooiooonline.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.util.AppUtils;

public abstract class BaseDialog extends Dialog
{
  public BaseDialog(Context context)
  {
    super(context,R.style.Dialog);
    // Runs before the subclass constructor body and its field initializers, so subclass fields
    // assigned here must not have initializers, or those would overwrite them.
    initViews();
    Window window = getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    // The width is the screen width less 120 pixels, e.g. 720 gives 600, and the dialog is
    // centered.
    double with =AppUtils.getScreenSize(context).x - 120.0;
    layoutParams.width = ((int)with);
    layoutParams.gravity = Gravity.CENTER;
    window.setAttributes(layoutParams);
  }

  /**
   * theme is ignored and the width is not adjusted, so this dialog takes the style's default
   * size.
   */
  public BaseDialog(Context context, int theme)
  {
    super(context, R.style.Dialog);
    initViews();
  }
  public abstract void initViews();
}
