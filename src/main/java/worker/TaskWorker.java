/*
 * Owns the reference queue that Tasks register with and starts a daemon DispatchRunnable thread
 * for this worker. The tests show that thread running each queued task's work and ending on
 * interrupt.
 */
package worker;

import com.ixlevia.widget.DispatchRunnable;

import java.lang.ref.ReferenceQueue;

/**
 * Does each task's work on its own thread as the task reaches the queue.
 */
public final class TaskWorker {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    public TaskWorker() {
        Thread thread = new Thread(new DispatchRunnable(this, 10), "TaskWorker");
        // As a daemon, the thread does not keep the process alive once other threads finish.
        thread.setDaemon(true);
        thread.start();
    }

    public void process(Task task) {
        // Runs the work on the calling thread; an exception from the work propagates to that
        // caller.
        task.work.run();
    }
}
