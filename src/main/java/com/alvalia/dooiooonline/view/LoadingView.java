package com.alvalia.dooiooonline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Spinner shown while a page section loads; stop() hides it once the data is there.
 */
public class LoadingView extends ProgressBar
{
  public LoadingView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public final void stop()
  {
    // GONE instead of INVISIBLE, so the spinner gives its layout space to the loaded content.
    setVisibility(GONE);
  }
}
