package com.warkiz.tickseekbar;

/** Stand-in for TickSeekBar's SeekParams (see TickSeekBar): the progress that a change reached. */
public class SeekParams {

    public int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }
}
