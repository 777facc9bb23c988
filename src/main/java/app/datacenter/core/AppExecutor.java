package app.datacenter.core;

import app.callbacks.TaskQueue;

/**
 * The start-up's executor: its queue runs the early init steps one after another.
 */
public final class AppExecutor {

    public static AppExecutor instance;

    public final int kind;
    public final boolean started;
    /** The init steps, run one at a time (TaskQueue.submit). */
    public final TaskQueue queue = new TaskQueue();

    public AppExecutor(int kind, boolean started) {
        this.kind = kind;
        this.started = started;
    }
}
