/*
 * Attaches work to a weakly held object. The reference is put on the given queue when the
 * collector clears it, or at once when enqueue is called, as the tests do. TaskWorker then runs
 * its work.
 */
package worker;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Work to do once its object is gone: the reference is put on the queue then.
 */
public final class Task extends WeakReference<Object> {
    public final Runnable work;

    public Task(Object referent, ReferenceQueue<Object> queue, Runnable work) {
        super(referent, queue);
        this.work = work;
    }
}
