/*
 * Round avatar view: each draw rebuilds a circular clip, and ImageView then paints inside it.
 */
package com.alvalia.dooiooonline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image cut to a circle, for agents' avatars.
 */
public class CircleImageView extends ImageView
{
  private final Path clipPath = new Path();

  public CircleImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    // The path object is reused on every frame, so it is emptied first; otherwise circles from
    // earlier sizes would pile up in it.
    this.clipPath.reset();
    // The radius is half the shorter side: a 100x60 view gets a 30 px circle centred at (50, 30),
    // and its wide ends are cut off.
    this.clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f,
        Path.Direction.CW);
    canvas.clipPath(this.clipPath);
    super.onDraw(canvas);
  }
}
