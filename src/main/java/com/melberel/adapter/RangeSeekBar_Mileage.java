/*
 * Reuses all of RangeSeekBar's drawing and touch handling, but reports changes through its own
 * listener interface, whose callback receives the bar typed as RangeSeekBar_Mileage.
 */
package com.melberel.adapter;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The mileage range bar: a RangeSeekBar with its own listener type.
 */
public class RangeSeekBar_Mileage<T extends Number> extends RangeSeekBar<T> {

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar_Mileage<?> bar, T minValue, T maxValue);
    }

    private OnRangeSeekBarChangeListener<T> mileageListener;

    public RangeSeekBar_Mileage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This is an overload, not an override, and it stores a separate listener. A listener set
     * through the parent's method is never called, because onValuesChanged below no longer reaches
     * it.
     */
    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        mileageListener = listener;
    }

    @Override
    protected void onValuesChanged(T minValue, T maxValue) {
        if (mileageListener != null) {
            mileageListener.onRangeSeekBarValuesChanged(this, minValue, maxValue);
        }
    }
}
