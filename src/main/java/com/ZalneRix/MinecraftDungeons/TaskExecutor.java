/*
 * One shared single-thread executor runs every submitted task to completion before starting the
 * next. If a task throws, the executor replaces its thread and later tasks still run.
 */
package com.ZalneRix.MinecraftDungeons;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks in order on one background thread, so two SendTasks never share the client's buffer
 * at once.
 */
public final class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final void execute(Runnable task) {
        executor.execute(task);
    }

}
