/*
 * Runs background Runnables on one shared thread pool sized from the processor count. getInstance
 * builds the pool on first use, and execute hands each task to it.
 */
package app.ui.common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    /**
     * With 4 processors this gives 9 core threads and a maximum of 10.
     */
    public int corePoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
    public ThreadPoolExecutor executor;
    public volatile static TaskExecutor instance;

    public TaskExecutor() {
        initExecutor();
    }

    public static TaskExecutor getInstance() {

        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public final void initExecutor() {
        // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor only adds threads up to the
        // core size and queues every further task. The maximum size and the 60-second keep-alive
        // therefore never come into play.
        executor = new ThreadPoolExecutor(corePoolSize, corePoolSize + 1, 60,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }
}
