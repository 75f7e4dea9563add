/*
 * Click handler that finishes the activity it holds; PrefsCache.setTitleBar attaches it to the
 * title bar's close button.
 */
package com.alvalia.dooiooonline.view;

import android.app.Activity;
import android.view.View;

final class ActivityFinishClickListener
  implements View.OnClickListener
{
  private final Activity activity;

  ActivityFinishClickListener(Activity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view) {
    this.activity.finish();
  }
}
