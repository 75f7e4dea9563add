package com.alvalia.dooiooonline.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alvalia.dooiooonline.R;

/**
 * Share menu shown as a popup under its anchor; a chosen option closes it and is passed on by
 * index.
 */
public final class ShareHelper
  implements View.OnClickListener
{
  /**
   * The array order sets the index passed on, so it must match the numbering in
   * OnShareOptionSelectedListener.
   */
  private static final int[] OPTION_IDS = { R.id.ll_share_friend, R.id.ll_share_friend_circle,
      R.id.ll_share_sms, R.id.ll_share_copy };
  private OnShareOptionSelectedListener listener;
  private final PopupWindow popupWindow;

  public ShareHelper(Activity activity)
  {
    View contentView = LayoutInflater.from(activity).inflate(R.layout.view_share_poup_menu, null);
    for (int id : OPTION_IDS)
      contentView.findViewById(id).setOnClickListener(this);
    // Focusable, so the popup takes touch and key focus while it is shown.
    this.popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, true);
    // A background lets a touch outside the popup close it.
    this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
  }

  public final void setListener(OnShareOptionSelectedListener listener) {
    this.listener = listener;
  }

  public final void show(View anchor) {
    this.popupWindow.showAsDropDown(anchor);
  }

  public final void onClick(View v) {
    // Closed before the listener runs, so the popup is already gone when another screen opens; it
    // also closes when no listener is set.
    this.popupWindow.dismiss();
    for (int i = 0; i < OPTION_IDS.length; i++) {
      if (v.getId() == OPTION_IDS[i] && this.listener != null)
        this.listener.onShareOptionSelected(i);
    }
  }
}
