// Stand-in for the SpinKit library (com.github.ybq.android.spinkit.style.ChasingDots): an animating
// drawable of two dots that turn about the centre, each growing and shrinking in turn.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class ChasingDots extends Drawable implements Animatable {
    private static final long PERIOD_MS = 2000;
    private static final long FRAME_MS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            invalidateSelf();
        }
    };
    private boolean running;

    public ChasingDots() {
        // Only setAlpha and setColorFilter change the gray dots here; SpinKit's Sprite also has a
        // setColor method, which this stub lacks.
        paint.setColor(Color.GRAY);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float t = (SystemClock.uptimeMillis() % PERIOD_MS) / (float) PERIOD_MS;
        float cx = b.exactCenterX(), cy = b.exactCenterY();
        float r = Math.min(b.width(), b.height()) / 2f, dot = r * 0.3f;
        canvas.save();
        canvas.rotate(360f * t, cx, cy);
        for (int i = 0; i < 2; i++) {
            float scale = (float) Math.abs(Math.sin(Math.PI * (t * 2 + i * 0.5)));
            canvas.drawCircle(cx, i == 0 ? cy - r + dot : cy + r - dot, dot * scale, paint);
        }
        canvas.restore();
        if (running) scheduleSelf(nextFrame, SystemClock.uptimeMillis() + FRAME_MS);
    }

    @Override
    public void start() {
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(nextFrame);
    }

    @Override
    public boolean isRunning() {
        return running;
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
