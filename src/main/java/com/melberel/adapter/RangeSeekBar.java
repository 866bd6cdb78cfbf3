/*
 * Keeps the selection as two fractions of the bar, normalizedMin and normalizedMax, each between 0
 * and 1, and converts them to real values only when asked. Touch events move a fraction, onDraw
 * maps fractions to x positions, and the getters scale them onto absoluteMin to absoluteMax. The
 * result is boxed in the type of the last minimum passed to setRangeValues.
 */
package com.melberel.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb range bar between the limits given to setRangeValues. Dragging a thumb reports the
 * selected minimum and maximum, rounded to whole units, to the listener.
 */
public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius in pixels, 12 dp; it also sets the track's inset at each end, the stroke width
     * and the view height.
     */
    private final float radius;
    private double absoluteMin = 0, absoluteMax = 100;
    /**
     * Fractions of the track, kept by onTouchEvent so that 0 <= normalizedMin <= normalizedMax <=
     * 1; the defaults select the whole range.
     */
    private double normalizedMin = 0, normalizedMax = 1;
    private int pressedThumb = 0; // 0 none, 1 min, 2 max
    private OnRangeSeekBarChangeListener<T> listener;
    /**
     * Decides the boxed type valueOf returns; it stays Double until setRangeValues records the
     * minimum's class.
     */
    private Class<? extends Number> numberType = Double.class;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    /** New limits; the whole range becomes selected. */
    public void setRangeValues(T minValue, T maxValue) {
        // The type comes from minValue alone, so an Integer minimum makes every reported value an
        // Integer.
        numberType = minValue.getClass();
        absoluteMin = minValue.doubleValue();
        absoluteMax = maxValue.doubleValue();
        normalizedMin = 0;
        normalizedMax = 1;
        invalidate();
    }

    @SuppressWarnings("unchecked")
    public T getSelectedMinValue() {
        // Example: with limits 0 to 500 and normalizedMin 0.25, the result is round(0 + 0.25 *
        // 500) = 125. Rounding happens even for Double and Float types, so fractional values are
        // never reported.
        return valueOf(Math.round(absoluteMin + normalizedMin * (absoluteMax - absoluteMin)));
    }

    @SuppressWarnings("unchecked")
    public T getSelectedMaxValue() {
        return valueOf(Math.round(absoluteMin + normalizedMax * (absoluteMax - absoluteMin)));
    }

    @SuppressWarnings("unchecked")
    private T valueOf(double value) {
        // Each cast narrows the rounded double by Java's primitive conversion rules, so values
        // outside the target type's range do not survive unchanged.
        if (numberType == Integer.class) return (T) Integer.valueOf((int) value);
        if (numberType == Long.class) return (T) Long.valueOf((long) value);
        if (numberType == Float.class) return (T) Float.valueOf((float) value);
        if (numberType == Short.class) return (T) Short.valueOf((short) value);
        if (numberType == Byte.class) return (T) Byte.valueOf((byte) value);
        return (T) Double.valueOf(value);
    }

    /**
     * Protected so a subclass can route the change to a different listener, as
     * RangeSeekBar_Mileage does.
     */
    protected void onValuesChanged(T minValue, T maxValue) {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, minValue, maxValue);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever width the parent offers and a fixed height of three radii, enough for a
        // thumb enlarged to 1.2 times the radius.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (radius * 3));
    }

    private float toX(double normalized) {
        // Maps a fraction to pixels on a track inset by one radius at each end. For a 300 px wide
        // view with radius 30, fraction 0.5 gives 30 + 0.5 * 240 = 150.
        return (float) (radius + normalized * (getWidth() - 2 * radius));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(0xFFBDBDBD);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(0xFF1E88E5);
        canvas.drawLine(toX(normalizedMin), y, toX(normalizedMax), y, paint);
        // The thumb being dragged is drawn 20 percent larger than the other.
        canvas.drawCircle(toX(normalizedMin), y, pressedThumb == 1 ? radius * 1.2f : radius, paint);
        canvas.drawCircle(toX(normalizedMax), y, pressedThumb == 2 ? radius * 1.2f : radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored when the view is disabled or too narrow to hold a track, which would
        // also make the divisor below zero or negative.
        if (!isEnabled() || getWidth() <= 2 * radius) {
            return false;
        }
        // Reverses toX's mapping and clamps to 0 through 1, so a finger beyond either end pins the
        // thumb to that end.
        double value = Math.max(0, Math.min(1, (event.getX() - radius) / (getWidth() - 2 * radius)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Picks the nearer thumb, the min one on a tie. When both thumbs sit together, a
                // touch to their right picks max, because the min thumb is capped by max and could
                // not move right off the stack.
                pressedThumb = Math.abs(value - normalizedMin) <= Math.abs(value - normalizedMax)
                        && !(normalizedMin == normalizedMax && value > normalizedMax) ? 1 : 2;
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: a tap moves the nearer thumb there
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == 1) {
                    // Each thumb is clamped by the other, so the min thumb never passes the max
                    // thumb and the max never drops below the min.
                    normalizedMin = Math.min(value, normalizedMax);
                } else if (pressedThumb == 2) {
                    normalizedMax = Math.max(value, normalizedMin);
                }
                invalidate();
                // The listener hears the initial press and every move, with values already rounded
                // through the getters.
                onValuesChanged(getSelectedMinValue(), getSelectedMaxValue());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release clears the pressed thumb so both thumbs return to normal size; no value
                // is reported on release.
                pressedThumb = 0;
                invalidate();
                break;
        }
        // Returning true keeps the later MOVE and UP events of this gesture coming to this view.
        return true;
    }
}
