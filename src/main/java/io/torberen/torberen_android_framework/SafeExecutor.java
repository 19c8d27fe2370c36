/*
 * Wraps an ExecutorService so that tasks submitted after shutdown get a false result instead of
 * reaching the executor. Also offers a shared daemon timer that logs an error message after a
 * delay.
 */
package io.torberen.torberen_android_framework;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

class SafeExecutor {
    private final ExecutorService executor;

    SafeExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    void shutdown() {
        synchronized (this.executor) {
            this.executor.shutdown();
        }
    }

    boolean execute(Runnable task) {
        // Locking on the executor makes the shutdown check and the submit one step, so shutdown()
        // cannot slip in between them.
        synchronized (this.executor) {
            if (this.executor.isTerminated() || this.executor.isShutdown()) {
                return false;
            }
            this.executor.execute(task);
            return true;
        }
    }

    private static final Timer DELAYED = new Timer("SafeExecutor", true);

    /**
     * Logs message as an error once delayMs have passed.
     */
    static void schedule(int delayMs, final String message) {
        DELAYED.schedule(new TimerTask() {
            @Override
            public void run() {
                SCLogger.e("SafeExecutor", message);
            }
        }, delayMs);
    }
}
