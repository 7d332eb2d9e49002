// Stand-in for org.chromium.base.task.TaskRunnerImpl (Chromium base library): a task runner's trace name (c), its lock (g) and its queue of pending tasks (i).
package org.chromium.base.task;

import java.util.ArrayDeque;
import java.util.Queue;

public class TaskRunnerImpl {
    public final String c;
    public final Object g = new Object();
    public Queue<Runnable> i = new ArrayDeque<>();

    public TaskRunnerImpl(String c) {
        this.c = c;
    }
}
