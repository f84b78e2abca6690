package com.minezo.adapter;

/**
 * Called on the handler's thread on each tick, with the timer that fired.
 */
public interface MyTimerTask$ScheduleTask {
        void onschedule(MyTimerTask task);
    }
