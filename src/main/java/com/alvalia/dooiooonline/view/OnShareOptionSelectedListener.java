package com.alvalia.dooiooonline.view;

/**
 * Callback receiving the chosen share option: 0 WeChat friend, 1 Moments, 2 SMS, 3 copy link.
 */
public abstract interface OnShareOptionSelectedListener
{
  /**
   * option is the index into ShareHelper's OPTION_IDS, from 0 to 3.
   */
  public abstract void onShareOptionSelected(int option);
}
