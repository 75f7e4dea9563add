package com.alvalia.dooiooonline.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alvalia.dooiooonline.R;

/**
 * Waiting dialog: a spinner and a message. It stays cancelable, since error messages shown in it
 * have no button.
 */
public final class PropertyDialog extends BaseDialog
{
  private TextView messageView;

  public PropertyDialog(Context context)
  {
    super(context);
  }

  /**
   * Must run before setMessage, since messageView stays null until then.
   */
  public final void initViews() {
    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_my_progress_dialog, null);
    super.setContentView(contentView);
    this.messageView = ((TextView)contentView.findViewById(R.id.progress_message));
  }

  /**
   * May be called while the dialog is showing; the text changes in place.
   */
  public final void setMessage(String message) {
    this.messageView.setText(message);
  }
}
