/*
 * Runs a ScheduleTask callback repeatedly at a fixed period given in seconds. A java.util.Timer
 * thread runs the TimerTask, which posts a message with what set to WHAT to a Handler. The
 * Handler's callback then calls onschedule with this object, on the thread whose Looper backs the
 * Handler. start cancels any running timer and builds a new Timer and TimerTask, because cancelled
 * ones cannot be scheduled again. stop cancels both.
 */
package com.minezo.adapter;

import android.os.Handler;
import android.os.Message;

import com.minezo.util.YSLog;

import java.util.Timer;
import java.util.TimerTask;

public class MyTimerTask {
    private static final int WHAT = 100;
    /**
     * Period in seconds, 1 unless a constructor or setter changes it.
     */
    private int secondCount = 1;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Created once and kept across stop and start, so every callback runs on the thread that first
     * built it.
     */
    Handler handler;

    public interface ScheduleTask {
        void onschedule(MyTimerTask task);
    }

    ScheduleTask schedualTask;

    public MyTimerTask() {
        initSchedual();
    }

    public MyTimerTask(int secondCount, ScheduleTask callback) {
        this.secondCount = secondCount;
        schedualTask = callback;
        initSchedual();
    }

    /**
     * Builds nothing yet; the Handler is then created on the thread that first calls start.
     */
    public MyTimerTask(ScheduleTask callback) {
        schedualTask = callback;
    }

    private void initSchedual() {
        if (handler == null) {
            // Handler(Callback) binds to the current thread's Looper and throws on a thread that
            // has none.
            handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    // The callback field is read on each tick, so setSchedualTask takes effect
                    // from the next message.
                    if (message.what == WHAT && schedualTask != null) {
                        schedualTask.onschedule(MyTimerTask.this);
                    }
                    return true;
                }
            });
        }
        if (timerTask == null) {
            // timer ticks are forwarded to the handler so the callback runs on its thread
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message m = new Message();
                    m.what = WHAT;
                    if (handler != null) {
                        handler.sendMessage(m);
                    }
                }
            };
        }
        if (timer == null) {
            timer = new Timer();
        }
    }

    public ScheduleTask getSchedualTask() {
        return schedualTask;
    }

    public int getSecondCount() {
        return secondCount;
    }

    public void setSchedualTask(ScheduleTask schedualTask) {
        this.schedualTask = schedualTask;
    }

    public void setSecondCount(int secondCount) {
        this.secondCount = secondCount;
    }

    public void start() {
        stop();
        initSchedual();
        try {
            // The first tick comes at once, then one every secondCount * 1000 ms; for example, 3
            // gives a 3000 ms period. A period of zero or less makes schedule throw
            // IllegalArgumentException, which is caught and logged, so no ticks run.
            timer.schedule(timerTask, 0, secondCount * 1000);
        } catch (Exception ex) {
            YSLog.printStackTrack(getClass(), ex.getMessage());
        }
    }

    public void start(int secondCount) {
        this.secondCount = secondCount;
        start();
    }

    /**
     * Messages already posted to the handler are not removed, so one queued tick can still reach
     * the callback after stop.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }
}
