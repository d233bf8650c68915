/*
 * Stand-in for the SpinKit library's Sprite (no registry here serves it): a Drawable that draws
 * its style's shape in one colour, set through setColor(int).
 */
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.github.ybq.android.spinkit.Style;

public class Sprite extends Drawable {
    private final Style style;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Sprite(Style style) {
        this.style = style;
        paint.setColor(0xFF888888);
    }

    /**
     * Sets the colour the shape is drawn in.
     */
    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    /**
     * Draws a static circle for every style (DOUBLE_BOUNCE adds a half-alpha outer circle).
     * SpinKit's abstract Sprite animates, and each style has its own shape.
     */
    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        if (style == Style.DOUBLE_BOUNCE) {
            int alpha = paint.getAlpha();
            paint.setAlpha(alpha / 2);
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
            paint.setAlpha(alpha);
            radius /= 2;
        }
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
