/*
 * Supplies a Bitmap on request to whatever code holds the provider.
 */
package com.alvalia.dooiooonline.view;

import android.graphics.Bitmap;

public abstract interface BitmapProvider
{
  public abstract Bitmap getBitmap();
}
