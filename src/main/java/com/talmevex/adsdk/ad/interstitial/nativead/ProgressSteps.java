/*
 * At most one step runs at a time. start stops the previous step and runs the new one, while pause
 * stops a step but keeps it as the running one. resume only restarts that running step. Each Step
 * adds up the intervals between its run and stop calls.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

import android.os.SystemClock;

/**
 * The time an interstitial spends in each of its display states: main, after a click, at the end,
 * on the landing page, in the details and in the native view. Starting a step stops the one
 * running.
 */
public class ProgressSteps {
    public final Step mainStep = new Step();
    public final Step clickStep = new Step();
    public final Step endStep = new Step();
    public final Step landingStep = new Step();
    public final Step detailStep = new Step();
    public final Step nativeStep = new Step();
    private Step running;

    public synchronized void start(Step step) {
        if (running != null && running != step) {
            running.stop();
        }
        running = step;
        step.run();
    }

    public synchronized void pause(Step step) {
        step.stop();
    }

    /**
     * Resumes the step only if it is the one that was running.
     */
    public synchronized void resume(Step step) {
        if (running == step) {
            step.run();
        }
    }

    /**
     * Time spent in one state, in elapsedRealtime milliseconds.
     */
    public static final class Step {
        private long total;
        /**
         * -1 means stopped; otherwise this is the elapsedRealtime at which the current interval
         * began.
         */
        private long since = -1;

        void run() {
            // Running a step that is already running keeps its start time, so no time is counted
            // twice.
            if (since < 0) {
                since = SystemClock.elapsedRealtime();
            }
        }

        void stop() {
            if (since >= 0) {
                total += SystemClock.elapsedRealtime() - since;
                since = -1;
            }
        }

        public long getDuration() {
            // Includes the open interval: with 3000 ms banked and a run begun 500 ms ago, the
            // result is 3500.
            return since < 0 ? total : total + SystemClock.elapsedRealtime() - since;
        }
    }
}
