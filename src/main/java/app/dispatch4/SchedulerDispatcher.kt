/*
 * Queues every dispatched block on an assigned Scheduler under the default task context.
 */
package app.dispatch4

import coroutines.SchedulerBackedDispatcher

import runtime.ExecutionContext

open class SchedulerDispatcher : SchedulerBackedDispatcher() {
    /**
     * Must be assigned before the first dispatch, since reading an unset lateinit property throws.
     */
    lateinit var scheduler: Scheduler

    final override fun dispatch(context: ExecutionContext, block: Runnable) {
        scheduler.enqueue(block, Callback2.defaultContext)
    }
}
