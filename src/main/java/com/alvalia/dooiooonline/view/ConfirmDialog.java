/*
 * Non-cancelable confirmation dialog with two buttons. BaseDialog's constructor calls initViews,
 * which inflates the layout and registers fixed click handlers on both buttons, so every setter
 * works right after construction. Callers then set the title, message and button texts. Each
 * button's listener is stored in a field rather than attached to the view directly.
 */
package com.alvalia.dooiooonline.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alvalia.dooiooonline.R;

public final class ConfirmDialog extends BaseDialog
{
  protected View.OnClickListener firstClickListener;
  TextView firstButton;
  protected View.OnClickListener secondClickListener;
  TextView secondButton;
  private TextView messageView;
  private TextView titleView;

  public ConfirmDialog(Context context)
  {
    super(context);
  }

  public final void initViews() {
    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.activity_common_confirm, null);
    super.setContentView(contentView);
    this.titleView = ((TextView)contentView.findViewById(R.id.title));
    this.messageView = ((TextView)contentView.findViewById(R.id.message));
    this.firstButton = ((TextView)contentView.findViewById(R.id.first_button));
    this.secondButton = ((TextView)contentView.findViewById(R.id.second_button));
    this.firstButton.setOnClickListener(new FirstButtonClickListener(this));
    this.secondButton.setOnClickListener(new SecondButtonClickListener(this));
    // The back key and touches outside do not dismiss the dialog.
    super.setCancelable(false);
  }

  public final void setSecondButtonColor(int color) {
    this.secondButton.setTextColor(color);
    
  }

  public final void setMessage(String message) {
    this.messageView.setText(message);
  }

  /**
   * Makes the button visible and labels it; the listener replaces the stored one and is not
   * attached to the view, whose handler was registered in initViews.
   */
  public final void setFirstButton(String message, View.OnClickListener listener) {
    this.firstButton.setVisibility(View.VISIBLE);
    this.firstButton.setText(message);
    this.firstClickListener = listener;
  }
  
  public final void hideTitle(boolean hidden) {
	    this.titleView.setVisibility(View.GONE);
  }

  /**
   * Works as setFirstButton does, for the second button.
   */
  public final void setSecondButton(String message, View.OnClickListener listener) {
    this.secondButton.setVisibility(View.VISIBLE);
    this.secondButton.setText(message);
    this.secondClickListener = listener;
  }

  public final void setTitle(int resId) {
    this.titleView.setText(resId);
  }

  public final void setTitle(CharSequence title) {
    this.titleView.setText(title);
  }
}
