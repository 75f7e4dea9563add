/*
 * Finishes the held activity on click; PrefsCache.setTitleBarWithAction attaches it to the title
 * bar's close button.
 */
package com.alvalia.dooiooonline.view;

import android.app.Activity;
import android.view.View;

final class DialogFinishClickListener
  implements View.OnClickListener
{
  private final Activity activity;

  DialogFinishClickListener(Activity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v) {
    this.activity.finish();
  }
}
