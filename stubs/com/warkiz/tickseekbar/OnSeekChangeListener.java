package com.warkiz.tickseekbar;

/** Stand-in for TickSeekBar's listener (see TickSeekBar): told of each change of progress. */
public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(TickSeekBar seekBar);

    void onStopTrackingTouch(TickSeekBar seekBar);
}
