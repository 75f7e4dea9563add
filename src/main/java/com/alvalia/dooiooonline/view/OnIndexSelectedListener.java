/*
 * Callback that receives the int index of a selection.
 */
package com.alvalia.dooiooonline.view;

public abstract interface OnIndexSelectedListener
{
  public abstract void onIndexSelected(int index);
}
