package com.alvalia.dooiooonline.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alvalia.dooiooonline.R;

/**
 * Two-button confirmation dialog; it cannot be cancelled with back or an outside touch, so a
 * button must close it.
 */
public final class ConfirmDialog extends BaseDialog
{
  protected View.OnClickListener firstClickListener;
  TextView firstButton;
  protected View.OnClickListener secondClickListener;
  TextView secondButton;
  private TextView messageView;
  private TextView titleView;

  public ConfirmDialog(Context paramContext)
  {
    super(paramContext);
  }

  /**
   * Runs from the BaseDialog constructor, so the views exist before any setter here is called.
   */
  public final void initViews() {
    View localView = LayoutInflater.from(getContext()).inflate(R.layout.activity_common_confirm, null);
    super.setContentView(localView);
    this.titleView = ((TextView)localView.findViewById(R.id.title));
    this.messageView = ((TextView)localView.findViewById(R.id.message));
    this.firstButton = ((TextView)localView.findViewById(R.id.first_button));
    this.secondButton = ((TextView)localView.findViewById(R.id.second_button));
    this.firstButton.setOnClickListener(new FirstButtonClickListener(this));
    this.secondButton.setOnClickListener(new SecondButtonClickListener(this));
    super.setCancelable(false);
  }

  public final void setSecondButtonColor(int color) {
    this.secondButton.setTextColor(color);
    
  }

  public final void setMessage(String message) {
    this.messageView.setText(message);
  }

  /**
   * The listener is stored only; FirstButtonClickListener decides how it is invoked.
   */
  public final void setFirstButton(String message, View.OnClickListener paramOnClickListener) {
    this.firstButton.setVisibility(View.VISIBLE);
    this.firstButton.setText(message);
    this.firstClickListener = paramOnClickListener;
  }
  
  /**
   * The argument is ignored: the title is always hidden.
   */
  public final void hideTitle(boolean hidden) {
	    this.titleView.setVisibility(View.GONE);
  }

  public final void setSecondButton(String message, View.OnClickListener paramOnClickListener) {
    this.secondButton.setVisibility(View.VISIBLE);
    this.secondButton.setText(message);
    this.secondClickListener = paramOnClickListener;
  }

  public final void setTitle(int paramInt) {
    this.titleView.setText(paramInt);
  }

  public final void setTitle(CharSequence paramCharSequence) {
    this.titleView.setText(paramCharSequence);
  }
}
