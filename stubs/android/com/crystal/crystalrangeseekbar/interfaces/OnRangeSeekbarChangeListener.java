// Stand-in for CrystalRangeSeekbar's change listener (com.crystal:crystalrangeseekbar is published on
// JCenter only, which this build does not reach). Its method is the one the app's filter screen
// implements.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void onRangeChanged(Number minValue, Number maxValue);
}
