/*
 * setProgress stores the value and invalidates the view, and the next onDraw turns it into a
 * stroked, anti-aliased arc in the accent colour that fits the view's current size.
 */
package ru.dalnoto.flashlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring drawn from the top, clockwise, in proportion to its progress (0 to 100).
 */
public class CircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Six dp are converted to pixels by the screen density, so the stroke is 12 px at density
        // 2.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the oval is inset by half the stroke width; without
        // this, the outer half of the ring would be clipped at the view's edges.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // -90 degrees is twelve o'clock, and progress 25 sweeps 360 * 25 / 100 = 90 degrees, a
        // quarter ring.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, paint);
    }
}
